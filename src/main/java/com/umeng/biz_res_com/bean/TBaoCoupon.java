/*
 * Carries one coupon as a coupon value, end and start times, a coupon id and an item id, all set
 * once through the constructor. No method changes a field afterwards, and every field is a
 * primitive or a String, so Java serialization carries the whole object.
 */
package com.umeng.biz_res_com.bean;

import java.io.Serializable;

/**
 * Coupon of a Taobao goods, passed to TaoBaoWebViewActivity as an intent extra.
 */
public class TBaoCoupon implements Serializable {
    private int coupon;
    /**
     * Both times are longs with no unit fixed here; nothing checks that couponStartTime comes
     * before couponEndTime.
     */
    private long couponEndTime;
    private long couponStartTime;
    private String couponId;
    private String itemId;

    /**
     * The end time comes before the start time in the arguments; both are long, so swapping them
     * still compiles.
     */
    public TBaoCoupon(int coupon, long couponEndTime, long couponStartTime, String couponId, String itemId) {
        this.coupon = coupon;
        this.couponEndTime = couponEndTime;
        this.couponStartTime = couponStartTime;
        this.couponId = couponId;
        this.itemId = itemId;
    }

    public int getCoupon() {
        return coupon;
    }

    public long getCouponEndTime() {
        return couponEndTime;
    }

    public long getCouponStartTime() {
        return couponStartTime;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getItemId() {
        return itemId;
    }
}
