/*
 * Renders one goods entry as a compound view: the constructor inflates the item layout, caches its
 * child views, then wires the share button, and setDate fills the texts from a CommonGoodBean.
 * Most display choices branch on the bean's channel number. The channel picks the title icon, the
 * source of the struck-through original price, which of two cash-back labels shows and whether the
 * coupon block shows. The bean stored by setDate is shared state: the share click reads it later,
 * so it is always the last bean bound.
 */
package com.umeng.biz_res_com.wedget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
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

public class SelfGoodsListItemView extends LinearLayout {
    Context context;

    TextView tv_home_goods_content, tv_home_original_cost, tv_home_discounts_content, tv_price_yuan,
            tv_home_back_money, tv_home_sell_volume,tv_home_back_money1;

    LinearLayout img_home_share;
    private ConstraintLayout cl_share;
    ImageView mImageView;

    /**
     * Set only by setDate; the share click listener reads it at click time, so it is null until
     * the first setDate call.
     */
    CommonGoodBean _bean;

    ConstraintLayout llReducce ;

    public SelfGoodsListItemView(Context context) {
        this(context, null);
    }

    public SelfGoodsListItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelfGoodsListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflating with attachToRoot false and then calling addView keeps the layout's own root,
        // so the item sits one level inside this LinearLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.biz_self_goods_list_item, this, false);
        addView(view);
        // initView must run before initListener, because the listener is set on img_home_share,
        // which initView looks up.
        initView(view);
        initListener();
    }

    /**
     * The bean must be non-null, since its channel is read at once; call this on every rebind,
     * because each label text and visibility is set here anew.
     */
    public void setDate(CommonGoodBean commonGoodBean) {
        _bean = commonGoodBean;
        int id;
        // Channel picks the icon: 3 and 2 have their own, 2 switches to a variant when userType is
        // 1, 5 chooses by userType 0 or not, and any other channel, 1 included, falls to the last
        // drawable.
        if (_bean.getChannel() == 3) {
            id = R.drawable.biz_wph_icon;
        }else if( _bean.getChannel() == 2) {
            id = R.drawable.biz_jd_icon;
            if (_bean.getUserType() == 1 ) {
                id = R.drawable.biz_jd_zy_icon;
            }
        }
        else if(_bean.getChannel() == 5) {
            if (_bean.getUserType() == 0 ) {
                id = R.drawable.biz_tb_icon;
            }else {
                id = R.drawable.biz_tm_icon;
            }
        }
        else{
            id = R.drawable.biz_pdd_icon;
        }
        SpannableString spannableString_title = new SpannableString("  "+_bean.getGoodsName());//开头的空格是渠道图标的占位字符
        MyImageSpan imageSpan = new MyImageSpan(context, id);
        // The span covers only index 0, so the first space is drawn as the icon and the second
        // stays as a gap before the name.
        spannableString_title.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_home_goods_content.setText(spannableString_title);


        // 中划线
        String str;
        // Channel 3 shows the market price; channel 1 prefers the minimum group price and falls
        // back to the normal price when that is zero or negative; other channels use the normal
        // price.
        if (_bean.getChannel() == 3) {
            str = "原价¥" + YdUtils.m2YuanByInt(_bean.getMarketPrice(),false);
        }else if (_bean.getChannel() == 1){
            if (_bean.getMinGroupPrice() <= 0) {
                str = "原价¥" + YdUtils.m2YuanByInt(_bean.getMinNormalPrice(), false);
            } else {
                str = "原价¥" + YdUtils.m2YuanByInt(_bean.getMinGroupPrice(), false);
            }
        }else {
            str = "原价¥"+YdUtils.m2YuanByInt(_bean.getMinNormalPrice(),false);
        }
        SpannableString spannableString_original_price = new SpannableString(str);
        StrikethroughSpan strikethroughSpan_original_price = new StrikethroughSpan();
        // The strike runs over the whole string, the 原价 label included.
        spannableString_original_price.setSpan(strikethroughSpan_original_price, 0, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_home_original_cost.setText(spannableString_original_price);

        tv_home_discounts_content.setText(YdUtils.m2YuanByIntForInt(_bean.getCouponDiscount(),false)+"元");

        String tmPrice = "¥" + YdUtils.m2YuanByInt(_bean.getBestBuyPrice(),false);
        // dex splits the price into integer and fraction parts. For a string like ¥12.50 dex is 3:
        // the ¥ at index 0 is drawn at 0.7x, 12 at 1.5x and .50 at normal size. With no dot dex
        // becomes the length, so the whole number is enlarged and the last span covers an empty
        // range.
        int dex = tmPrice.indexOf(".", 0);
        if(dex == -1){
            dex = tmPrice.length();
        }
        SpannableString spannableString_tao_price = new SpannableString(tmPrice);
        RelativeSizeSpan sizeSpan02 = new RelativeSizeSpan(0.7f);
        RelativeSizeSpan sizeSpan03 = new RelativeSizeSpan(1.5f);
        RelativeSizeSpan sizeSpan04 = new RelativeSizeSpan(1.0f);
        spannableString_tao_price.setSpan(sizeSpan02, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString_tao_price.setSpan(sizeSpan03, 1, dex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        if(dex != -1){
            spannableString_tao_price.setSpan(sizeSpan04, dex, tmPrice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tv_price_yuan.setText(spannableString_tao_price);

        SpanUtils fansCountSp = new SpanUtils().append("返现约").append(YdUtils.m2YuanByInt(_bean.getPromotionAmount(), false)).setBold().append("元");
        tv_home_back_money.setText(fansCountSp.create());

        // The two cash-back labels carry the same text and exclude each other: this one shows for
        // a positive amount on channels other than 3, the second one only on channel 3.
        if (_bean.getPromotionAmount() > 0 && _bean.getChannel() != 3) {
            tv_home_back_money.setVisibility(VISIBLE);
        } else {
            tv_home_back_money.setVisibility(GONE);
        }

        SpanUtils fansCountSp1 = new SpanUtils().append("返现约").append(YdUtils.m2YuanByInt(_bean.getPromotionAmount(), false)).setBold().append("元");
        tv_home_back_money1.setText(fansCountSp1.create());

        if (_bean.getPromotionAmount() > 0 && _bean.getChannel() == 3) {
            tv_home_back_money1.setVisibility(VISIBLE);
        } else {
            tv_home_back_money1.setVisibility(GONE);
        }

        // A tip that parses to zero or less leaves the text blank; one that doesn't parse as an
        // integer, such as text with a unit, is still shown after the 月销 prefix.
        if(!TextUtils.isEmpty(_bean.getSalesTip())){
           try {
               int sells = Integer.parseInt(_bean.getSalesTip());
               if(sells <=0) {
                   tv_home_sell_volume.setText("");
               }else {
                   tv_home_sell_volume.setText("月销:" + _bean.getSalesTip());
               }
           }catch (Exception e){
               tv_home_sell_volume.setText("月销:" + _bean.getSalesTip());
           }
        }else {
            tv_home_sell_volume.setText("");
        }

        // 判断是否显示 券
        if (_bean.getChannel() == 3) {
            // On channel 3 the coupon block is hidden, and the first cash-back label is hidden
            // again, matching what was set above.
            tv_home_back_money.setVisibility(GONE);
            llReducce.setVisibility(View.GONE);
        }else {
            if (_bean != null && _bean.getCouponDiscount() == 0) {
                // Elsewhere the coupon block appears only when the discount is non-zero.
                llReducce.setVisibility(View.GONE);
            } else {
                llReducce.setVisibility(VISIBLE);
            }
        }
    }

    private void initListener() {
        // The lambda reads _bean when clicked, not when attached, so it always shares the most
        // recently bound bean.
        img_home_share.setOnClickListener(v -> {
            ShareController.showShareDialog(_bean);
        });
    }

    /**
     * Looks up each child once; setDate relies on these lookups finding their views, so the layout
     * must contain each id used there.
     */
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
