/*
 * Reply whose data holds an h5AuthUrl and a callbackUrl, both returned as stored.
 */
package com.umeng.biz_res_com.bean;

public class TaoBaoAuthorBean extends ResponseBean<TaoBaoAuthorBean.DataBean> {
    public static class DataBean {
        private String h5AuthUrl;
        private String callbackUrl;

        public String getH5AuthUrl() {
            return h5AuthUrl;
        }

        public String getCallbackUrl() {
            return callbackUrl;
        }
    }
}
