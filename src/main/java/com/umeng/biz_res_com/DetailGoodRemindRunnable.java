/*
 * Snapshot of the twelve values and the DetailGood receiver taken at construction. The fields are
 * final, so each run makes the same call with the same arguments, however many times it is
 * executed. Object arguments such as baseParams are held by reference, so later changes to those
 * objects are seen when run executes.
 */
package com.umeng.biz_res_com;

import com.umeng.biz_res_com.params.BaseParams;

/**
 * Runnable form holding the same captured values but no response. Running it forwards them to
 * DetailGood.onRemindConfirmed.
 */
public final class DetailGoodRemindRunnable implements Runnable {
    /**
     * Receiver of the call; if it is null, run throws NullPointerException.
     */
    private final DetailGood detailGood;
    private final int channel;
    private final BaseParams baseParams;
    private final String couponShareUrl;
    private final String promotionUrl;
    private final int couponDiscount;
    private final int userType;
    private final long couponStartTime;
    private final long couponEnd;
    private final String couponId;
    private final boolean hasCoupon;
    private final String id;
    private final String relatioId;

    /**
     * Only assigns the fields, without any checks; null strings and null baseParams are stored and
     * passed on as they are.
     */
    public DetailGoodRemindRunnable(DetailGood detailGood, int channel, BaseParams baseParams, String couponShareUrl, String promotionUrl, int couponDiscount, int userType, long couponStartTime, long couponEnd, String couponId, boolean hasCoupon, String id, String relatioId) {
        this.detailGood = detailGood;
        this.channel = channel;
        this.baseParams = baseParams;
        this.couponShareUrl = couponShareUrl;
        this.promotionUrl = promotionUrl;
        this.couponDiscount = couponDiscount;
        this.userType = userType;
        this.couponStartTime = couponStartTime;
        this.couponEnd = couponEnd;
        this.couponId = couponId;
        this.hasCoupon = hasCoupon;
        this.id = id;
        this.relatioId = relatioId;
    }

    @Override
    public final void run() {
        // Arguments are positional. Reordering fields or constructor parameters would silently
        // swap same-typed values such as couponShareUrl and promotionUrl.
        this.detailGood.onRemindConfirmed(this.channel, this.baseParams, this.couponShareUrl, this.promotionUrl, this.couponDiscount, this.userType, this.couponStartTime, this.couponEnd, this.couponId, this.hasCoupon, this.id, this.relatioId);
    }
}
