/*
 * The outer class has no fields and only scopes RebateData, a row with a day, an order count, and
 * rebate and order amounts kept as strings.
 */
package com.umeng.biz_res_com.bean.makemoney.response;

public class UserTypeIncomeResponse {
    public static class RebateData {
        private String day;
        private int orderCount;
        /**
         * Values are text, so the reader shows or parses them.
         */
        private String rebateValue;
        private String orderAmountValue;
        private String subTypeDesc;

        public String getDay() {
            return day;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public String getRebateValue() {
            return rebateValue;
        }

        public String getOrderAmountValue() {
            return orderAmountValue;
        }

        public String getSubTypeDesc() {
            return subTypeDesc;
        }
    }
}
