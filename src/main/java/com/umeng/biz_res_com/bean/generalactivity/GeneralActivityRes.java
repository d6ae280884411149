/*
 * Maps a string key to a GeneralActivityItemRes, each with its own list of popup entries; the map
 * is null until set.
 */
package com.umeng.biz_res_com.bean.generalactivity;

import java.util.Map;

/**
 * 通用活动类
 */
public class GeneralActivityRes {
    private Map<String, GeneralActivityItemRes> activityItemResMap;

    public Map<String, GeneralActivityItemRes> getActivityItemResMap() {
        return activityItemResMap;
    }

    public void setActivityItemResMap(Map<String, GeneralActivityItemRes> activityItemResMap) {
        this.activityItemResMap = activityItemResMap;
    }
}
