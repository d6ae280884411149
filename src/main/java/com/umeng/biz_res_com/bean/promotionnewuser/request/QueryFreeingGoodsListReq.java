/*
 * Request body with an activityId and a pageSize that stays 0 unless set.
 */
package com.umeng.biz_res_com.bean.promotionnewuser.request;

public class QueryFreeingGoodsListReq {
    private String activityId;
    private int pageSize;

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
