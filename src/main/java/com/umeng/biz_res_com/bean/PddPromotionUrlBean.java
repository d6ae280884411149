/*
 * Reply whose data carries two promotion links, mobileUrl and url, each returned as stored and
 * possibly null.
 */
package com.umeng.biz_res_com.bean;

public class PddPromotionUrlBean extends ResponseBean<PddPromotionUrlBean.DataBean> {
    public static class DataBean {
        private String mobileUrl;
        private String url;

        public String getMobileUrl() {
            return mobileUrl;
        }

        public String getUrl() {
            return url;
        }
    }
}
