/*
 * Request body for an income query, holding a rebate level, a time flag and a user id.
 */
package com.umeng.biz_res_com.bean.makemoney.request;

public class IncomeQureyRequest {
    /**
     * Defaults to -1 unless set; userId defaults to 0.
     */
    private int rebateLevel = -1;

    private String timeFlag = "2";  // 0 当前月份 1 前一个月 2 前二个月

    private int userId;
    public IncomeQureyRequest() {
    }

    public int getRebateLevel() {
        return rebateLevel;
    }

    public void setRebateLevel(int rebateLevel) {
        this.rebateLevel = rebateLevel;
    }

    public String getTimeFlag() {
        return timeFlag;
    }

    public void setTimeFlag(String timeFlag) {
        this.timeFlag = timeFlag;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
