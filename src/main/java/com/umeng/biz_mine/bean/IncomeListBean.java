/*
 * Holds the parsed account-page reply. Its data object carries the balance next to two sections: a
 * page of settled income records and a page of withdrawal records. Each section only wraps its
 * record list. Dates and amounts in the records stay as text, and a withdrawal also has an int
 * status next to its status description. The beans expose getters only, so their values come from
 * deserialisation.
 */
package com.umeng.biz_mine.bean;

import com.umeng.biz_res_com.bean.ResponseBean;

import java.util.List;

/**
 * Account page reply: the balance in cents with one page of settled income or of withdrawals.
 */
public class IncomeListBean extends ResponseBean<IncomeListBean.DataBean> {
    public static class DataBean {
        private int balance;
        /**
         * Null when the reply carries no settled-income section; the same holds for the withdrawal
         * section below.
         */
        private UserSettledResBean userSettledRes;
        private UserWithdrawLogResBean userWithdrawLogRes;

        public int getBalance() {
            return balance;
        }

        public UserSettledResBean getUserSettledRes() {
            return userSettledRes;
        }

        public UserWithdrawLogResBean getUserWithdrawLogRes() {
            return userWithdrawLogRes;
        }

        /**
         * Wraps one page of settled-income records; the list itself may be null.
         */
        public static class UserSettledResBean {
            private List<RecordsBean> records;

            public List<RecordsBean> getRecords() {
                return records;
            }

            public static class RecordsBean {
                private String createdAt;
                /**
                 * Kept as text, unlike the int balance; it is not converted here.
                 */
                private String settledAmount;
                private String incomeDesc;

                public String getCreatedAt() {
                    return createdAt;
                }

                public String getSettledAmount() {
                    return settledAmount;
                }

                public String getIncomeDesc() {
                    return incomeDesc;
                }
            }
        }

        public static class UserWithdrawLogResBean {
            private List<RecordsBeanX> records;

            public List<RecordsBeanX> getRecords() {
                return records;
            }

            /**
             * One withdrawal: time, amount and card number as text, plus its status as both an int
             * and a description.
             */
            public static class RecordsBeanX {
                private String createdAt;
                private String withdrawAmount;
                private String cardNum;
                private String withdrawStatusDesc;
                private int withdrawStatus;

                public String getCreatedAt() {
                    return createdAt;
                }

                public String getWithdrawAmount() {
                    return withdrawAmount;
                }

                public String getCardNum() {
                    return cardNum;
                }

                public String getWithdrawStatusDesc() {
                    return withdrawStatusDesc;
                }

                public int getWithdrawStatus() {
                    return withdrawStatus;
                }
            }
        }
    }
}
