package com.umeng.biz_res_com.bean;

/**
 * Whether the user may withdraw now; msg tells why not.
 */
public class TxValidBean extends ResponseBean<TxValidBean.DataBean> {
    public static class DataBean {
        private boolean withdrawable;
        private String msg;

        public boolean isWithdrawable() {
            return withdrawable;
        }

        public String getMsg() {
            return msg;
        }
    }
}
