/*
 * Models the rebate detail returned for one order and checks it before use. RebateDetail
 * implements the Validate interface from mvvmhabit: its validate method inspects the image map
 * and, on failure, writes a message into the supplied BaseResponse and throws
 * ApiNotSuccessException carrying that response. The map, read from the JSON key "imgMap", links
 * string keys to nested ImgListBean entries that describe each image's reward, status and URL.
 */
package com.umeng.biz_res_com.bean.order.response;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

import me.goldze.mvvmhabit.http.ApiNotSuccessException;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.Validate;

public class RebateDetail implements Validate {

    private long locOrderId;
    private long userId;
    private int validStatus;
    /**
     * Keys are whatever strings the JSON object uses; validate checks only the map's size, not its
     * keys.
     */
    @SerializedName("imgMap")
    private Map<String, ImgListBean> imgList;

    public long getLocOrderId() {
        return locOrderId;
    }

    public void setLocOrderId(long locOrderId) {
        this.locOrderId = locOrderId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getValidStatus() {
        return validStatus;
    }

    public void setValidStatus(int validStatus) {
        this.validStatus = validStatus;
    }

    public Map<String, ImgListBean> getImgList() {
        return imgList;
    }

    public void setImgList(Map<String, ImgListBean> imgList) {
        this.imgList = imgList;
    }

    /**
     * A null map, an empty map, or one with 2 or 4 entries all fail; for example an imgMap holding
     * two entries gives size 2, which is not 3, so the exception is thrown.
     */
    @Override
    public void validate(BaseResponse data) throws Exception {
        // exactly three image entries are expected
        if (null == imgList || imgList.size() != 3) {
            // The message is written into data before the throw, so the exception, built from the
            // same object, carries it to whatever handles the failure.
            data.setMessage("返现配置信息错误");
            throw new ApiNotSuccessException(data);
        }
    }

    /**
     * Each entry describes one rebate image; Gson fills it through the implicit no-arg
     * constructor, so field initialisers such as status = -1 run before the JSON values are
     * applied.
     */
    public static class ImgListBean {

        private String rewordTitle;
        /**
         * The JSON key "imgId" maps to this boxed Integer, which stays null when the key is
         * absent.
         */
        @SerializedName("imgId")
        private Integer id;
        private int imgMoney;
        private long locOrderId;
        private long location;
        private long ocrStatus;
        private String orderSn;
        private long productChannel;
        private long settleStatus;
        /**
         * Starts at -1, so when the JSON lacks status the getter returns -1 rather than 0, letting
         * callers tell a missing status from a real 0.
         */
        private long status = -1;

        private String imgComment;
        private String imgUrl;

        public String getRewordTitle() {
            return rewordTitle;
        }

        public void setRewordTitle(String rewordTitle) {
            this.rewordTitle = rewordTitle;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public int getImgMoney() {
            return imgMoney;
        }

        public void setImgMoney(int imgMoney) {
            this.imgMoney = imgMoney;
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

        public long getOcrStatus() {
            return ocrStatus;
        }

        public void setOcrStatus(long ocrStatus) {
            this.ocrStatus = ocrStatus;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public long getProductChannel() {
            return productChannel;
        }

        public void setProductChannel(long productChannel) {
            this.productChannel = productChannel;
        }

        public long getSettleStatus() {
            return settleStatus;
        }

        public void setSettleStatus(long settleStatus) {
            this.settleStatus = settleStatus;
        }

        public long getStatus() {
            return status;
        }

        public void setStatus(long status) {
            this.status = status;
        }

        public String getImgComment() {
            return imgComment;
        }

        public void setImgComment(String imgComment) {
            this.imgComment = imgComment;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
