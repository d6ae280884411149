/*
 * Describes one image attached to an order review and serves as the element type of
 * GoodReputationSaveBean.imageInfos.
 */
package com.umeng.biz_res_com.bean.order.request;

import com.google.gson.annotations.SerializedName;

public class GoodReputationImageItem {

    private Integer id;
    /**
     * Gson reads and writes this field under the JSON key "url", so the name imgUrl never appears
     * in the JSON.
     */
    @SerializedName("url")
    private String imgUrl;
    private long locOrderId;
    private long location;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public long getLocOrderId() {
        return locOrderId;
    }

    public void setLocOrderId(long locOrderId) {
        this.locOrderId = locOrderId;
    }

    public long getLocation() {
        return location;
    }

    public void setLocation(long location) {
        this.location = location;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
