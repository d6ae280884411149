/*
 * Constants for map code: a coordinate type string, two span integers and three map key strings.
 */
package com.prisalin.biz_order.utils.map;

public interface BdInf {

    String COOR_TYPE = "bd09ll";
    int SAN_SPAN = 1000;
    int SAN_SPAN_ONCE = 0;
    String KEY_CITY_NAME = "cityName";
    String KEY_LNG = "lng";
    String KEY_LAT = "lat";

}
