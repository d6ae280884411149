/*
 * Holds a self-selection page's response as a tree of plain mutable objects. The top level carries
 * code, msg and a DataBean, which in turn holds a page image URL and lists of tab, goods and shop
 * entries. Every class only stores and returns values through paired getters and setters, with no
 * checks, defaults or derived values. An absent value therefore stays null for objects and boxed
 * numbers, and zero or false for primitives. Each type implements Serializable, so the whole tree
 * can pass through Java serialization as long as the list objects put into it are serializable
 * too.
 */
package com.umeng.biz_res_com.bean;

import java.io.Serializable;
import java.util.List;

public class SelfSelectionInfoBean implements Serializable {

    /**
     * Kept as a String, so no numeric parsing or range check happens here; comparing it against a
     * status value is left to callers.
     */
    private String code;
    /**
     * Never initialized, so it is null until setData is called; callers must check it before
     * reaching any list.
     */
    private DataBean data;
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
     * Static nested class, so it keeps no reference to an enclosing SelfSelectionInfoBean and can
     * be built or serialized on its own.
     */
    public static class DataBean implements Serializable {
        private String selfSelectPageImageUrl;

        public String getSelfSelectPageImageUrl() {
            return selfSelectPageImageUrl;
        }

        public void setSelfSelectPageImageUrl(String selfSelectPageImageUrl) {
            this.selfSelectPageImageUrl = selfSelectPageImageUrl;
        }

        /**
         * The three lists are stored and returned by reference with no copy, so changes a caller
         * makes to a returned list show up in this bean. None is initialized, so each stays null
         * rather than empty until its setter runs.
         */
        private List<BestSaleTabListBean> bestSaleTabList;
        private List<HotGoodsListBean> hotGoodsList;
        private List<SelfSelectShopListBean> selfSelectShopList;

        public List<BestSaleTabListBean> getBestSaleTabList() {
            return bestSaleTabList;
        }

        public void setBestSaleTabList(List<BestSaleTabListBean> bestSaleTabList) {
            this.bestSaleTabList = bestSaleTabList;
        }

        public List<HotGoodsListBean> getHotGoodsList() {
            return hotGoodsList;
        }

        public void setHotGoodsList(List<HotGoodsListBean> hotGoodsList) {
            this.hotGoodsList = hotGoodsList;
        }

        public List<SelfSelectShopListBean> getSelfSelectShopList() {
            return selfSelectShopList;
        }

        public void setSelfSelectShopList(List<SelfSelectShopListBean> selfSelectShopList) {
            this.selfSelectShopList = selfSelectShopList;
        }

        /**
         * A tab entry. Because tabId is a primitive int, it reads 0 when never set, so a real id
         * of 0 cannot be told apart from a missing one.
         */
        public static class BestSaleTabListBean implements Serializable {
            private int tabId;
            private String tabName;

            public int getTabId() {
                return tabId;
            }

            public void setTabId(int tabId) {
                this.tabId = tabId;
            }

            public String getTabName() {
                return tabName;
            }

            public void setTabName(String tabName) {
                this.tabName = tabName;
            }
        }

        /**
         * Flat record for one goods entry with no behavior; each getter returns its field
         * unchanged and each setter overwrites it.
         */
        public static class HotGoodsListBean implements Serializable {

			/**
			 * Price and amount fields here are primitive ints, so they hold no fraction and read
			 * as 0 when never set. This class does not fix their unit or relate one price to
			 * another.
			 */
			private int bestBuyPrice;
            private int channel;
            private int couponDiscount;
            /**
             * Coupon dates are kept as Strings alongside the Long times below. No conversion links
             * the two forms, so they are only as consistent as whatever sets them.
             */
            private String couponEndDate;
            /**
             * Unlike the int fields, both coupon times are boxed Long and can be null.
             * Auto-unboxing a null one into a long throws NullPointerException, so check it first.
             */
            private Long couponEndTime;
            private String couponId;
            private int couponMinOrderAmount;
            private String couponShareUrl;
            private String couponStartDate;
            private Long couponStartTime;
            private String destUrl;
            private String goodsDesc;
            private int goodsEvalCount;
            private String goodsId;
            private String goodsImageUrl;
            private String goodsName;
            private String goodsPromotionImageUrl;
            private String goodsThumbnailUrl;
            /**
             * Stored apart from couponId and the coupon amounts. Nothing here keeps them
             * consistent; for example, it may be false while couponDiscount is nonzero.
             */
            private boolean hasCoupon;
            private String link;
            private String mallName;
            private int marketPrice;
            private String materialUrl;
            private int minGroupPrice;
            private int minNormalPrice;
            private int promotionAmount;
            private String promotionUrl;
            private String salesTip;
            private String searchId;
            private String selfSelectImageUrl;
            private String sharePeopleUserId;
            private int sharePromotionAmount;
            private int subsidyPrice;
            private int userType;
            /**
             * Both URL lists are held by reference and may be null; their order is whatever the
             * setter received.
             */
            private List<String> goodsDetailUrls;
            private List<String> goodsGalleryUrls;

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

			public String getCouponEndDate() {
				return couponEndDate;
			}

			public void setCouponEndDate(String couponEndDate) {
				this.couponEndDate = couponEndDate;
			}

			public Long getCouponEndTime() {
				return couponEndTime;
			}

			public void setCouponEndTime(Long couponEndTime) {
				this.couponEndTime = couponEndTime;
			}

			public String getCouponId() {
				return couponId;
			}

			public void setCouponId(String couponId) {
				this.couponId = couponId;
			}

			public int getCouponMinOrderAmount() {
				return couponMinOrderAmount;
			}

			public void setCouponMinOrderAmount(int couponMinOrderAmount) {
				this.couponMinOrderAmount = couponMinOrderAmount;
			}

			public String getCouponShareUrl() {
				return couponShareUrl;
			}

			public void setCouponShareUrl(String couponShareUrl) {
				this.couponShareUrl = couponShareUrl;
			}

			public String getCouponStartDate() {
				return couponStartDate;
			}

			public void setCouponStartDate(String couponStartDate) {
				this.couponStartDate = couponStartDate;
			}

			public Long getCouponStartTime() {
				return couponStartTime;
			}

			public void setCouponStartTime(Long couponStartTime) {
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

			public String getGoodsPromotionImageUrl() {
				return goodsPromotionImageUrl;
			}

			public void setGoodsPromotionImageUrl(String goodsPromotionImageUrl) {
				this.goodsPromotionImageUrl = goodsPromotionImageUrl;
			}

			public String getGoodsThumbnailUrl() {
				return goodsThumbnailUrl;
			}

			public void setGoodsThumbnailUrl(String goodsThumbnailUrl) {
				this.goodsThumbnailUrl = goodsThumbnailUrl;
			}

			/**
			 * The getter uses the boolean "is" prefix on the field name, so JavaBeans
			 * introspection sees the property as hasCoupon.
			 */
			public boolean isHasCoupon() {
				return hasCoupon;
			}

			public void setHasCoupon(boolean hasCoupon) {
				this.hasCoupon = hasCoupon;
			}

			public String getLink() {
				return link;
			}

			public void setLink(String link) {
				this.link = link;
			}

			public String getMallName() {
				return mallName;
			}

			public void setMallName(String mallName) {
				this.mallName = mallName;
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

			public String getPromotionUrl() {
				return promotionUrl;
			}

			public void setPromotionUrl(String promotionUrl) {
				this.promotionUrl = promotionUrl;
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

			public String getSelfSelectImageUrl() {
				return selfSelectImageUrl;
			}

			public void setSelfSelectImageUrl(String selfSelectImageUrl) {
				this.selfSelectImageUrl = selfSelectImageUrl;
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

			public int getSubsidyPrice() {
				return subsidyPrice;
			}

			public void setSubsidyPrice(int subsidyPrice) {
				this.subsidyPrice = subsidyPrice;
			}

			public int getUserType() {
				return userType;
			}

			public void setUserType(int userType) {
				this.userType = userType;
			}

			/**
			 * Returns the stored list itself, so edits through the result alter this bean.
			 */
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
		}

        /**
         * A shop entry made of display text, image and forwarding fields plus an ExtraInfoBean. It
         * has no logic; the int type and weight fields carry values only.
         */
        public static class SelfSelectShopListBean implements Serializable {

			private int channel;
            /**
             * May be null; when set, it holds no data of its own, as ExtraInfoBean declares no
             * fields.
             */
            private ExtraInfoBean extraInfo;
            private String forwardTitle;
            private String forwardUrl;
            private String imageUrl;
            private String miniAppId;
            private int moduleType;
            /**
             * A primitive boolean, so an entry whose value was never set reads as false.
             */
            private boolean needLogin;
            private int pageType;
            private int terminalType;
            private String title;
            private String trackName;
            /**
             * Stored only; nothing in this class sorts or compares entries by weight.
             */
            private int weight;

			public int getChannel() {
				return channel;
			}

			public void setChannel(int channel) {
				this.channel = channel;
			}

			public ExtraInfoBean getExtraInfo() {
				return extraInfo;
			}

			public void setExtraInfo(ExtraInfoBean extraInfo) {
				this.extraInfo = extraInfo;
			}

			public String getForwardTitle() {
				return forwardTitle;
			}

			public void setForwardTitle(String forwardTitle) {
				this.forwardTitle = forwardTitle;
			}

			public String getForwardUrl() {
				return forwardUrl;
			}

			public void setForwardUrl(String forwardUrl) {
				this.forwardUrl = forwardUrl;
			}

			public String getImageUrl() {
				return imageUrl;
			}

			public void setImageUrl(String imageUrl) {
				this.imageUrl = imageUrl;
			}

			public String getMiniAppId() {
				return miniAppId;
			}

			public void setMiniAppId(String miniAppId) {
				this.miniAppId = miniAppId;
			}

			public int getModuleType() {
				return moduleType;
			}

			public void setModuleType(int moduleType) {
				this.moduleType = moduleType;
			}

			public boolean isNeedLogin() {
				return needLogin;
			}

			public void setNeedLogin(boolean needLogin) {
				this.needLogin = needLogin;
			}

			public int getPageType() {
				return pageType;
			}

			public void setPageType(int pageType) {
				this.pageType = pageType;
			}

			public int getTerminalType() {
				return terminalType;
			}

			public void setTerminalType(int terminalType) {
				this.terminalType = terminalType;
			}

			public String getTitle() {
				return title;
			}

			public void setTitle(String title) {
				this.title = title;
			}

			public String getTrackName() {
				return trackName;
			}

			public void setTrackName(String trackName) {
				this.trackName = trackName;
			}

			public int getWeight() {
				return weight;
			}

			public void setWeight(int weight) {
				this.weight = weight;
			}

			/**
			 * Declares no fields, so an instance holds no values. The extraInfo field is therefore
			 * distinguished only by being null or non-null.
			 */
			public static class ExtraInfoBean implements Serializable {
            }
        }
    }
}
