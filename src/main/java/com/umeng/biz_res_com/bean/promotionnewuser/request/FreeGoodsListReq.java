/*
 * Request body for a free goods list by activityId, tabName and tabId; only setters exist, and an
 * unset tabId stays 0.
 */
package com.umeng.biz_res_com.bean.promotionnewuser.request;

public class FreeGoodsListReq {
    private String activityId;
    private String tabName;
    private int tabId;

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }
}
