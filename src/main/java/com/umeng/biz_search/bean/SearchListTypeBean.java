/*
 * Pairs an int option id with a title string on top of YDBaseVo; the two-argument constructor
 * takes optId first and title second.
 */
package com.umeng.biz_search.bean;

import com.prisalin.commonsdk.base.YDBaseVo;

public class SearchListTypeBean extends YDBaseVo {
    private String title;
    private int optId;

    public SearchListTypeBean(int optId,String title) {
        this.title = title;
        this.optId = optId;
    }

    public SearchListTypeBean() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getOptId() {
        return optId;
    }

    public void setOptId(int optId) {
        this.optId = optId;
    }
}
