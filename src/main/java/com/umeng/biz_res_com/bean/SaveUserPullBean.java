/*
 * Reply to saving a pull: data holds a pullCode string and a deductionPoint int.
 */
package com.umeng.biz_res_com.bean;

public class SaveUserPullBean extends ResponseBean<SaveUserPullBean.DataBean> {
    public static class DataBean {
        private String pullCode;
        /**
         * Read as given; no sign or range is checked here.
         */
        private int deductionPoint;

        public String getPullCode() {
            return pullCode;
        }

        public int getDeductionPoint() {
            return deductionPoint;
        }
    }
}
