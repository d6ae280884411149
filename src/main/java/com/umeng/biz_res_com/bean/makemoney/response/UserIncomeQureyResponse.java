/*
 * Holds income rows, each with an orderDate string and an order count, amount sum and income sum
 * as ints.
 */
package com.umeng.biz_res_com.bean.makemoney.response;

import java.util.List;

public class UserIncomeQureyResponse {
    private List<IncomeListBean> incomeList;

    public List<IncomeListBean> getIncomeList() {
        return incomeList;
    }

    public static class IncomeListBean {
        private String orderDate;
        private int orderCount;
        /**
         * Sums are ints with no unit applied; none is recomputed from other rows.
         */
        private int orderAmtSum;
        private int orderIncomeSum;

        public String getOrderDate() {
            return orderDate;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public int getOrderAmtSum() {
            return orderAmtSum;
        }

        public int getOrderIncomeSum() {
            return orderIncomeSum;
        }
    }
}
