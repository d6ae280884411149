/*
 * Holds an integer option id paired with a display title; the two-argument constructor takes the
 * id first, and the empty one leaves title null and id zero.
 */
package com.prisalin.biz_order.bean;

import com.prisalin.commonsdk.base.YDBaseVo;

public class PTitleBean extends YDBaseVo {
    private String title;
    private int optId;
    public PTitleBean(int optId , String title) {
        this.title = title;
        this.optId = optId;
    }

    public PTitleBean() {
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
