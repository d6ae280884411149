/*
 * Binds one goods row: a rounded thumbnail, name, coupon value, cashback line and price, with the
 * price's currency sign drawn smaller. It also sizes the button row from the current screen width
 * on every bind. All work happens in setData.
 */
package com.prisalin.biz_launcher.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.biz_res_com.BaseItemHolder;
import com.umeng.biz_res_com.bean.CommonGoodBean;
import com.umeng.biz_res_com.wedget.GoodsListItemView;
import com.youth.banner.util.BannerUtils;
import com.prisalin.biz_launcher.R;
import com.prisalin.commonsdk.utils.AndroidUtil;
import com.prisalin.commonsdk.utils.AppManager;
import com.prisalin.commonsdk.utils.YdUtils;
import com.prisalin.commonsdk.utils.image.RoundedCornersTransform;

public class SelfGoodsListAdapterHolder extends BaseItemHolder {
    private GoodsListItemView goodsListItemView;
    /**
     * Holds the item from the most recent setData call.
     */
    CommonGoodBean _bean;
    ImageView img_home_goods;
    TextView tv_home_goods_content, tv_home_back_money, tv_home_discounts_content;
    TextView tv_price_yuan;
    private LinearLayout mLlBtn;
    private ConstraintLayout mConReduce;

    /**
     * The extra int is not stored; construction is the same as the two-argument form.
     */
    public SelfGoodsListAdapterHolder(View itemView, Context context, int isvideo) {
        this(itemView, context);
    }

    public SelfGoodsListAdapterHolder(View itemView, Context context) {
        super(itemView, context);
        img_home_goods = itemView.findViewById(R.id.ivSelf);
        tv_home_goods_content = itemView.findViewById(R.id.tv_home_goods_content);
        tv_home_back_money = itemView.findViewById(R.id.tv_home_back_money);
        tv_home_discounts_content = itemView.findViewById(R.id.tv_home_discounts_content);
        tv_price_yuan = itemView.findViewById(R.id.tv_price);
        mLlBtn = itemView.findViewById(R.id.ll_btn);
        mConReduce = itemView.findViewById(R.id.cons_reduce);
        initListener();
    }

    void initListener() {

    }


    @SuppressLint("SetTextI18n")
    @Override
    public void setData(Object object) {
        // The item comes from the base holder's getBean(), not from the argument, and is cast to
        // CommonGoodBean.
        _bean = (CommonGoodBean) getBean();
        String iconUrl = _bean.getGoodsThumbnailUrl();
        // Falls back to the full image URL when the thumbnail URL is empty.
        if (TextUtils.isEmpty(_bean.getGoodsThumbnailUrl())) {
            iconUrl = _bean.getGoodsImageUrl();
        }
        // Rounds all four corners with a 10 dp radius.
        RoundedCornersTransform transform = new RoundedCornersTransform(context, BannerUtils.dp2px(10));
        transform.setNeedCorner(true, true, true, true);
        RequestOptions options = new RequestOptions().transform(transform).skipMemoryCache(false);
        Glide.with(context).
                asBitmap().load(iconUrl).
                apply(options).skipMemoryCache(false).into(img_home_goods);

        tv_home_goods_content.setText(_bean.getGoodsName() + "");
        // 优惠券面值，如果是0就不显示
        tv_home_discounts_content.setText(YdUtils.m2YuanByIntForInt(_bean.getCouponDiscount(), false) + "元");
        // The coupon text is set in every case, but its container is shown only for a discount
        // above 0.
        mConReduce.setVisibility(_bean.getCouponDiscount() > 0 ? View.VISIBLE : View.GONE);
        //返现 返现多少
        tv_home_back_money.setText(new SpanUtils().append("返现约").append(YdUtils.m2YuanByInt(_bean.getPromotionAmount(), false)).setBold().append("元").create());
        //根据最佳购买价格 显示
        String bestBuyPrice = "¥" + YdUtils.m2YuanByInt(_bean.getBestBuyPrice(), false);
        SpannableString spannableString = new SpannableString(bestBuyPrice);
        RelativeSizeSpan sizeSpan01 = new RelativeSizeSpan(0.6f);
        RelativeSizeSpan sizeSpan02 = new RelativeSizeSpan(1.0f);
        // For "¥12.50", index 0 ("¥") is drawn at 0.6 of the text size, and the span from 1 to
        // length−1 keeps normal size.
        spannableString.setSpan(sizeSpan01, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(sizeSpan02, 1, spannableString.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv_price_yuan.setText(spannableString);

        ViewGroup.LayoutParams layoutParams = mLlBtn.getLayoutParams();
        // Example: a 1080 px screen at 3× density gives width 1080 − 540 = 540 and height
        // (int)(540 × 33 / 195 + 0.5) = 91.
        int screenWidth = AndroidUtil.getScreenSize(AppManager.getAppManager().currentActivity()).x;
        int width = screenWidth - SizeUtils.dp2px(180);
        int height = (int) (width * 33d / 195d + 0.5);
        layoutParams.width = width;
        layoutParams.height = height;
        mLlBtn.setLayoutParams(layoutParams);
    }

}
