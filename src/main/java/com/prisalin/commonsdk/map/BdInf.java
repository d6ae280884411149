/*
 * Declares a location service contract: interval and coordinate-type constants, result keys for
 * latitude, longitude and city name, two callback types, and operations to locate, locate once,
 * fetch the city and stop.
 */
package com.prisalin.commonsdk.map;

import android.content.Context;

public interface BdInf {
    int SAN_SPAN_ONCE = 0;//获取最新定位
    int SAN_SPAN = 1000; // 定位时间间隔，为零时，表只定位一次
    String COOR_TYPE = "bd09ll";//坐标类型
    /**
     * 纬度
     */
    String KEY_LAT = "lat";
    /**
     * 经度
     */
    String KEY_LNG = "lng";
    /**
     * 城市名称
     */
    String KEY_CITY_NAME = "cityName";

    interface BdCallBack {

    }

    interface BdCityCallBack{
        void onReceiveCityName(String cityName);
    }

    void getLoc(Context context, BdCallBack callBack);

    void getLocOnce(Context context, BdCallBack callBack);

     void getCityName(Context context, BdCityCallBack callBack);

    void stopLoc();

}
