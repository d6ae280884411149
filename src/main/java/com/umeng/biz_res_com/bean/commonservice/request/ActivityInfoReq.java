/*
 * Request body carrying one activityId, fixed at construction.
 */
package com.umeng.biz_res_com.bean.commonservice.request;

public class ActivityInfoReq {
    private String activityId;

    public ActivityInfoReq(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityId() {
        return activityId;
    }
}
