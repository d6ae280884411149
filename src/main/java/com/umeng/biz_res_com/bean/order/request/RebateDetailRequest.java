/*
 * Wraps a single order id for a rebate detail request, kept as a String here though RebateDetail
 * stores it as a long.
 */
package com.umeng.biz_res_com.bean.order.request;

public class RebateDetailRequest {
    private String locOrderId;

    public RebateDetailRequest(String locOrderId) {
        this.locOrderId = locOrderId;
    }

    public String getLocOrderId() {
        return locOrderId;
    }

    public void setLocOrderId(String locOrderId) {
        this.locOrderId = locOrderId;
    }
}
