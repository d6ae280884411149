/*
 * Mutable holder for seven payment request strings, each paired with a plain getter and setter.
 * Nothing is validated or defaulted, so every field is null until it is set.
 */
package com.prisalin.commonsdk.pay.weixinpay;

/**
 * 微信支付参数，对应 PayReq 的各个字段
 */
public class PayInfoBean {

    private String appId;
    private String partnerId;
    private String prepayId;
    private String wxPackage;
    private String nonceStr;
    /**
     * Stored as a string; this class does no numeric conversion.
     */
    private String timeStamp;
    /**
     * Held as received; this class neither computes nor checks it.
     */
    private String sign;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getWxPackage() {
        return wxPackage;
    }

    public void setWxPackage(String wxPackage) {
        this.wxPackage = wxPackage;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
