/*
 * Pairs one order id with a list of GoodReputationImageItem entries; each item also carries its
 * own locOrderId, and nothing here keeps the two ids in step.
 */
package com.umeng.biz_res_com.bean.order.request;

import java.util.List;

//订单评论提交实体
public class GoodReputationSaveBean {
    private long locOrderId;
    private List<GoodReputationImageItem> imageInfos;

    public long getLocOrderId() {
        return locOrderId;
    }

    public void setLocOrderId(long locOrderId) {
        this.locOrderId = locOrderId;
    }

    public List<GoodReputationImageItem> getImageInfos() {
        return imageInfos;
    }

    public void setImageInfos(List<GoodReputationImageItem> imageInfos) {
        this.imageInfos = imageInfos;
    }
}
