package com.umeng.biz_mine.bean;

import com.umeng.biz_res_com.bean.ResponseBean;

/**
 * The user's cash account; balance is in cents.
 */
public class CashBean extends ResponseBean<CashBean.DataBean> {
    public static class DataBean {
        private int balance;

        public int getBalance() {
            return balance;
        }
    }
}
