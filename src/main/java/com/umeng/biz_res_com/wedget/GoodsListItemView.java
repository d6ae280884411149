/*
 * A LinearLayout that inflates a coupon goods list item and binds one CommonGoodBean into it. The
 * constructor chain inflates the layout, caches its child views and wires the share button, so
 * setDate can follow at any time. setDate picks a channel icon for the title, builds a
 * struck-through original price and a price with scaled digits, and fills coupon and monthly
 * sales. It also fills two alternative cashback labels and a share label. The share click reads
 * _bean when it fires, so it always acts on whichever bean setDate stored last.
 */
package com.umeng.biz_res_com.wedget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.SpanUtils;
import com.umeng.biz_res_com.MyImageSpan;
import com.umeng.biz_res_com.R;
import com.umeng.biz_res_com.bean.CommonGoodBean;
import com.umeng.biz_res_com.utils.ShareController;
import com.prisalin.commonsdk.utils.YdUtils;

/**
 * 好券精选列表
 */
public class GoodsListItemView extends LinearLayout {
    /**
     * Child views found by initView; the two cashback views hold the same text and setDate makes
     * at most one of them visible.
     */
    TextView tv_home_goods_content;
    TextView tv_home_original_cost;
    TextView tv_home_discounts_content;
    TextView tv_price_yuan;
    TextView tv_home_sell_volume;
    TextView tv_home_back_money;
    TextView tv_home_back_money1;
    TextView img_home_share;
    ImageView mImageView;
    /**
     * Bean from the latest setDate; the share click listener reads it at click time.
     */
    CommonGoodBean _bean;
    private LinearLayout cl_share;
    ConstraintLayout llReducce;
    Context context;

    public GoodsListItemView(Context context) {
        this(context, null);
    }

    public GoodsListItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.biz_goods_list_item, this, false);
        addView(view);
        initView(view);
        initListener();
    }


    /**
     * 设置商品数据
     *
     * @param commonGoodBean
     */
    @SuppressLint("SetTextI18n")
    public void setDate(CommonGoodBean commonGoodBean) {
        _bean = commonGoodBean;
        int id = 0;

        // Same channel-to-icon mapping as the other goods item views: 3, 2 with a userType 1
        // variant, 5 split on userType 0, and a fallback icon for everything else.
        if (_bean.getChannel() == 3) {
            id = R.drawable.biz_wph_icon;
        } else if (_bean.getChannel() == 2) {
            id = R.drawable.biz_jd_icon;
            if (_bean.getUserType() == 1) {
                id = R.drawable.biz_jd_zy_icon;
            }
        } else if (_bean.getChannel() == 5) {
            if (_bean.getUserType() == 0) {
                id = R.drawable.biz_tb_icon;
            } else {
                id = R.drawable.biz_tm_icon;
            }
        } else {
            id = R.drawable.biz_pdd_icon;
        }
        // The image span covers only the first of the two leading spaces; the second stays as a
        // gap before the name.
        SpannableString spannableString_title = new SpannableString("  " + _bean.getGoodsName());
        MyImageSpan imageSpan = new MyImageSpan(context, id);
        spannableString_title.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_home_goods_content.setText(spannableString_title);
        // 购物上价格显示
        String strTmp;
        // Channel 1 prefers the group price and falls back to the normal price when the group
        // price is 0 or less; channel 3 uses the market price.
        if (_bean.getChannel() == 3) {
            strTmp = "原价¥" + YdUtils.m2YuanByInt(_bean.getMarketPrice(), false);
        } else if (_bean.getChannel() == 1) {
            if (_bean.getMinGroupPrice() <= 0) {
                // 拼单价为 0
                strTmp = "原价¥" + YdUtils.m2YuanByInt(_bean.getMinNormalPrice(), false);
            } else {
                strTmp = "原价¥" + YdUtils.m2YuanByInt(_bean.getMinGroupPrice(), false);
            }
        } else {
            strTmp = "原价¥" + YdUtils.m2YuanByInt(_bean.getMinNormalPrice(), false);
        }
        SpannableString spannableString_original_price = new SpannableString(strTmp);

        StrikethroughSpan strikethroughSpan_original_price = new StrikethroughSpan();
        spannableString_original_price.setSpan(strikethroughSpan_original_price, 0, strTmp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        tv_home_original_cost.setText(spannableString_original_price);

        tv_home_discounts_content.setText(YdUtils.m2YuanByIntForInt(_bean.getCouponDiscount(), false) + "元");

        String str = "¥" + YdUtils.m2YuanByInt(_bean.getBestBuyPrice(), false);
        // If the conversion gives "¥9.90", then "¥" is drawn at 0.7, "9" at 1.5 and ".90" at 1.0.
        // Without a dot, tmDex equals the length, so the middle span takes all digits and the last
        // span is empty.
        int tmDex = str.indexOf(".", 0);
        if (tmDex == -1)
            tmDex = str.length();
        SpannableString spannableString_tao_price = new SpannableString(str);
        RelativeSizeSpan sizeSpan02 = new RelativeSizeSpan(0.7f);
        RelativeSizeSpan sizeSpan03 = new RelativeSizeSpan(1.5f);
        RelativeSizeSpan sizeSpan04 = new RelativeSizeSpan(1.0f);

        spannableString_tao_price.setSpan(sizeSpan02, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString_tao_price.setSpan(sizeSpan03, 1, tmDex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        if (tmDex != -1)
            spannableString_tao_price.setSpan(sizeSpan04, tmDex, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


        tv_price_yuan.setText(spannableString_tao_price);

        SpanUtils spanUtils = new SpanUtils()
                .append("返现约").append(YdUtils.m2YuanByInt(_bean.getPromotionAmount(), false))
                .setBold().append("元");
        tv_home_back_money.setText(spanUtils.create());

        // The two cashback labels are mutually exclusive: this one is for positive amounts on
        // channels other than 3, and tv_home_back_money1 is for positive amounts on channel 3. A
        // zero amount hides both.
        if (_bean.getPromotionAmount() > 0 && (_bean.getChannel() != 3)) {
            tv_home_back_money.setVisibility(VISIBLE);
        } else {
            tv_home_back_money.setVisibility(GONE);
        }
        SpanUtils spanUtils1 = new SpanUtils()
                .append("返现约").append(YdUtils.m2YuanByInt(_bean.getPromotionAmount(), false))
                .setBold().append("元");

        tv_home_back_money1.setText(spanUtils1.create());
        if (_bean.getPromotionAmount() > 0 && (_bean.getChannel() == 3)) {
            tv_home_back_money1.setVisibility(VISIBLE);
        } else {
            tv_home_back_money1.setVisibility(GONE);
        }
        // Numeric tips of 0 or less show blank, positive ones show with the "月销:" prefix, and text
        // that does not parse as an int is shown unchanged.
        if (!TextUtils.isEmpty(_bean.getSalesTip())) {
            try {
                int saleNum = Integer.parseInt(_bean.getSalesTip());
                if (saleNum <= 0) {
                    tv_home_sell_volume.setText("");
                } else
                    tv_home_sell_volume.setText("月销:" + _bean.getSalesTip());
            } catch (Exception e) {
                tv_home_sell_volume.setText("月销:" + _bean.getSalesTip());

            }
        } else {
            tv_home_sell_volume.setText("");
        }

        // For channel 3 the non-channel-3 cashback label and the coupon block are hidden whatever
        // the amounts; other channels show the coupon block only when the discount is nonzero.
        if (_bean.getChannel() == 3) {
            tv_home_back_money.setVisibility(View.GONE);
            llReducce.setVisibility(GONE);
        } else if (_bean == null || _bean.getCouponDiscount() != 0) {
            llReducce.setVisibility(VISIBLE);

        } else {
            llReducce.setVisibility(GONE);
        }

        // A share amount of exactly 0 shows the points text, and any other value shows the
        // converted amount. Example: a nonzero amount yields "分享赚¥" followed by the converted
        // figure.
        img_home_share.setText(_bean.getSharePromotionAmount() == 0 ? "分享赚积分" :
                "分享赚¥" + YdUtils.m2YuanByInt(_bean.getSharePromotionAmount(), false));
    }


    private void initListener() {
        // Passes the current _bean when clicked, so a click before any setDate passes null.
        img_home_share.setOnClickListener(v -> ShareController.showShareDialog(_bean));
    }

    private void initView(View view) {
        tv_home_goods_content = view.findViewById(R.id.tv_home_goods_content);
        tv_home_original_cost = view.findViewById(R.id.tv_home_original_cost);
        tv_home_discounts_content = view.findViewById(R.id.tv_home_discounts_content);
        tv_price_yuan = view.findViewById(R.id.tv_price_yuan);
        tv_home_sell_volume = view.findViewById(R.id.tv_home_sell_volume);

        tv_home_back_money = view.findViewById(R.id.tv_home_back_money);
        tv_home_back_money1 = view.findViewById(R.id.tv_home_back_money1);
        img_home_share = view.findViewById(R.id.img_home_share);
        cl_share = view.findViewById(R.id.cl_share);
        llReducce = view.findViewById(R.id.cons_reduce);
    }
}
