/*
 * Serializable value object describing one product offer. It holds channel, prices, coupon window,
 * images, links and promotion data. Apart from plain accessors, only three derived checks read its
 * state: showPinduoduoTips reads channel and predictPromotionRate, and the flagType checks read
 * flagType. YdMobclickAgent reads channel, goodsId and goodsName when it reports a goods click.
 */
package com.umeng.biz_res_com.bean;

import java.io.Serializable;
import java.util.List;

public class CommonGoodBean implements Serializable {
    /**
     * Codes for the channel field. Channel 4 appears in the field comment but has no constant
     * here.
     */
    public static final int PING_DUO_DUO = 1;//拼多多
    public static final int JING_DONG = 2;//京东
    public static final int WEI_PIN_HUI = 3;//唯品会

    public static final int TAO_BAO = 5;//淘宝

    /**
     * Compared against 1 in showPinduoduoTips, and sent unchanged as channelType in the goods
     * click event.
     */
    private int channel;  //1：拼多多    2：京东   3：唯品会   4：携程 5：淘宝
    /**
     * A separate code from channel. No method in this class compares it to anything.
     */
    private int productChannel;
    /**
     * Prices, discounts and amounts are whole ints. Nothing in this class converts or formats
     * them.
     */
    private int bestBuyPrice;
    private int couponDiscount;
    private int couponMinOrderAmount;
    private int minGroupPrice;
    private int minNormalPrice;
    /**
     * Coupon times are longs and the date fields below are Strings. Each has its own setter, so
     * nothing keeps a time and its matching date consistent.
     */
    private long couponStartTime;
    private long couponEndTime;

    private String couponStartDate;
    private String couponEndDate;
    private String goodsDesc;
    private int goodsEvalCount;
    private String goodsId;
    private String goodsImageUrl;
    private String selfSelectImageUrl;
    private String goodsName;
    private String goodsThumbnailUrl;
    private boolean hasCoupon;
    private String link;
    private String mallName;
    private String materialUrl;
    private int promotionAmount;
    private String salesTip;
    private String searchId;
    private String sharePeopleUserId;
    private int sharePromotionAmount;
    /**
     * Both lists stay null until a setter assigns them, so callers must check for null before
     * iterating.
     */
    private List<String> goodsDetailUrls;
    private List<String> goodsGalleryUrls;
    private String couponShareUrl;
    private String promotionUrl;

    private String couponId;

    private int userType;
    // 1：返现H5自定义购商品,2：新人免费购
    private int flagType;
    private String promotionRate;
    private int marketPrice;
    /**
     * Starts at -1, not 0, so showPinduoduoTips is false until a real rate of 0 is stored.
     */
    private long predictPromotionRate=-1;
    private String destUrl;
    //商品来源
    private int source;

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }
    public long getPredictPromotionRate() {
        return predictPromotionRate;
    }

    public void setPredictPromotionRate(long predictPromotionRate) {
        this.predictPromotionRate = predictPromotionRate;
    }

    public String getSelfSelectImageUrl() {
        return selfSelectImageUrl;
    }

    public void setSelfSelectImageUrl(String selfSelectImageUrl) {
        this.selfSelectImageUrl = selfSelectImageUrl;
    }

    /**
     * True only when channel is 1 and the rate is exactly 0. With channel 1 and the default rate
     * of -1 it returns false. With channel 2 and a rate of 0 it also returns false.
     */
    public boolean showPinduoduoTips() {
        return channel == 1 && predictPromotionRate == 0;
    }

    public int getFlagType() {
        return flagType;
    }

    public void setFlagType(int flagType) {
        this.flagType = flagType;
    }

    //返现自定义购H5页面
    public boolean checkH5GoodReturnCash() {
        // With flagType 1 this returns true and newCustomFreeBuy returns false, so at most one of
        // the two checks holds at a time.
        return flagType == 1;
    }

    //新人免费购
    public boolean newCustomFreeBuy() {
        return flagType == 2;
    }

    public String getCouponStartDate() {
        return couponStartDate;
    }

    public void setCouponStartDate(String couponStartDate) {
        this.couponStartDate = couponStartDate;
    }

    public String getCouponEndDate() {
        return couponEndDate;
    }

    public void setCouponEndDate(String couponEndDate) {
        this.couponEndDate = couponEndDate;
    }

    public int getBestBuyPrice() {
        return bestBuyPrice;
    }

    public void setBestBuyPrice(int bestBuyPrice) {
        this.bestBuyPrice = bestBuyPrice;
    }

    /**
     * Returned unchanged and used as channelType in the goods click analytics event.
     */
    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getProductChannel() {
        return productChannel;
    }

    public void setProductChannel(int productChannel) {
        this.productChannel = productChannel;
    }

    public int getCouponDiscount() {
        return couponDiscount;
    }

    public void setCouponDiscount(int couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    public long getCouponEndTime() {
        return couponEndTime;
    }

    public void setCouponEndTime(long couponEndTime) {
        this.couponEndTime = couponEndTime;
    }

    public long getCouponStartTime() {
        return couponStartTime;
    }

    public void setCouponStartTime(long couponStartTime) {
        this.couponStartTime = couponStartTime;
    }

    public int getCouponMinOrderAmount() {
        return couponMinOrderAmount;
    }

    public void setCouponMinOrderAmount(int couponMinOrderAmount) {
        this.couponMinOrderAmount = couponMinOrderAmount;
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

    /**
     * May be null. The goods click event replaces null with an empty string.
     */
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

    /**
     * Same null handling as goodsId when reported in the goods click event.
     */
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
     * A plain boolean flag that defaults to false. It is not derived from couponId or
     * couponDiscount.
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

    /**
     * Returns the stored list reference itself, so changes made by the caller show up in this
     * object.
     */
    public List<String> getGoodsDetailUrls() {
        return goodsDetailUrls;
    }

    public void setGoodsDetailUrls(List<String> goodsDetailUrls) {
        this.goodsDetailUrls = goodsDetailUrls;
    }

    /**
     * Like the detail list, this hands out the stored reference, or null if nothing was set.
     */
    public List<String> getGoodsGalleryUrls() {
        return goodsGalleryUrls;
    }

    public void setGoodsGalleryUrls(List<String> goodsGalleryUrls) {
        this.goodsGalleryUrls = goodsGalleryUrls;
    }

    public String getCouponShareUrl() {
        return couponShareUrl;
    }

    public void setCouponShareUrl(String couponShareUrl) {
        this.couponShareUrl = couponShareUrl;
    }

    public String getPromotionUrl() {
        return promotionUrl;
    }

    public void setPromotionUrl(String promotionUrl) {
        this.promotionUrl = promotionUrl;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    /**
     * Held as text, unlike predictPromotionRate, which is a long. The two are set independently.
     */
    public String getPromotionRate() {
        return promotionRate;
    }

    public void setPromotionRate(String promotionRate) {
        this.promotionRate = promotionRate;
    }

    public int getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(int marketPrice) {
        this.marketPrice = marketPrice;
    }

    /**
     * Stored and returned as given. No method here builds or checks it.
     */
    public String getDestUrl() {
        return destUrl;
    }

    public void setDestUrl(String destUrl) {
        this.destUrl = destUrl;
    }
}
