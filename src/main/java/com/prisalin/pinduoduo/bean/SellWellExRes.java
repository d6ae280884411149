/*
 * Holds a paged goods-list response. The outer class only fixes ResponseBean's type argument to
 * SellWellExResBean. That bean carries list-level values (channel, ids, total) plus a list of
 * ListBean items, one per product. All three classes are plain mutable holders with a getter and
 * setter per field and no logic beyond toString, so every value they carry is put there from
 * outside.
 */
package com.prisalin.pinduoduo.bean;

import com.prisalin.commonsdk.base.YDBaseVo;

import java.util.List;

/**
 * Declares no members of its own; everything else is inherited from ResponseBean, with
 * SellWellExResBean as its type argument.
 */
public class SellWellExRes extends ResponseBean<SellWellExRes.SellWellExResBean> {

    /**
     * Static nested, so it can be created without an outer SellWellExRes instance.
     */
    public static class SellWellExResBean extends YDBaseVo{

        private int channel;
        private String listId;
        private String searchId;
        /**
         * Stored separately from list, so it need not equal list.size(); nothing here checks the
         * two against each other.
         */
        private int total;
        /**
         * Null until setList is called, so callers iterating it must check first.
         */
        private List<ListBean> list;

        public int getChannel() {
            return channel;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public String getListId() {
            return listId;
        }

        public void setListId(String listId) {
            this.listId = listId;
        }

        public String getSearchId() {
            return searchId;
        }

        public void setSearchId(String searchId) {
            this.searchId = searchId;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it show up in this
         * bean.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * Keeps the caller's list reference, so later changes to that list are visible here.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        @Override
        public String toString() {
            // List.toString calls toString on each element, so the output nests every ListBean's
            // full text; a null list prints as null, and null strings print as 'null' inside the
            // quotes.
            return "SellWellExResBean{" +
                    "channel=" + channel +
                    ", listId='" + listId + '\'' +
                    ", searchId='" + searchId + '\'' +
                    ", total=" + total +
                    ", list=" + list +
                    '}';
        }

        /**
         * One product entry. Int fields default to 0 and object fields to null when never set, so
         * a real 0 cannot be told apart from a missing value.
         */
        public static class ListBean extends YDBaseVo {

            /**
             * Prices and amounts are kept as raw ints; this class does no unit conversion or
             * rounding.
             */
            private int bestBuyPrice;
            private int couponDiscount;
            /**
             * Start and end times are plain ints; nothing here checks that the start comes before
             * the end.
             */
            private int couponEndTime;
            private int couponStartTime;
            private String goodsDesc;
            private int goodsId;
            private String goodsImageUrl;
            private String goodsName;
            private String goodsThumbnailUrl;
            /**
             * Stored on its own and not derived from couponDiscount, so the two can disagree if
             * set inconsistently.
             */
            private boolean hasCoupon;
            private String mallName;
            private int minGroupPrice;
            private int minNormalPrice;
            private int promotionAmount;
            private String salesTip;
            /**
             * Separate from the parent bean's searchId; nothing copies one into the other.
             */
            private String searchId;
            private int sharePromotionAmount;
            /**
             * Null until set, like list on the parent bean.
             */
            private List<String> goodsGalleryUrls;

            public int getBestBuyPrice() {
                return bestBuyPrice;
            }

            public void setBestBuyPrice(int bestBuyPrice) {
                this.bestBuyPrice = bestBuyPrice;
            }

            public int getCouponDiscount() {
                return couponDiscount;
            }

            public void setCouponDiscount(int couponDiscount) {
                this.couponDiscount = couponDiscount;
            }

            public int getCouponEndTime() {
                return couponEndTime;
            }

            public void setCouponEndTime(int couponEndTime) {
                this.couponEndTime = couponEndTime;
            }

            public int getCouponStartTime() {
                return couponStartTime;
            }

            public void setCouponStartTime(int couponStartTime) {
                this.couponStartTime = couponStartTime;
            }

            public String getGoodsDesc() {
                return goodsDesc;
            }

            public void setGoodsDesc(String goodsDesc) {
                this.goodsDesc = goodsDesc;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsImageUrl() {
                return goodsImageUrl;
            }

            public void setGoodsImageUrl(String goodsImageUrl) {
                this.goodsImageUrl = goodsImageUrl;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsThumbnailUrl() {
                return goodsThumbnailUrl;
            }

            public void setGoodsThumbnailUrl(String goodsThumbnailUrl) {
                this.goodsThumbnailUrl = goodsThumbnailUrl;
            }

            /**
             * Boolean getters take the is prefix, which gives the doubled name isHasCoupon for the
             * field hasCoupon.
             */
            public boolean isHasCoupon() {
                return hasCoupon;
            }

            public void setHasCoupon(boolean hasCoupon) {
                this.hasCoupon = hasCoupon;
            }

            public String getMallName() {
                return mallName;
            }

            public void setMallName(String mallName) {
                this.mallName = mallName;
            }

            public int getMinGroupPrice() {
                return minGroupPrice;
            }

            public void setMinGroupPrice(int minGroupPrice) {
                this.minGroupPrice = minGroupPrice;
            }

            public int getMinNormalPrice() {
                return minNormalPrice;
            }

            public void setMinNormalPrice(int minNormalPrice) {
                this.minNormalPrice = minNormalPrice;
            }

            public int getPromotionAmount() {
                return promotionAmount;
            }

            public void setPromotionAmount(int promotionAmount) {
                this.promotionAmount = promotionAmount;
            }

            public String getSalesTip() {
                return salesTip;
            }

            public void setSalesTip(String salesTip) {
                this.salesTip = salesTip;
            }

            public String getSearchId() {
                return searchId;
            }

            public void setSearchId(String searchId) {
                this.searchId = searchId;
            }

            public int getSharePromotionAmount() {
                return sharePromotionAmount;
            }

            public void setSharePromotionAmount(int sharePromotionAmount) {
                this.sharePromotionAmount = sharePromotionAmount;
            }

            /**
             * Returns the stored list itself, so edits through it change this bean.
             */
            public List<String> getGoodsGalleryUrls() {
                return goodsGalleryUrls;
            }

            /**
             * Keeps the given reference without copying it.
             */
            public void setGoodsGalleryUrls(List<String> goodsGalleryUrls) {
                this.goodsGalleryUrls = goodsGalleryUrls;
            }

            @Override
            public String toString() {
                // Lists every field in declaration order; gallery URLs print through
                // List.toString.
                return "ListBean{" +
                        "bestBuyPrice=" + bestBuyPrice +
                        ", couponDiscount=" + couponDiscount +
                        ", couponEndTime=" + couponEndTime +
                        ", couponStartTime=" + couponStartTime +
                        ", goodsDesc='" + goodsDesc + '\'' +
                        ", goodsId=" + goodsId +
                        ", goodsImageUrl='" + goodsImageUrl + '\'' +
                        ", goodsName='" + goodsName + '\'' +
                        ", goodsThumbnailUrl='" + goodsThumbnailUrl + '\'' +
                        ", hasCoupon=" + hasCoupon +
                        ", mallName='" + mallName + '\'' +
                        ", minGroupPrice=" + minGroupPrice +
                        ", minNormalPrice=" + minNormalPrice +
                        ", promotionAmount=" + promotionAmount +
                        ", salesTip='" + salesTip + '\'' +
                        ", searchId='" + searchId + '\'' +
                        ", sharePromotionAmount=" + sharePromotionAmount +
                        ", goodsGalleryUrls=" + goodsGalleryUrls +
                        '}';
            }
        }
    }
}
