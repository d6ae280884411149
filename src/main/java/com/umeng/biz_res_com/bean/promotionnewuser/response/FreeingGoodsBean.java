/*
 * Plain mutable holder for one goods entry: string identifiers, a name, an image URL, two int
 * counters and a long remaining-time value, each behind an unchecked getter and setter pair with
 * no validation or derived state.
 */
package com.umeng.biz_res_com.bean.promotionnewuser.response;

public class FreeingGoodsBean {
    /**
     * 商品图片
     */
    private String goodsImageUrl;

    /**
     * Kept as a raw long with no unit conversion here; any value, including zero or a negative
     * one, is stored as given.
     */
    private long remainingTime;
    private String activityId;
    private String goodsName;
    /**
     * pullTotal and alreadyPullNumber are set independently, and nothing in this class relates
     * them, so callers that need alreadyPullNumber within pullTotal must check it themselves.
     */
    private int pullTotal;
    private int alreadyPullNumber;
    private String goodsId;

    /**
     * Stored as an opaque string and returned unchanged.
     */
    private String pullCode;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public int getAlreadyPullNumber() {
        return alreadyPullNumber;
    }

    public void setAlreadyPullNumber(int alreadyPullNumber) {
        this.alreadyPullNumber = alreadyPullNumber;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsImageUrl() {
        return goodsImageUrl;
    }

    public void setGoodsImageUrl(String goodsImageUrl) {
        this.goodsImageUrl = goodsImageUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getPullCode() {
        return pullCode;
    }

    public void setPullCode(String pullCode) {
        this.pullCode = pullCode;
    }

    public int getPullTotal() {
        return pullTotal;
    }

    public void setPullTotal(int pullTotal) {
        this.pullTotal = pullTotal;
    }

    public long getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(long remainingTime) {
        this.remainingTime = remainingTime;
    }
}
