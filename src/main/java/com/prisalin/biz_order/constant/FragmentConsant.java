/*
 * Key strings for a video path, a time range and location info.
 */
package com.prisalin.biz_order.constant;

public interface FragmentConsant {
    String VIDEO_PATH = "video_path";
    String MIN_TIME = "min_time";
    String MAX_TIME = "max_time";
    String LOCATION_INFO = "LocationInfo";
}
