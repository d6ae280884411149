/*
 * Declares Retrofit endpoints for the free-order invitation activity: listing free charges, pull
 * details, saving a pull, and fetching mini-program QR codes. Every request sends a Map as its
 * body.
 */
package com.prisalin.network;

import com.umeng.biz_res_com.bean.FreeOrderPullDetailBean;
import com.umeng.biz_res_com.bean.InviteShareQrCodeBean;
import com.umeng.biz_res_com.bean.MineFreeOrderList;
import com.umeng.biz_res_com.bean.SaveUserPullBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FreeOrderActivityService {

    @POST("activityPullUser/queryFreeChargeList")
    Observable<MineFreeOrderList> queryFreeChargeList(@Body Map<String, Object> paramsMap);

    @POST("activity/pullUser/queryUserPullDetail")
    Observable<FreeOrderPullDetailBean> getFreeOrderPullDetailInfo(@Body Map<String, Object> paramsMap);

    @POST("activityPullUser/saveUserPullV2")
    Observable<SaveUserPullBean> saveUserPull(@Body Map<String, Object> paramsMap);

    /**
     * Both QR-code endpoints return the same response bean and differ only in path.
     */
    @POST("wxSmallProcess/getWxQrCodeUnlimit")
    Observable<InviteShareQrCodeBean> getQrCodeBase64(@Body Map<String, Object> data);

    @POST("wxSmallProcess/poster/qrCode")
    Observable<InviteShareQrCodeBean> getPosterMiniQrCode(@Body Map<String, Object> data);
}
