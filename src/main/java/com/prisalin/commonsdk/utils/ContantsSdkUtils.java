/*
 * Groups three string constants in a nested interface, each holding its own name as its value, for
 * use as shared keys.
 */
package com.prisalin.commonsdk.utils;

public interface ContantsSdkUtils {
    interface PinDuoDuo
    {
        String HOT_RANK_ACTIVITY_CATEGORY = "HOT_RANK_ACTIVITY_CATEGORY";
        String PINDUODUO_MAIN_ACTIVITY_TYPE = "PINDUODUO_MAIN_ACTIVITY_TYPE";
        String TODAOFADDISH_ACTIVITY_CATEGORY = "TODAOFADDISH_ACTIVITY_CATEGORY";

    }

}
