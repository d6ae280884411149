/*
 * Binds one CommonGoodBean into a goods row: a rounded thumbnail, the name led by a channel icon,
 * a struck-through price, a discount price text and an action button. The button's text and
 * background depend on whether the current time has reached mStartTime, with both compared as
 * formatted strings. The adapter creates each holder with mStartTime and calls setData on every
 * bind, so every view is set again when a row is reused.
 */
package com.umeng.biz_mine.tlj;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.biz_mine.R;
import com.umeng.biz_res_com.BaseItemHolder;
import com.umeng.biz_res_com.MyImageSpan;
import com.umeng.biz_res_com.bean.CommonGoodBean;
import com.youth.banner.util.BannerUtils;
import com.prisalin.commonsdk.utils.YdUtils;
import com.prisalin.commonsdk.utils.image.RoundedCornersTransform;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TaoLjGoodsHolder extends BaseItemHolder {

    private TextView mTvName;
    private TextView mTvDiscount;
    private TextView mTvOrginal;
    public  TextView mTvBtn;
    private ImageView mImageView;
    public  String mStartTime = "";
    public TaoLjGoodsHolder(View itemView, Context context ,String startTime) {
        super(itemView, context);
        mImageView = itemView.findViewById(R.id.ivSelf);
        mTvName   = itemView.findViewById(R.id.tv_home_goods_content);
        mTvDiscount   = itemView.findViewById(R.id.tv_tlj_discounts);
        mTvOrginal   = itemView.findViewById(R.id.tv_home_back_money);
        mTvBtn    = itemView.findViewById(R.id.btn);
        mStartTime = startTime;
    }

    @Override
    public  void setData(Object object){
        CommonGoodBean bean = (CommonGoodBean) object;
         String iconUrl = bean.getGoodsThumbnailUrl();
        // When the thumbnail URL is null or empty, the full image URL is loaded instead.
        if (TextUtils.isEmpty(bean.getGoodsThumbnailUrl())) {
            iconUrl = bean.getGoodsImageUrl();
        }
        int radius = BannerUtils.dp2px(10.0F);
        RoundedCornersTransform transform =  new RoundedCornersTransform(context, radius);
        // All four corners are rounded with a radius of 10 dp converted to pixels.
        transform.setNeedCorner(true, true, true, true);
        RequestOptions options = new RequestOptions()
                .transform(transform)
                .skipMemoryCache(false);
        Glide.with(context).asBitmap().load(iconUrl).apply(options).skipMemoryCache(false).into(mImageView);

        // Channel 2 switches to a second icon when userType is 1; channel 5 picks one icon for
        // userType 0 and another for any other value; every channel other than 2, 3 and 5 gets the
        // last icon.
        int iconRes = 0;
        if (bean.getChannel() == 3) {
            iconRes = com.umeng.biz_res_com.R.drawable.biz_wph_icon;
        } else if (bean.getChannel() == 2) {
            iconRes = com.umeng.biz_res_com.R.drawable.biz_jd_icon;
            if (bean.getUserType() == 1) {
                iconRes = com.umeng.biz_res_com.R.drawable.biz_jd_zy_icon;
            }
        } else if (bean.getChannel() == 5) {
            if (bean.getUserType() == 0) {
                iconRes = com.umeng.biz_res_com.R.drawable.biz_tb_icon;
            } else {
                iconRes = com.umeng.biz_res_com.R.drawable.biz_tm_icon;
            }
        } else {
            iconRes = com.umeng.biz_res_com.R.drawable.biz_pdd_icon;
        }
        // The two leading spaces make room for the icon: the image span covers index 0 only, and
        // the second space separates the icon from the name.
        SpannableString spannableString_title = new SpannableString("  " + bean.getGoodsName());
        MyImageSpan imageSpan = new MyImageSpan(context, iconRes);
        spannableString_title.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvName.setText(spannableString_title);

        String pricey;
        int channel = bean.getChannel();
        if (channel == 3) {
            pricey = "¥" + YdUtils.m2YuanByInt(bean.getMarketPrice(), false);
        } else if (channel == 1) {
            // For channel 1, a group price of zero or less counts as absent. For example,
            // minGroupPrice 0 falls back to minNormalPrice.
            if (bean.getMinGroupPrice() <=0){
                pricey = "¥" + YdUtils.m2YuanByInt(bean.getMinNormalPrice(), false);
            }else {
                pricey = "¥" + YdUtils.m2YuanByInt(bean.getMinGroupPrice(), false);
            }
        } else {
            pricey = "¥" + YdUtils.m2YuanByInt(bean.getMinNormalPrice(), false);
        }
        mTvOrginal.setText(pricey);
        // OR-ing adds the strike-through without clearing the paint's other flags.
        mTvOrginal.getPaint().setFlags(mTvOrginal.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线

        String tmPrice = YdUtils.m2YuanByInt(0, false) + "元抢";
        SpannableString s1 = new SpannableString(tmPrice);
        RelativeSizeSpan R01 = new RelativeSizeSpan(1f);//占字体的倍数
        RelativeSizeSpan R02 = new RelativeSizeSpan(0.6f);
        // The last two characters are drawn at 0.6 of the text size and everything before them at
        // normal size.
        s1.setSpan(R01, 0, s1.length() - 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        s1.setSpan(R02, s1.length() - 2, s1.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mTvDiscount.setText(s1);

        boolean state = false;
        // A null or empty mStartTime leaves state false, so the button shows its waiting text and
        // grey background.
        if (!TextUtils.isEmpty(mStartTime)) {
            Date curDate =  new  Date(System.currentTimeMillis());//获取当前时间
            String time= simpleDateFormat.format(curDate);
            // This pattern's fields are fixed-width, zero-padded and ordered from largest to
            // smallest, so string order matches time order, provided mStartTime uses the same
            // pattern. Equal times count as started.
            if (time.compareTo(mStartTime) >= 0) {
                state = true;
            } else {
                state = false;
            }
        }
        if (state) {
            mTvBtn.setText("复制淘口令");
            mTvBtn.setBackground(context.getResources().getDrawable(R.drawable.biz_tao_li_jin_item_select));
        } else {
            mTvBtn.setBackground(context.getResources().getDrawable(R.drawable.biz_shape_20_747474));
            mTvBtn.setText("待抢购");
        }

    }

    /**
     * Set up with the other field initialisers during construction, before setData can run, even
     * though it is declared below it.
     */
    SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");



}
