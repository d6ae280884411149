/*
 * A LinearLayout that inflates a goods item layout and binds one CommonGoodBean into it. The
 * constructor chain inflates the layout and caches its child views, so setDate can be called any
 * time after construction. setDate picks a channel icon to place before the title, builds a
 * struck-through original price and a price with scaled digits, and fills coupon, cashback,
 * monthly sales and shop name. init() switches the item into a compact form: share area hidden,
 * single-line title, shop name shown. Each setDate call rewrites every bound view, so a recycled
 * view shows only the latest bean.
 */
package com.umeng.biz_res_com.wedget;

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
import com.prisalin.commonsdk.utils.YdUtils;

/**
 * 剪切版控件
 */
public class ClipGoodsItemView extends LinearLayout {
    /**
     * Child views looked up once by initView; they are null until the constructor has finished.
     */
    TextView tv_home_goods_content;
    TextView tv_home_original_cost;
    TextView tv_home_discounts_content;
    TextView tv_price_yuan;
    TextView tv_home_sell_volume;
    TextView tv_home_back_money;
    LinearLayout img_home_share;
    private TextView tv_shop_name;
    ImageView mImageView;
    /**
     * Bean from the most recent setDate call.
     */
    CommonGoodBean _bean;
    private ConstraintLayout cl_share;
    ConstraintLayout llReducce;
    Context context;

    public ClipGoodsItemView(Context context) {
        this(context, null);
    }

    public ClipGoodsItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipGoodsItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflated without attaching, then added explicitly, so the inflated root becomes this
        // layout's single child.
        View view = LayoutInflater.from(context).inflate(R.layout.biz_clip_goods__item, this, false);
        addView(view);
        initView(view);
        initListener();
    }


    /**
     * 设置数据
     *
     * @param commonGoodBean
     */
    public void setDate(CommonGoodBean commonGoodBean) {
        _bean = commonGoodBean;
        int id = 0;

        // Icon by channel: 3 uses biz_wph_icon; 2 uses biz_jd_icon, or biz_jd_zy_icon when
        // userType is 1; 5 uses biz_tb_icon for userType 0 and biz_tm_icon otherwise; any other
        // channel falls back to biz_pdd_icon.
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
        // Two leading spaces: the image span replaces only character 0, and character 1 stays as a
        // gap between the icon and the name.
        SpannableString spannableString_title = new SpannableString("  " + _bean.getGoodsName());
        MyImageSpan imageSpan = new MyImageSpan(context, id);
        spannableString_title.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_home_goods_content.setText(spannableString_title);
        // 购物上价格显示
        String strTmp;
        // Original price source: channel 3 uses the market price; channel 1 uses the group price
        // when it is above zero, else the normal price; all others use the normal price. Example:
        // channel 1 with group price 0 falls back to the normal price.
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
        // Splits the price at the first dot. If the conversion gives "¥12.50", then "¥" is drawn
        // at 0.7, "12" at 1.3 and ".50" at 0.9. With no dot, tmDex becomes the length, so the 1.3
        // span covers every digit and the 0.9 span covers nothing.
        int tmDex = str.indexOf(".", 0);
        if (tmDex == -1)
            tmDex = str.length();
        SpannableString spannableString_tao_price = new SpannableString(str);
        RelativeSizeSpan sizeSpan02 = new RelativeSizeSpan(0.7f);
        RelativeSizeSpan sizeSpan03 = new RelativeSizeSpan(1.3f);
        RelativeSizeSpan sizeSpan04 = new RelativeSizeSpan(0.9f);

        spannableString_tao_price.setSpan(sizeSpan02, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString_tao_price.setSpan(sizeSpan03, 1, tmDex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        if (tmDex != -1)
            spannableString_tao_price.setSpan(sizeSpan04, tmDex, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


        tv_price_yuan.setText(spannableString_tao_price);

        // setBold applies to the amount just appended, so only the number is bold between the two
        // text parts.
        SpanUtils spanUtils = new SpanUtils()
                .append("返现约").append(YdUtils.m2YuanByInt(_bean.getPromotionAmount(), false))
                .setBold().append("元");
        tv_home_back_money.setText(spanUtils.create());

        // The cashback line is shown only for a positive promotion amount; zero or negative hides
        // it.
        if (_bean.getPromotionAmount() > 0) {
            tv_home_back_money.setVisibility(VISIBLE);
        } else {
            tv_home_back_money.setVisibility(GONE);
        }

        // A numeric tip of 0 or less shows nothing, a positive number shows "月销:" plus the tip,
        // and a tip that does not parse as an int is shown as is by the catch branch. Example: "0"
        // gives blank, "1.2万" is shown.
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

        // Channel 3 always hides the coupon block; other channels show it whenever the coupon
        // discount is nonzero.
        if (_bean.getChannel() == 3) {
            llReducce.setVisibility(GONE);
        } else if (_bean == null || _bean.getCouponDiscount() != 0) {
            llReducce.setVisibility(VISIBLE);

        } else {
            llReducce.setVisibility(GONE);
        }

        tv_shop_name.setText(_bean.getMallName());

    }


    private void initListener() {
        img_home_share.setOnClickListener(v -> {
        });
    }

    private void initView(View view) {
        tv_home_goods_content = view.findViewById(R.id.tv_home_goods_content);
        tv_home_original_cost = view.findViewById(R.id.tv_home_original_cost);
        tv_home_discounts_content = view.findViewById(R.id.tv_home_discounts_content);
        tv_price_yuan = view.findViewById(R.id.tv_price_yuan);
        tv_home_sell_volume = view.findViewById(R.id.tv_home_sell_volume);
        tv_home_back_money = view.findViewById(R.id.tv_home_back_money);
        tv_shop_name = view.findViewById(R.id.tv_shop_name);

        img_home_share = view.findViewById(R.id.img_home_share);
        cl_share = view.findViewById(R.id.cl_share);
        llReducce = view.findViewById(R.id.cons_reduce);
    }

    /**
     * Switches the item to its compact form; call it after construction, since it uses the cached
     * child views.
     */
    public void init() {
        cl_share.setVisibility(GONE);
        tv_home_goods_content.setMaxLines(1);
        tv_shop_name.setVisibility(VISIBLE);
    }
}
