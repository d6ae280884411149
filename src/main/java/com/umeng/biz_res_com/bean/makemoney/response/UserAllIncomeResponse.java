/*
 * Holds four rebate totals as raw ints and pairs each with a getter that returns a display string
 * from YdUtils.m2YuanByInt, always called with false as its second argument.
 */
package com.umeng.biz_res_com.bean.makemoney.response;

import com.prisalin.commonsdk.utils.YdUtils;

public class UserAllIncomeResponse {

    private int shareRebate;
    private int selfRebate;
    private int fansRebate;

    /**
     * The *Value getters read the stored int on every call, so a setter change shows up in the
     * next string; callers that need the number itself should use the plain int getters.
     */
    public String getSelfRebateValue(){
        return YdUtils.m2YuanByInt(selfRebate,false);
    }
    public String getFansRebateValue(){
        return YdUtils.m2YuanByInt(fansRebate,false);
    }
    private int taskRebate;

    public String getTaskRebateValue(){
        return YdUtils.m2YuanByInt(taskRebate,false);
    }

    public String getShareRebateValue(){
        return YdUtils.m2YuanByInt(shareRebate,false);
    }

    public int getShareRebate() {
        return shareRebate;
    }

    public void setShareRebate(int shareRebate) {
        this.shareRebate = shareRebate;
    }

    public int getSelfRebate() {
        return selfRebate;
    }

    public void setSelfRebate(int selfRebate) {
        this.selfRebate = selfRebate;
    }

    public int getFansRebate() {
        return fansRebate;
    }

    public void setFansRebate(int fansRebate) {
        this.fansRebate = fansRebate;
    }

    public int getTaskRebate() {
        return taskRebate;
    }

    public void setTaskRebate(int taskRebate) {
        this.taskRebate = taskRebate;
    }
}
