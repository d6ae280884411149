/*
 * Describes the fuel-order page reply: data holds a records list, and each record exposes one fuel
 * order's station, grade, gun and money fields as received. Records have getters only; of all the
 * classes here, only DataBean's list has a setter.
 */
package com.prisalin.biz_order.bean;

import com.umeng.biz_res_com.bean.ResponseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the fuel order list (oil/select/list): one page of fuel orders. The amounts are
 * numeric strings in fen.
 */
public class FleetinOrderRespone extends ResponseBean<FleetinOrderRespone.DataBean> {

    /**
     * Unlike RecordsBean, DataBean is not Serializable, so only single records can be passed as
     * Serializable extras.
     */
    public static class DataBean {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One fuel order. locOrderStatus 2 means the order has been appealed.
         */
        public static class RecordsBean implements Serializable {
            private String orderId;
            private String gasName;
            /**
             * The only numeric field of a record; compare it with 2 to test for the appealed
             * state.
             */
            private int locOrderStatus;
            private String payTime;
            private String oilNo;
            /**
             * Litres, oil number and gun number arrive here as strings, while OilInfoResBean keeps
             * oil and gun numbers as ints.
             */
            private String litre;
            private String gunNo;
            /**
             * amountGun, amountDiscounts and amountPay are fen values held as strings, so they
             * must be parsed before any arithmetic.
             */
            private String amountGun;
            private String amountDiscounts;
            private String amountPay;

            public String getOrderId() {
                return orderId;
            }

            public String getGasName() {
                return gasName;
            }

            public int getLocOrderStatus() {
                return locOrderStatus;
            }

            public String getPayTime() {
                return payTime;
            }

            public String getOilNo() {
                return oilNo;
            }

            public String getLitre() {
                return litre;
            }

            public String getGunNo() {
                return gunNo;
            }

            public String getAmountGun() {
                return amountGun;
            }

            public String getAmountDiscounts() {
                return amountDiscounts;
            }

            public String getAmountPay() {
                return amountPay;
            }
        }
    }
}
