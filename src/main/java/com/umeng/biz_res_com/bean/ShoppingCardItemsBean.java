/*
 * Holds order records in two shapes: ShoppingCardItemsBean is a bare page with a records list and
 * no code or msg, while the nested ShoppingCarOrderDetail is a ResponseBean whose data is a single
 * RecordsBean. RecordsBean has a getter and a setter on every field, so a record can be built or
 * edited in memory as well as read from a reply. Amounts and counts are ints and all times and the
 * status are strings; none are parsed or converted here.
 */
package com.umeng.biz_res_com.bean;

import java.util.List;

/**
 * Not a ResponseBean itself, so it carries no code, msg or success() check.
 */
public class ShoppingCardItemsBean {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String orderNo;
        /**
         * Kept as text; no status values are defined in this class.
         */
        private String orderStatus;
        /**
         * payAmount and productPrice are ints with no unit applied; nothing checks that payAmount
         * equals productPrice times productCount, e.g. 100 × 3 = 300.
         */
        private int payAmount;
        private String payTime;
        private int productCount;
        private int productPrice;
        /**
         * An int, unlike the string ids such as orderNo.
         */
        private int userId;
        /**
         * consignee, consigneeAddress and consigneeNum describe the receiver as free text.
         */
        private String consignee;
        private String consigneeAddress;
        private String consigneeNum;
        private String expressCompany;
        /**
         * Times are strings and the setters enforce no format.
         */
        private String createOrderTime;
        private String waybillNo;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public int getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(int payAmount) {
            this.payAmount = payAmount;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public int getProductCount() {
            return productCount;
        }

        public void setProductCount(int productCount) {
            this.productCount = productCount;
        }

        public int getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(int productPrice) {
            this.productPrice = productPrice;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getConsigneeAddress() {
            return consigneeAddress;
        }

        public void setConsigneeAddress(String consigneeAddress) {
            this.consigneeAddress = consigneeAddress;
        }

        public String getConsigneeNum() {
            return consigneeNum;
        }

        public void setConsigneeNum(String consigneeNum) {
            this.consigneeNum = consigneeNum;
        }

        public String getExpressCompany() {
            return expressCompany;
        }

        public void setExpressCompany(String expressCompany) {
            this.expressCompany = expressCompany;
        }

        public String getCreateOrderTime() {
            return createOrderTime;
        }

        public void setCreateOrderTime(String createOrderTime) {
            this.createOrderTime = createOrderTime;
        }

        public String getWaybillNo() {
            return waybillNo;
        }

        public void setWaybillNo(String waybillNo) {
            this.waybillNo = waybillNo;
        }
    }

    /**
     * Order-detail reply; data is one RecordsBean.
     */
    public static class ShoppingCarOrderDetail extends ResponseBean<RecordsBean> {
    }
}
