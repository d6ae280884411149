/*
 * Request body for an income query with pageNum, type and month; it has only setters, so the
 * caller writes values and unset ints stay 0.
 */
package com.umeng.biz_res_com.bean.makemoney.request;

public class UserIncomeQureyNewRequest {
    private int pageNum;
    private int type;
    private String month;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
