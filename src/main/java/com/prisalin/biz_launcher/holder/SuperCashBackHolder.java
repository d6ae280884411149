/*
 * Renders one home-list row with a tappable header and a vertical list of cash-back goods, and
 * every item opens the same cash-back web page through the router. The constructor wires the
 * header click and installs an adapter with no data. setData then collapses the row for empty
 * input, or restores its margins and passes the goods list to the adapter. Binding each item loads
 * a rounded thumbnail, prefixes the goods name with a channel icon and sizes the price parts with
 * spans. It shows a cash-back line only for a positive amount and sets the coupon text.
 */
package com.prisalin.biz_launcher.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.biz_res_com.BaseItemHolder;
import com.umeng.biz_res_com.MyImageSpan;
import com.umeng.biz_res_com.bean.CommonGoodBean;
import com.youth.banner.util.BannerUtils;
import com.prisalin.biz_launcher.R;
import com.prisalin.commonsdk.net.IpController;
import com.prisalin.commonsdk.utils.YdUtils;
import com.prisalin.commonsdk.utils.image.RoundedCornersTransform;
import com.prisalin.commonservice.route.RouterUtils;

import java.util.List;

public class SuperCashBackHolder extends BaseItemHolder {

    private final RecyclerView recyclerView;

    //以下是返利模块内容
    private SuperCashBackAdapter superCashBackAdapter;
    /**
     * Last list given to setData; it is kept unchanged while the row is collapsed.
     */
    List<CommonGoodBean> largeCouponGoodsListBeans;

    public SuperCashBackHolder(View itemView, Context context) {
        super(itemView, context);

        // The header and each item lead to toSuperCashBackWebView.
        itemView.findViewById(R.id.cl_super_cashback_head_container).setOnClickListener(v -> toSuperCashBackWebView());

        recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_super_cashback);

        initRecyclerView();

    }


    /**
     * Same route and Bundle keys as the coupon row, but with activityType=1 in the URL and its own
     * title. Returns without navigating when YdUtils.isMulitClick() is true.
     */
    private void toSuperCashBackWebView() {
        if (YdUtils.isMulitClick()) {
            return;
        }
        String url = IpController.getNewH5Ip() + "h5/html/rebateCoupon.html?activityType=1";
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", "超级返");
        bundle.putInt("type", 3);
        RouterUtils.startActivity("/good/express_discount_activity", bundle);
    }


    private void initRecyclerView() {
        // Default LinearLayoutManager, so items stack vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        superCashBackAdapter = new SuperCashBackAdapter(null, context);
        recyclerView.setAdapter(superCashBackAdapter);
    }


    @Override
    public void setData(Object object) {
        // Null or empty input hides the row with zero height and margins, so it takes no space in
        // the parent list.
        if (EmptyUtils.isEmpty(object)) {
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            p.setMargins(0, 0, 0, 0);
            p.height = 0;
            itemView.setLayoutParams(p);
            itemView.setVisibility(View.GONE);
        } else {
            // Shows the row again with 10 dp on the top and sides, unlike the coupon row's
            // half-size top margin.
            itemView.setVisibility(View.VISIBLE);
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            int margins = SizeUtils.dp2px(10);
            p.setMargins(margins, margins, margins, 0);
            p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            itemView.setLayoutParams(p);

            // A value that is not a List throws ClassCastException here.
            largeCouponGoodsListBeans = (List<CommonGoodBean>) object;
            superCashBackAdapter.setData(largeCouponGoodsListBeans);
        }
    }

    /**
     * Adapter for the cash-back items; item size comes from the inflated layout, and no width is
     * set in code.
     */
    public static class SuperCashBackAdapter extends RecyclerView.Adapter<SuperCashBackAdapter.SuperCashBackItemHolder> {

        List<CommonGoodBean> data;
        Context mContext;

        private int widths;

        SuperCashBackAdapter(@Nullable List<CommonGoodBean> data, Context mContext) {
            this.data = data;
            this.mContext = mContext;
        }

        /**
         * Replaces the list and redraws all items; null shows none.
         */
        public void setData(List<CommonGoodBean> data) {
            this.data = data;
            notifyDataSetChanged();

        }

        @Override
        @NonNull
        public SuperCashBackItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.launcher_item_home_super_cashback_item, parent, false);
            SuperCashBackItemHolder viewHolder = new SuperCashBackItemHolder(contentView);
            return viewHolder;
        }

        @SuppressLint({"SetTextI18n", "RestrictedApi"})
        @Override
        public void onBindViewHolder(SuperCashBackItemHolder holder, final int position) {
            // data is non-null here because getItemCount reports zero items for null.
            CommonGoodBean commonGoodBean = data.get(position);

            // 10 dp rounded corners on all four corners; the memory cache stays enabled.
            RoundedCornersTransform transform = new RoundedCornersTransform(mContext, BannerUtils.dp2px(10));
            transform.setNeedCorner(true, true, true, true);
            RequestOptions requestOptions = new RequestOptions()
                    .transform(transform).skipMemoryCache(false);

            Glide.with(mContext).load(commonGoodBean.getGoodsThumbnailUrl()).apply(requestOptions).skipMemoryCache(false).into(holder.imageView);

            // Picks the icon drawn before the name. Channels 3 and 2 each have their own icon, and
            // channel 2 switches icon when the user type is 1. Channel 5 picks between two icons
            // by whether the user type is 0. Every other channel falls to the last icon.
            int channal = 0;
            if (commonGoodBean.getChannel() == 3) { //如果是唯品会的渠道
                channal = com.umeng.biz_res_com.R.drawable.biz_wph_icon;
            } else if (commonGoodBean.getChannel() == 2) {
                channal = com.umeng.biz_res_com.R.drawable.biz_jd_icon;
                if (commonGoodBean.getUserType() == 1) {
                    channal = com.umeng.biz_res_com.R.drawable.biz_jd_zy_icon;
                }
            } else if (commonGoodBean.getChannel() == 5) {
                if (commonGoodBean.getUserType() == 0) {
                    channal = com.umeng.biz_res_com.R.drawable.biz_tb_icon;
                } else {
                    channal = com.umeng.biz_res_com.R.drawable.biz_tm_icon;
                }

            } else {
                channal = com.umeng.biz_res_com.R.drawable.biz_pdd_icon;
            }

            // The second leading space keeps a gap between the icon and the name, since the span
            // below covers only index 0.
            SpannableString spannableStringTitle = new SpannableString("  " + commonGoodBean.getGoodsName());
            // 用渠道图标替换第一个字符
            MyImageSpan span = new MyImageSpan(mContext, channal);
            spannableStringTitle.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.tv_goods_name.setText(spannableStringTitle);

            //付款金额
            String lashouPirce = "¥" + YdUtils.m2YuanByInt(commonGoodBean.getBestBuyPrice(), false);  //券后价
            // Finds the decimal point that splits the price into integer and fraction parts; with
            // no point, the integer part runs to the end. For "¥12.50", point is 3, so "¥" is
            // drawn at 0.7×, "12" at 1.5× and ".50" at 1.0×. For "¥12", point equals the length,
            // so the last span covers an empty range.
            int point = lashouPirce.indexOf(".", 0);
            if (point == -1) {
                point = lashouPirce.length();
            }

            SpannableString spannableStringTaoPrice = new SpannableString(lashouPirce);
            RelativeSizeSpan sizeSpan02 = new RelativeSizeSpan(0.7f);
            RelativeSizeSpan sizeSpan03 = new RelativeSizeSpan(1.5f);
            RelativeSizeSpan sizeSpan04 = new RelativeSizeSpan(1.0f);
            spannableStringTaoPrice.setSpan(sizeSpan02, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringTaoPrice.setSpan(sizeSpan03, 1, point, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            if (point != -1) {
                spannableStringTaoPrice.setSpan(sizeSpan04, point, lashouPirce.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            holder.tv_lashou_price.setText(spannableStringTaoPrice);

            // The cash-back text is always set and then shown only when the amount is above zero.
            // Both branches set visibility, so a recycled item never keeps a stale state.
            TextView tv = holder.tv_cash_back;
            SpanUtils spanUtils = new SpanUtils().append("返现约").append(YdUtils.m2YuanByInt(commonGoodBean.getPromotionAmount(), false)).setBold().
                    append("元");
            tv.setText(spanUtils.create());

            if (commonGoodBean.getPromotionAmount() > 0) {
                tv.setVisibility(View.VISIBLE);
            } else {
                tv.setVisibility(View.GONE);
            }


            // The coupon text is set for every item, whatever the cash-back amount.
            holder.tv_discounts_content.setText(YdUtils.m2YuanByIntForInt(commonGoodBean.getCouponDiscount(), false) + "元券");  //券额度

            setListener(holder, position);


            // Every item opens the same cash-back page regardless of position.
            holder.itemView.setOnClickListener(v -> toSuperCashBackWebView());
        }

        /**
         * Copy of the outer holder's navigation, needed because the static adapter has no outer
         * instance to call it through.
         */
        private void toSuperCashBackWebView() {
            if (YdUtils.isMulitClick()) {
                return;
            }
            String url = IpController.getNewH5Ip() + "h5/html/rebateCoupon.html?activityType=1";
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putString("title", "超级返");
            bundle.putInt("type", 3);
            RouterUtils.startActivity("/good/express_discount_activity", bundle);
        }


        @Override
        public int getItemCount() {
            // Zero items while data is null.
            return data != null ? data.size() : 0;
        }

        private void setListener(SuperCashBackItemHolder holder, final int pos) {

        }

        /**
         * Caches the five views bound for each item, so binding does no view lookups.
         */
        private static class SuperCashBackItemHolder extends RecyclerView.ViewHolder {

            private final ImageView imageView;  //商品图片
            private final TextView tv_goods_name; //商品名称
            private final TextView tv_lashou_price;   //券后价
            private final TextView tv_cash_back;  //返现金额
            private final TextView tv_discounts_content;    //优惠券

            SuperCashBackItemHolder(@NonNull View itemView) {
                super(itemView);

                imageView = (ImageView) itemView.findViewById(R.id.iv_goods);
                tv_goods_name = (TextView) itemView.findViewById(R.id.tv_goods_name);
                tv_lashou_price = (TextView) itemView.findViewById(R.id.tv_lashou_price);
                tv_discounts_content = (TextView) itemView.findViewById(R.id.tv_discounts_content);
                tv_cash_back = (TextView) itemView.findViewById(R.id.tv_cash_back);


            }
        }
    }
}
