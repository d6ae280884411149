package com.umeng.biz_mine.bean;

import com.umeng.biz_res_com.bean.ResponseBean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's bound bank cards. A card is passed between screens as a Serializable extra.
 */
public class UserBankCardInfoBean extends ResponseBean<List<UserBankCardInfoBean.DataBean>> {
    public static class DataBean implements Serializable {
        private Long id;
        private String acctNo;
        private String orgCode;
        private String bankName;

        public Long getId() {
            return id;
        }

        public String getAcctNo() {
            return acctNo;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public String getBankName() {
            return bankName;
        }
    }
}
