/*
 * Pairs a numeric option id with a display title; JdTodayHotFragment reads optId from it to choose
 * which category of goods to request.
 */
package com.prisalin.pinduoduo.bean;

import com.prisalin.commonsdk.base.YDBaseVo;

public class PTitleBean extends YDBaseVo {

    private String title;
    private int optId;

    /**
     * Takes the id before the title, which is the reverse of the field order.
     */
    public PTitleBean(int optId,String title){
        super();
        this.title=title;
        this.optId=optId;
    }
    public  PTitleBean(){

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
