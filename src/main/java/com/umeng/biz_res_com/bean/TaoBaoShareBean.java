/*
 * Binds ResponseBean to a nested DataBean holding a String model and a passwordSimple value typed
 * as Object, so that value is stored and returned with no type checking.
 */
package com.umeng.biz_res_com.bean;

public class TaoBaoShareBean extends ResponseBean<TaoBaoShareBean.DataBean> {

    public static class DataBean {

        private String model;
        private Object passwordSimple;

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public Object getPasswordSimple() {
            return passwordSimple;
        }

        public void setPasswordSimple(Object passwordSimple) {
            this.passwordSimple = passwordSimple;
        }
    }
}
