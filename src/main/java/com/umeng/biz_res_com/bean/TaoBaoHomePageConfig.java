/*
 * Holds home page configuration for two goods sections, a high commission one and a large coupon
 * one, each described by an int material id, a boolean switch and a list of CommonGoodBean items.
 * Every member is a plain field with a getter and setter, so values pass through unchanged and
 * unset fields keep the Java defaults of 0, false or null. Two static nested classes declare an
 * identical flat set of goods fields with matching accessors, while the outer lists are typed with
 * CommonGoodBean rather than either nested class. No method reads another field, so setters and
 * getters may be called in any order.
 */
package com.umeng.biz_res_com.bean;

import java.util.List;

/**
 * No constructor is declared, so only the implicit no-argument one exists and every field stays at
 * its default until its setter runs.
 */
public class TaoBaoHomePageConfig {

    /**
     * Int material id for the high commission section; 0 both when never set and when set to 0,
     * and no range is checked.
     */
    private int highCommissionMaterialId;
    /**
     * Defaults to false; nothing in this class ties this flag to the material id or to the goods
     * list, which keep their values whatever the flag is.
     */
    private boolean highCommissionSwitch;
    /**
     * Large coupon counterpart of highCommissionMaterialId, with the same default of 0 and no
     * range check.
     */
    private int largeCouponMaterialId;
    /**
     * Defaults to false and, like the high commission flag, does not change or clear
     * largeCouponGoodsList.
     */
    private boolean largeCouponSwitch;
    /**
     * Null until setHighCommissionGoodsList runs, so readers must handle null as well as an empty
     * list.
     */
    private List<CommonGoodBean> highCommissionGoodsList;
    private List<CommonGoodBean> largeCouponGoodsList;

    public int getHighCommissionMaterialId() {
        return highCommissionMaterialId;
    }

    public void setHighCommissionMaterialId(int highCommissionMaterialId) {
        this.highCommissionMaterialId = highCommissionMaterialId;
    }

    /**
     * The is-prefix accessor for a boolean means JavaBeans-style tools derive the property name
     * highCommissionSwitch from this pair.
     */
    public boolean isHighCommissionSwitch() {
        return highCommissionSwitch;
    }

    public void setHighCommissionSwitch(boolean highCommissionSwitch) {
        this.highCommissionSwitch = highCommissionSwitch;
    }

    public int getLargeCouponMaterialId() {
        return largeCouponMaterialId;
    }

    public void setLargeCouponMaterialId(int largeCouponMaterialId) {
        this.largeCouponMaterialId = largeCouponMaterialId;
    }

    public boolean isLargeCouponSwitch() {
        return largeCouponSwitch;
    }

    public void setLargeCouponSwitch(boolean largeCouponSwitch) {
        this.largeCouponSwitch = largeCouponSwitch;
    }

    /**
     * Returns the stored list reference itself, so a caller that adds or removes items changes the
     * list this config holds.
     */
    public List<CommonGoodBean> getHighCommissionGoodsList() {
        return highCommissionGoodsList;
    }

    /**
     * Stores the given reference without copying; later changes made through the caller's
     * reference show up here, and null is accepted and simply stored.
     */
    public void setHighCommissionGoodsList(List<CommonGoodBean> highCommissionGoodsList) {
        this.highCommissionGoodsList = highCommissionGoodsList;
    }

    /**
     * Same sharing as the high commission getter: the returned list is the one held, or null if
     * never set.
     */
    public List<CommonGoodBean> getLargeCouponGoodsList() {
        return largeCouponGoodsList;
    }

    /**
     * Stores the reference as given, null included, with no copy and no check of its contents.
     */
    public void setLargeCouponGoodsList(List<CommonGoodBean> largeCouponGoodsList) {
        this.largeCouponGoodsList = largeCouponGoodsList;
    }


    /**
     * Static, so an instance holds no reference to an enclosing TaoBaoHomePageConfig and can be
     * created on its own; its fields match LargeCouponGoodsListBean one for one, so a change to
     * one class is not reflected in the other.
     */
    public static class HighCommissionGoodsListBean {

        /**
         * The int price and amount fields here have no unit or scale stated in this class; each is
         * stored and returned exactly as set, and all start at 0.
         */
        private int bestBuyPrice;
        private int channel;
        private int couponDiscount;
        /**
         * The coupon start and end are each kept twice, as a String date and an int time; no
         * method keeps the two forms consistent, so callers must set both.
         */
        private String couponEndDate;
        private int couponEndTime;
        /**
         * couponId and goodsId are Strings, so an id never set reads as null rather than 0.
         */
        private String couponId;
        private int couponMinOrderAmount;
        private String couponShareUrl;
        private String couponStartDate;
        private int couponStartTime;
        private String destUrl;
        private String goodsDesc;
        private int goodsEvalCount;
        private String goodsId;
        private String goodsImageUrl;
        private String goodsName;
        private String goodsPromotionImageUrl;
        private String goodsThumbnailUrl;
        /**
         * Not derived from couponId or couponDiscount; the flag can say true while those are null
         * or 0, since nothing enforces agreement.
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
        private String sharePeopleUserId;
        private int sharePromotionAmount;
        private int subsidyPrice;
        private int userType;
        /**
         * Both URL lists default to null and, like the outer lists, are shared by reference
         * through their getter and setter.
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

        public int getCouponEndTime() {
            return couponEndTime;
        }

        public void setCouponEndTime(int couponEndTime) {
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
         * Named with the is prefix on a boolean, so JavaBeans-style tools see the property as
         * hasCoupon.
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
         * Returns the held list itself, so edits by the caller change this bean's list.
         */
        public List<String> getGoodsDetailUrls() {
            return goodsDetailUrls;
        }

        /**
         * Keeps the caller's reference without copying; null is stored as given.
         */
        public void setGoodsDetailUrls(List<String> goodsDetailUrls) {
            this.goodsDetailUrls = goodsDetailUrls;
        }

        /**
         * Returns the same reference stored by setGoodsGalleryUrls, or null if it was never
         * called.
         */
        public List<String> getGoodsGalleryUrls() {
            return goodsGalleryUrls;
        }

        /**
         * Stores the reference unchanged; no check is made on the list or its strings.
         */
        public void setGoodsGalleryUrls(List<String> goodsGalleryUrls) {
            this.goodsGalleryUrls = goodsGalleryUrls;
        }
    }

    /**
     * Declares the same fields and accessors as HighCommissionGoodsListBean, with the same
     * defaults, so the two can hold identical data but are separate types and cannot be assigned
     * to each other.
     */
    public static class LargeCouponGoodsListBean {

        /**
         * As in the sibling class, int prices and amounts have no stated unit and start at 0.
         */
        private int bestBuyPrice;
        private int channel;
        private int couponDiscount;
        /**
         * Date strings and int times are stored separately for the coupon window, with nothing
         * linking them.
         */
        private String couponEndDate;
        private int couponEndTime;
        private String couponId;
        private int couponMinOrderAmount;
        private String couponShareUrl;
        private String couponStartDate;
        private int couponStartTime;
        private String destUrl;
        private String goodsDesc;
        private int goodsEvalCount;
        private String goodsId;
        private String goodsImageUrl;
        private String goodsName;
        private String goodsPromotionImageUrl;
        private String goodsThumbnailUrl;
        /**
         * Independent of the coupon id and discount fields; their agreement is up to whoever sets
         * them.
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
        private String sharePeopleUserId;
        private int sharePromotionAmount;
        private int subsidyPrice;
        private int userType;
        /**
         * Both URL lists start as null and are shared by reference, not copied.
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

        public int getCouponEndTime() {
            return couponEndTime;
        }

        public void setCouponEndTime(int couponEndTime) {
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
         * Hands back the held list directly; changes through it change this bean.
         */
        public List<String> getGoodsDetailUrls() {
            return goodsDetailUrls;
        }

        /**
         * Stores the given reference as is, null included.
         */
        public void setGoodsDetailUrls(List<String> goodsDetailUrls) {
            this.goodsDetailUrls = goodsDetailUrls;
        }

        public List<String> getGoodsGalleryUrls() {
            return goodsGalleryUrls;
        }

        /**
         * Stores the reference unchanged, so the caller and this bean then share the same list.
         */
        public void setGoodsGalleryUrls(List<String> goodsGalleryUrls) {
            this.goodsGalleryUrls = goodsGalleryUrls;
        }
    }
}
