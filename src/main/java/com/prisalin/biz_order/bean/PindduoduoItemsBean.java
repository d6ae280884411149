/*
 * Holds one page of older-format orders. records is the list, and each RecordsBean is an order
 * with its status and money fields plus a list of goods lines. Besides plain accessors,
 * RecordsBean derives display values: a status text from locOrderStatus, an order time that is
 * never null, and two limit flags from the limit status codes. Every level is Serializable, so a
 * single RecordsBean can go through an Intent extra, as the review cash-back activity reads it.
 */
package com.prisalin.biz_order.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Payload of the older order list reply: the order records shown by the order adapters. The
 * review cash-back page receives one RecordsBean, built from an OrderBeanV3.DataBean by
 * AllOrderDetailListAdapter. Amounts are in fen.
 */
public class PindduoduoItemsBean implements Serializable {

    /**
     * Null until set; there is no empty-list default.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One order with its goods.
     */
    public static class RecordsBean implements Serializable {

        private int channel;
        /**
         * orderId is the string order number and locOrderId is a long; ItemBean carries the same
         * pair of ids.
         */
        private String orderId;
        private long locOrderId;
        private int locOrderStatus;
        private String orderTime;
        /**
         * orderAmount, selfReturn, coupon, totalCoupon and commentRebate are ints in fen.
         * commentRebate is the review cash-back amount shown on the upload page.
         */
        private int orderAmount;
        private int selfReturn;
        private int coupon;
        private int totalCoupon;
        private int commentRebate;
        /**
         * commentStatus and showComment are stored and returned as they are, with no derived logic
         * here.
         */
        private int commentStatus;
        private boolean showComment;
        /**
         * userLimitStatus has no accessor of its own and is read only through isUserOverComment.
         * It stays 0, giving false, unless it is set from outside.
         */
        private int userLimitStatus;
        /**
         * goodsLimitStatus is written by setGoodsLimitStatus and read only through
         * isGoodsOverComment.
         */
        private int goodsLimitStatus;
        private List<ItemBean> item;

        public int getChannel() {
            return channel;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public long getLocOrderId() {
            return locOrderId;
        }

        public void setLocOrderId(long locOrderId) {
            this.locOrderId = locOrderId;
        }

        /**
         * Same text as OrderBeanV3.DataBean: 1 is an invalid order, 2 and 3 wait for the cash-back,
         * any other value has been paid back.
         */
        public String getLocOrderStatusString() {
            // An unset status is 0, which also lands in the last branch and reads 已返现, as do 4 and
            // any negative value.
            if (locOrderStatus == 1) {
                return "无效订单";
            } else if (locOrderStatus == 2) {
                return "待返现";
            } else if (locOrderStatus == 3) {
                return "待返现";
            } else {
                return "已返现";
            }
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        /**
         * The order time is already text ("yyyy-MM-dd HH:mm:ss"); a missing time gives "".
         */
        public String getFormatOrderTime() {
            // The stored string is returned unchanged, with no parsing or reformatting, so any
            // other format is shown as received.
            return orderTime == null ? "" : orderTime;
        }

        public int getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(int orderAmount) {
            this.orderAmount = orderAmount;
        }

        public int getSelfReturn() {
            return selfReturn;
        }

        public void setSelfReturn(int selfReturn) {
            this.selfReturn = selfReturn;
        }

        public int getCoupon() {
            return coupon;
        }

        public void setCoupon(int coupon) {
            this.coupon = coupon;
        }

        public int getTotalCoupon() {
            return totalCoupon;
        }

        public void setTotalCoupon(int totalCoupon) {
            this.totalCoupon = totalCoupon;
        }

        public int getCommentRebate() {
            return commentRebate;
        }

        public void setCommentRebate(int commentRebate) {
            this.commentRebate = commentRebate;
        }

        public int getCommentStatus() {
            return commentStatus;
        }

        public void setCommentStatus(int commentStatus) {
            this.commentStatus = commentStatus;
        }

        public boolean isShowComment() {
            return showComment;
        }

        public void setShowComment(boolean showComment) {
            this.showComment = showComment;
        }

        /**
         * True only for userLimitStatus 1, as in OrderBeanV3.DataBean.
         */
        public boolean isUserOverComment() {
            // Every other value, including the default 0 and 2, gives false.
            return userLimitStatus == 1;
        }

        public void setGoodsLimitStatus(int goodsLimitStatus) {
            this.goodsLimitStatus = goodsLimitStatus;
        }

        /**
         * True only for goodsLimitStatus 1, as in OrderBeanV3.DataBean.
         */
        public boolean isGoodsOverComment() {
            // setGoodsLimitStatus(1) makes this true; 0 or 2 leave it false.
            return goodsLimitStatus == 1;
        }

        /**
         * The review cash-back page uses only the first entry and fills no head when this is null
         * or empty.
         */
        public List<ItemBean> getItem() {
            return item;
        }

        public void setItem(List<ItemBean> item) {
            this.item = item;
        }

        /**
         * One goods line of the order. goodsPrice is in fen.
         */
        public static class ItemBean implements Serializable {

            /**
             * id, orderId, locOrderId and goodsId have setters only, so they are written when a
             * line is built but never read through this class.
             */
            private int id;
            private String orderId;
            private long locOrderId;
            private String goodsId;
            private String goodsName;
            private String thumbnailUrl;
            private int goodsCount;
            /**
             * Held in fen, so a price of 12.90 yuan is stored as 1290.
             */
            private int goodsPrice;

            public void setId(int id) {
                this.id = id;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public void setLocOrderId(long locOrderId) {
                this.locOrderId = locOrderId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getThumbnailUrl() {
                return thumbnailUrl;
            }

            public void setThumbnailUrl(String thumbnailUrl) {
                this.thumbnailUrl = thumbnailUrl;
            }

            public int getGoodsCount() {
                return goodsCount;
            }

            public void setGoodsCount(int goodsCount) {
                this.goodsCount = goodsCount;
            }

            public int getGoodsPrice() {
                return goodsPrice;
            }

            public void setGoodsPrice(int goodsPrice) {
                this.goodsPrice = goodsPrice;
            }
        }
    }
}
