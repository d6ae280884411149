/*
 * Lets an RxJava subscription started in DetailGood carry that call's goods and coupon values
 * without an anonymous class. The constructor fixes the values; each emission then reaches accept,
 * which sends them back in the same order, followed by the cast response, to
 * DetailGood.onReputationChecked.
 */
package com.umeng.biz_res_com;

import com.umeng.biz_res_com.params.BaseParams;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.http.BaseBooleanResponse;

/**
 * Consumer that keeps the values captured by DetailGood. For each response it passes them, plus
 * the response, to DetailGood.onReputationChecked.
 */
public final class DetailGoodReputationConsumer implements Consumer {
    /**
     * All fields are final and set once, so every response on this subscription sees the same
     * values.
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
     * Arguments are stored positionally, and several share a type (long start/end, String ids), so
     * swapping two at the call site compiles but mislabels them.
     */
    public DetailGoodReputationConsumer(DetailGood detailGood, int channel, BaseParams baseParams, String couponShareUrl, String promotionUrl, int couponDiscount, int userType, long couponStartTime, long couponEnd, String couponId, boolean hasCoupon, String id, String relatioId) {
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
    public final void accept(Object response) throws Exception {
        // Emitted objects must be BaseBooleanResponse; any other type makes this cast throw
        // ClassCastException before onReputationChecked runs.
        this.detailGood.onReputationChecked(this.channel, this.baseParams, this.couponShareUrl, this.promotionUrl, this.couponDiscount, this.userType, this.couponStartTime, this.couponEnd, this.couponId, this.hasCoupon, this.id, this.relatioId, (BaseBooleanResponse)response);
    }
}
