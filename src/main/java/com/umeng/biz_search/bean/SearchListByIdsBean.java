/*
 * Holds a search-by-ids response as plain mutable data: an outer record with a code, a message and
 * one DataBean, whose goodsList carries the goods as CommonGoodBean items. Every accessor only
 * reads or writes its field, with no checks, conversion or copying. A field left unset stays null
 * for objects and 0 or false for primitives. The nested GoodsListBean is a separate flat record of
 * one item's fields; DataBean's list is not typed with it, so changes to GoodsListBean do not
 * reach goodsList.
 */
package com.umeng.biz_search.bean;

import com.umeng.biz_res_com.bean.CommonGoodBean;

import java.util.List;

public class SearchListByIdsBean {

    /**
     * Kept as a String, not a number, so any comparison against a status value has to be a string
     * comparison.
     */
    private String code;
    /**
     * Null until setData is called; callers reading getData().getGoodsList() need to handle both a
     * null DataBean and a null list.
     */
    private DataBean data;
    /**
     * The message text is carried as is; nothing here ties it to a particular code value.
     */
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Payload of the response: paging and search context next to the list of goods.
     */
    public static class DataBean {

        /**
         * channel is an int both here and on each item, while SearchGoodMiddleActivity receives
         * channel as a String extra; the two are not converted into each other here.
         */
        private int channel;
        private String listId;
        private int pageNum;
        private String searchId;
        private String sharePeopleUserId;
        /**
         * Independent of goodsList.size(): nothing here keeps the two in step, so the list can
         * hold a different number of items than this count.
         */
        private int totalCount;
        /**
         * The element type is CommonGoodBean from the shared resources module, the same type
         * RecommentHolder casts its bound bean to, so items can be handed to such holders without
         * conversion.
         */
        private List<CommonGoodBean> goodsList;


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

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public String getSearchId() {
            return searchId;
        }

        public void setSearchId(String searchId) {
            this.searchId = searchId;
        }

        public String getSharePeopleUserId() {
            return sharePeopleUserId;
        }

        public void setSharePeopleUserId(String sharePeopleUserId) {
            this.sharePeopleUserId = sharePeopleUserId;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        /**
         * Returns the stored list itself, not a copy; adding or removing through it changes this
         * bean.
         */
        public List<CommonGoodBean> getGoodsList() {
            return goodsList;
        }

        /**
         * Stores the caller's list reference as is and accepts null; later changes the caller
         * makes to that list show through getGoodsList.
         */
        public void setGoodsList(List<CommonGoodBean> goodsList) {
            this.goodsList = goodsList;
        }

        /**
         * Flat record of one goods item's fields, each reached only through its own getter and
         * setter pair; prices, amounts and times are kept as ints, with no unit or conversion
         * applied here.
         */
        public static class GoodsListBean {

            private int bestBuyPrice;
            private int channel;
            private int couponDiscount;
            /**
             * Start and end times are plain ints like the other numeric fields; any conversion
             * into dates happens outside this class.
             */
            private int couponEndTime;
            private int couponMinOrderAmount;
            private int couponStartTime;
            private String destUrl;
            private String goodsDesc;
            private int goodsEvalCount;
            private String goodsId;
            private String goodsImageUrl;
            private String goodsName;
            private String goodsThumbnailUrl;
            /**
             * The boolean getter is named isHasCoupon, the JavaBeans form for a boolean property
             * named hasCoupon, while the setter is setHasCoupon.
             */
            private boolean hasCoupon;
            private int marketPrice;
            private int minGroupPrice;
            private int minNormalPrice;
            private int promotionAmount;
            private String salesTip;
            /**
             * searchId and sharePeopleUserId repeat fields of DataBean at the item level; nothing
             * here copies values between the two levels, so an item's copies are set only if the
             * item itself is filled.
             */
            private String searchId;
            private int sharePromotionAmount;
            private String sharePeopleUserId;
            private String mallName;
            private String link;
            /**
             * Both URL lists are null until set and are returned and stored by reference, like
             * goodsList in DataBean.
             */
            private List<String> goodsGalleryUrls;
            private List<String> goodsDetailUrls;
            /**
             * Declared last, but its accessors sit between those of marketPrice and minGroupPrice;
             * member order has no effect on behaviour.
             */
            private String materialUrl;

            public int getBestBuyPrice() {
                return bestBuyPrice;
            }

            public void setBestBuyPrice(int bestBuyPrice) {
                this.bestBuyPrice = bestBuyPrice;
            }

            public int getChannel() {
                return channel;
            }

            public void setChannel(int channel) {
                this.channel = channel;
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

            public int getCouponMinOrderAmount() {
                return couponMinOrderAmount;
            }

            public void setCouponMinOrderAmount(int couponMinOrderAmount) {
                this.couponMinOrderAmount = couponMinOrderAmount;
            }

            public int getCouponStartTime() {
                return couponStartTime;
            }

            public void setCouponStartTime(int couponStartTime) {
                this.couponStartTime = couponStartTime;
            }

            public String getDestUrl() {
                return destUrl;
            }

            public void setDestUrl(String destUrl) {
                this.destUrl = destUrl;
            }

            public String getGoodsDesc() {
                return goodsDesc;
            }

            public void setGoodsDesc(String goodsDesc) {
                this.goodsDesc = goodsDesc;
            }

            public int getGoodsEvalCount() {
                return goodsEvalCount;
            }

            public void setGoodsEvalCount(int goodsEvalCount) {
                this.goodsEvalCount = goodsEvalCount;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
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

            public boolean isHasCoupon() {
                return hasCoupon;
            }

            public void setHasCoupon(boolean hasCoupon) {
                this.hasCoupon = hasCoupon;
            }

            public int getMarketPrice() {
                return marketPrice;
            }

            public void setMarketPrice(int marketPrice) {
                this.marketPrice = marketPrice;
            }

            public String getMaterialUrl() {
                return materialUrl;
            }

            public void setMaterialUrl(String materialUrl) {
                this.materialUrl = materialUrl;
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

            public String getSharePeopleUserId() {
                return sharePeopleUserId;
            }

            public void setSharePeopleUserId(String sharePeopleUserId) {
                this.sharePeopleUserId = sharePeopleUserId;
            }

            public int getSharePromotionAmount() {
                return sharePromotionAmount;
            }

            public void setSharePromotionAmount(int sharePromotionAmount) {
                this.sharePromotionAmount = sharePromotionAmount;
            }

            public List<String> getGoodsDetailUrls() {
                return goodsDetailUrls;
            }

            public void setGoodsDetailUrls(List<String> goodsDetailUrls) {
                this.goodsDetailUrls = goodsDetailUrls;
            }

            public List<String> getGoodsGalleryUrls() {
                return goodsGalleryUrls;
            }

            public void setGoodsGalleryUrls(List<String> goodsGalleryUrls) {
                this.goodsGalleryUrls = goodsGalleryUrls;
            }

            public String getMallName() {
                return mallName;
            }

            public void setMallName(String mallName) {
                this.mallName = mallName;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }
        }
    }
}
