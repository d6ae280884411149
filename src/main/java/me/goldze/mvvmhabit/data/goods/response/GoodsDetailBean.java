/*
 * Carries one product's details for display and sharing: prices, coupon window, images, links and
 * channel. It has plain getters and setters and no logic between fields. Equality and hashing
 * cover 35 of its 37 instance fields, all but predictPromotionRate and selfSelectImageUrl, so two
 * beans that differ only in those two count as equal. Lists and strings are stored and returned as
 * the same references the caller passed in.
 */
package me.goldze.mvvmhabit.data.goods.response;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class GoodsDetailBean implements Serializable {


	//渠道类型,1拼多多,2京东,3唯品会,4淘宝联盟,5:淘宝官方request
	public static final int CHANNEL_JING_DONG = 2;

	/**
	 * Channels 1 and 4 from the list above have no constant in this class.
	 */
	public static final int CHANNEL_WPH = 3;

	/**
	 * Value 5 is the official request channel, not the alliance one (4); both channel and
	 * productChannel use this numbering.
	 */
	public static final int CHANNEL_TAOBAO = 5;

	//预测收入比例
	private long predictPromotionRate = -1L;

	//自选图链接
	private String selfSelectImageUrl;
	//优惠券开始时间
	private String couponStartDate;
	//优惠券结束时间
	private String couponEndDate;
	//最高购买价格
	private int bestBuyPrice;
	/**
	 * 渠道类型,1拼多多,2京东,3唯品会,4淘宝联盟,5:淘宝官方request
	 */
	private int channel;
	//渠道类型,1拼多多,2京东,3唯品会,4淘宝联盟,5:淘宝官方request
	private int productChannel;
	//优惠券折扣
	private int couponDiscount;
	//优惠券结束时间
	private long couponEndTime;
	//优惠券开始时间
	private long couponStartTime;
	//优惠券使用最小金额
	private int couponMinOrderAmount;
	//商品描述
	private String goodsDesc;
	//商品评论数
	private int goodsEvalCount;
	//商品ID
	// 如果productChannel是唯品会商品, 则goods_id=子品ID
	private String goodsId;
	//大图链接
	private String goodsImageUrl;
	//商品标题
	private String goodsName;
	//略缩图url
	private String goodsThumbnailUrl;
	//是否有优惠券
	private boolean hasCoupon;
	//商品短连
	private String link;
	//店铺名称
	private String mallName;
	//商品多样图html
	private String materialUrl;
	//最小团购价格
	private int minGroupPrice;
	//最小单买价格
	private int minNormalPrice;
	//佣金比例
	private int promotionAmount;
	//售卖提示文案
	private String salesTip;
	//搜索ID，有值说明来自搜索结果，点击可以传递该值，方便做搜索效果数据分析
	private String searchId;
	//分享回来后，内部转链时需要
	private String sharePeopleUserId;
	//分享赚金额
	private int sharePromotionAmount;
	/**
	 * 商品链接，跳转拼多多使用
	 */
	private String destUrl;
	/**
	 * 商品详情图列表，只有一个元素时表示富文本详情
	 */
	private List<String> goodsDetailUrls;
	/**
	 * 商品轮播图列表，第一张为默认主图
	 */
	private List<String> goodsGalleryUrls;

	/**
	 * 如果有优惠券,优惠券领取链接
	 */
	private String couponShareUrl;
	/**
	 * 转链后推广链，有几个元素就写前几个的值，下标从1开始，领券购：couponurl；直接购买：url
	 */
	private String promotionUrl;
	/**
	 * No values for userType are defined here; it takes part in equals and hashCode like the other
	 * ints.
	 */
	private int userType;
	//如果有优惠券，才会返回，优惠券id
	private String couponId;
	//领券购金额=原价*返利比例+返利金额
	private String promotionRate;
	//市场价
	private int marketPrice;

	/**
	 * Returns -1 until a value is set, which separates an unset rate from a real 0.
	 */
	public long getPredictPromotionRate() {
		return predictPromotionRate;
	}

	/**
	 * Changing this rate never alters equality or the hash code, because both leave this field
	 * out.
	 */
	public void setPredictPromotionRate(long predictPromotionRate) {
		this.predictPromotionRate = predictPromotionRate;
	}

	public String getSelfSelectImageUrl() {
		return selfSelectImageUrl;
	}

	/**
	 * Like the predicted rate, this image URL is outside equals and hashCode.
	 */
	public void setSelfSelectImageUrl(String selfSelectImageUrl) {
		this.selfSelectImageUrl = selfSelectImageUrl;
	}

	public String getCouponStartDate() {
		return couponStartDate;
	}

	/**
	 * The string dates and the long times (couponStartTime, couponEndTime) are set independently;
	 * nothing here keeps them in step.
	 */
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

	public int getChannel() {
		return channel;
	}

	public void setChannel(int channel) {
		this.channel = channel;
	}

	/**
	 * productChannel is stored apart from channel; setting one leaves the other unchanged, and
	 * equals compares both.
	 */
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

	/**
	 * Stored as a long, unlike the int prices; equals compares it with ==, so the exact value must
	 * match.
	 */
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

	/**
	 * Defaults to false; nothing here ties it to couponId or couponShareUrl, which can be set
	 * regardless of it.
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
	 * Returns the stored list itself, so a caller's changes to it show up in this bean and in its
	 * equals and hashCode.
	 */
	public List<String> getGoodsDetailUrls() {
		return goodsDetailUrls;
	}

	/**
	 * Keeps the given reference. Changing that list after the bean is placed in a hash-based set
	 * or map changes its hash, and lookups can then miss it.
	 */
	public void setGoodsDetailUrls(List<String> goodsDetailUrls) {
		this.goodsDetailUrls = goodsDetailUrls;
	}

	/**
	 * Returns the stored list itself. Index 0 exists only when the list is non-null and non-empty,
	 * so callers reading the main image must check the size first.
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
	 * promotionRate is a String while predictPromotionRate is a long; the two are stored
	 * separately and never converted.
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

	public String getDestUrl() {
		return destUrl;
	}

	public void setDestUrl(String destUrl) {
		this.destUrl = destUrl;
	}

	/**
	 * Uses instanceof, so an instance of a subclass can equal a GoodsDetailBean with the same
	 * field values.
	 */
	@Override
	public boolean equals(Object o) {
		// The same reference skips all 35 field comparisons.
		if (this == o)
			return true;
		// instanceof is false for null, so equals(null) returns false here.
		if (!(o instanceof GoodsDetailBean))
			return false;
		GoodsDetailBean that = (GoodsDetailBean) o;
		// Ints, longs and the boolean compare with ==; strings and lists go through
		// Objects.equals, where two nulls match and lists match element by element in order. For
		// example, two beans alike except that goodsName is null in one and "" in the other are
		// not equal.
		return bestBuyPrice == that.bestBuyPrice &&
				channel == that.channel &&
				productChannel == that.productChannel &&
				couponDiscount == that.couponDiscount &&
				couponEndTime == that.couponEndTime &&
				couponStartTime == that.couponStartTime &&
				couponMinOrderAmount == that.couponMinOrderAmount &&
				goodsEvalCount == that.goodsEvalCount &&
				hasCoupon == that.hasCoupon &&
				minGroupPrice == that.minGroupPrice &&
				minNormalPrice == that.minNormalPrice &&
				promotionAmount == that.promotionAmount &&
				sharePromotionAmount == that.sharePromotionAmount &&
				userType == that.userType &&
				marketPrice == that.marketPrice &&
				Objects.equals(couponStartDate, that.couponStartDate) &&
				Objects.equals(couponEndDate, that.couponEndDate) &&
				Objects.equals(goodsDesc, that.goodsDesc) &&
				Objects.equals(goodsId, that.goodsId) &&
				Objects.equals(goodsImageUrl, that.goodsImageUrl) &&
				Objects.equals(goodsName, that.goodsName) &&
				Objects.equals(goodsThumbnailUrl, that.goodsThumbnailUrl) &&
				Objects.equals(link, that.link) &&
				Objects.equals(mallName, that.mallName) &&
				Objects.equals(materialUrl, that.materialUrl) &&
				Objects.equals(salesTip, that.salesTip) &&
				Objects.equals(searchId, that.searchId) &&
				Objects.equals(sharePeopleUserId, that.sharePeopleUserId) &&
				Objects.equals(goodsDetailUrls, that.goodsDetailUrls) &&
				Objects.equals(goodsGalleryUrls, that.goodsGalleryUrls) &&
				Objects.equals(couponShareUrl, that.couponShareUrl) &&
				Objects.equals(promotionUrl, that.promotionUrl) &&
				Objects.equals(couponId, that.couponId) &&
				Objects.equals(promotionRate, that.promotionRate) &&
				Objects.equals(destUrl, that.destUrl);
	}

	@Override
	public int hashCode() {
		// Hashes exactly the fields that equals compares, so equal beans give equal hashes; the
		// order here differs from equals, which does not affect that consistency. Objects.hash
		// boxes each value into an array and counts a null as 0.
		return Objects.hash(bestBuyPrice, channel, productChannel, couponDiscount, couponEndTime, couponStartTime, couponStartDate, couponEndDate, couponMinOrderAmount, goodsDesc, goodsEvalCount, goodsId, goodsImageUrl, goodsName, goodsThumbnailUrl, hasCoupon, link, mallName, materialUrl, minGroupPrice, minNormalPrice, promotionAmount, salesTip, searchId, sharePeopleUserId, sharePromotionAmount, goodsDetailUrls, goodsGalleryUrls, couponShareUrl, promotionUrl, userType, couponId, promotionRate, marketPrice, destUrl);
	}
}
