/*
 * Holds the promoter reply: ResponseBean wraps a DataBean with the inviter's mobile, nickname and
 * picture URL, all strings read through getters only.
 */
package com.example.biz_earn.bean;

import com.umeng.biz_res_com.bean.ResponseBean;

/**
 * Reply of the promoter lookup (UrlConstant.MY_GUESS): who invited the current user.
 */
public class PromoterBean extends ResponseBean<PromoterBean.DataBean> {

    public static class DataBean {
        private String mobile;
        private String nickname;
        private String picUrl;

        public String getMobile() {
            return mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPicUrl() {
            return picUrl;
        }
    }
}
