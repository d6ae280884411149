package com.prisalin.biz_order.bean;

import com.google.gson.annotations.SerializedName;
import com.umeng.biz_res_com.bean.ResponseBean;

/**
 * Reply of the shopping-card order pay (makemoney/payCardOrder): the WeChat pay parameters of the
 * order. com.umeng.biz_mine.bean.ShoppingCarPayRespone is the same reply.
 */
public class ShoppingCarPayRespone extends ResponseBean<ShoppingCarPayRespone.ShoppingCarPayBean> {

    public static class ShoppingCarPayBean {

        private PayInfoBean payInfo;

        public PayInfoBean getPayInfo() {
            return payInfo;
        }

        public void setPayInfo(PayInfoBean payInfo) {
            this.payInfo = payInfo;
        }

        /**
         * WeChat app-pay parameters, under the names WeChat gives them.
         */
        public static class PayInfoBean {
            @SerializedName("appid")
            private String appId;
            @SerializedName("partnerid")
            private String partnerId;
            @SerializedName("prepayid")
            private String prepayId;
            @SerializedName("package")
            private String wxPackage;
            @SerializedName("noncestr")
            private String nonceStr;
            @SerializedName("timestamp")
            private String timeStamp;
            private String sign;

            /**
             * Copies the fields one to one into the bean WXPay.doPay takes.
             */
            public com.prisalin.commonsdk.pay.weixinpay.PayInfoBean createWXPayBean() {
                com.prisalin.commonsdk.pay.weixinpay.PayInfoBean payInfoBean = new com.prisalin.commonsdk.pay.weixinpay.PayInfoBean();
                payInfoBean.setAppId(appId);
                payInfoBean.setPartnerId(partnerId);
                payInfoBean.setPrepayId(prepayId);
                payInfoBean.setWxPackage(wxPackage);
                payInfoBean.setNonceStr(nonceStr);
                payInfoBean.setTimeStamp(timeStamp);
                payInfoBean.setSign(sign);
                return payInfoBean;
            }
        }
    }
}
