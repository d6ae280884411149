/*
 * Request body carrying one goodsId, fixed at construction.
 */
package com.umeng.biz_res_com.bean.order.request;

public class CheckGoodReputationCount {
    private String goodsId;

    public CheckGoodReputationCount(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsId() {
        return goodsId;
    }
}
