/*
 * Request body for an income query by userId, year and month with paging; only setters exist, so
 * the caller writes every field and an unset pageNum or pageSize stays 0. Year and month are
 * strings, so no range is checked.
 */
package com.umeng.biz_res_com.bean.makemoney.request;

public class UserIncomeQureyRequest {
    private String userId;
    private String year;
    private String month;
    private int pageNum;
    private int pageSize;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
