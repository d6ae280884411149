/*
 * Renders one home-list row with a tappable header and a horizontal strip of coupon goods cards,
 * and every card opens the same coupon web page through the router. The constructor wires the
 * header click and installs an adapter with no data. Later setData calls either collapse the row
 * or show it and hand the goods list to that adapter. The adapter sizes each card to a quarter of
 * the screen width after fixed gaps and loads a rounded thumbnail with Glide. It also builds a
 * styled price line, dropping the struck-through price when the line would not fit.
 */
package com.prisalin.biz_launcher.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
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
import com.umeng.biz_res_com.bean.CommonGoodBean;
import com.youth.banner.util.BannerUtils;
import com.prisalin.biz_launcher.R;
import com.prisalin.commonsdk.net.IpController;
import com.prisalin.commonsdk.utils.AndroidUtil;
import com.prisalin.commonsdk.utils.YdUtils;
import com.prisalin.commonsdk.utils.image.RoundedCornersTransform;
import com.prisalin.commonservice.route.RouterUtils;

import java.util.List;

public class SelfHolder extends BaseItemHolder {

    /**
     * Horizontal list inside this row; its adapter is created once in the constructor and reused
     * for every later setData call.
     */
    private final RecyclerView recyclerView;

    //以下是返利模块内容
    private LargeCouponAdapter largeCouponAdapter;
    /**
     * Last list passed to setData; an empty value collapses the row but leaves this field and the
     * adapter's items unchanged.
     */
    List<CommonGoodBean> largeCouponGoodsListBeans;

    public SelfHolder(View itemView, Context context) {
        super(itemView, context);

        // The header and every card lead to the same destination through toLargeCouponWebView.
        itemView.findViewById(R.id.cl_large_coupon_head_container).setOnClickListener(v -> toLargeCouponWebView());

        recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_large_coupon);

        // Must run after recyclerView is assigned, since it sets the layout manager and adapter on
        // it.
        initRecyclerView();

    }


    /**
     * Builds the URL from the host returned by IpController.getNewH5Ip() with activityType=0 and
     * passes it with a title and type 3 to the router path. Returns without navigating when
     * YdUtils.isMulitClick() is true.
     */
    private void toLargeCouponWebView() {
        if (YdUtils.isMulitClick()) {
            return;
        }
        String url = IpController.getNewH5Ip() + "h5/html/rebateCoupon.html?activityType=0";
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", "大额优惠券");
        bundle.putInt("type", 3);
        RouterUtils.startActivity("/good/express_discount_activity", bundle);
    }


    /**
     * The adapter starts with null data, which getItemCount turns into zero items until setData
     * supplies a list.
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        largeCouponAdapter = new LargeCouponAdapter(null, context);
        recyclerView.setAdapter(largeCouponAdapter);
    }


    @Override
    public void setData(Object object) {
        // A null or empty object collapses the row with zero height, zero margins and GONE, so it
        // leaves no gap in the parent list.
        if (EmptyUtils.isEmpty(object)) {
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            p.setMargins(0, 0, 0, 0);
            p.height = 0;
            itemView.setLayoutParams(p);
            itemView.setVisibility(View.GONE);
        } else {
            // Restores the row after an earlier collapse: 10 dp on the sides, half that on top,
            // and height back to wrap content.
            itemView.setVisibility(View.VISIBLE);
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            int margins = SizeUtils.dp2px(10);
            p.setMargins(margins, margins / 2, margins, 0);
            p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            itemView.setLayoutParams(p);

            // An object that is not a List throws ClassCastException here.
            largeCouponGoodsListBeans = (List<CommonGoodBean>) object;
            largeCouponAdapter.setData(largeCouponGoodsListBeans);
        }
    }

    /**
     * Adapter for the coupon cards; every card shares one width, computed once from the screen
     * size in the constructor.
     */
    public static class LargeCouponAdapter extends RecyclerView.Adapter<LargeCouponAdapter.LargeCouponItemHolder> {

        List<CommonGoodBean> data;
        Context mContext;

        private int widths;//每个子view的宽度
        LargeCouponAdapter(@Nullable List<CommonGoodBean> data, Context mContext) {
            this.data = data;
            this.mContext = mContext;

            // Screen width minus seven 10 dp gaps, split over four cards. With a 1080 px screen
            // and 10 dp = 30 px, this gives 1080 − 120 − 90 = 870, so widths = 217 px. The value
            // is fixed at construction, so a later change in screen size does not update it.
            int item_w = AndroidUtil.getScreenSize(mContext).x - SizeUtils.dp2px(10) * 4 - SizeUtils.dp2px(10) * 3;
            widths = item_w / 4;
        }

        /**
         * Replaces the list reference and redraws all items; null is allowed and shows zero items.
         */
        public void setData(List<CommonGoodBean> data) {
            this.data = data;
            notifyDataSetChanged();

        }

        @Override
        @NonNull
        public LargeCouponItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.launcher_item_home_large_coupon_item, parent, false);
            LargeCouponItemHolder viewHolder = new LargeCouponItemHolder(contentView);
            return viewHolder;
        }


        @SuppressLint({"SetTextI18n", "RestrictedApi"})
        @Override
        public void onBindViewHolder(LargeCouponItemHolder holder, final int position) {
            // position comes from getItemCount, so data is non-null here.
            CommonGoodBean commonGoodBean = data.get(position);

            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            // Forces each card to the shared width. The first card has no left margin and each
            // later card gets a 10 dp gap, which matches the three gaps taken out of the width.
            p.width = widths;
            if (position == 0) {
                p.setMargins(0, 0, 0, 0);
            } else {
                p.setMargins(SizeUtils.dp2px(10), 0, 0, 0);
            }
            holder.itemView.setLayoutParams(p);

            // Glide request with 10 dp rounded corners on all four corners; the memory cache stays
            // enabled.
            RoundedCornersTransform transform = new RoundedCornersTransform(mContext, BannerUtils.dp2px(10));
            transform.setNeedCorner(true, true, true, true);
            RequestOptions requestOptions = new RequestOptions()
                    .transform(transform).skipMemoryCache(false);

            Glide.with(mContext).load(commonGoodBean.getGoodsThumbnailUrl()).apply(requestOptions).skipMemoryCache(false).into(holder.imageView);


            // Each card opens the same page no matter which item is tapped.
            holder.itemView.setOnClickListener(v -> toLargeCouponWebView());

            //优惠券面额
            holder.tvConpon.setText(YdUtils.m2YuanByIntForInt(commonGoodBean.getCouponDiscount(), false) + "元券");

            String lashouPirce = YdUtils.m2YuanByInt(commonGoodBean.getBestBuyPrice(), false);  //券后价
            /**
             * 获取渠道价格
             */
            String bestPrice;
            // The struck-through comparison price depends on channel. Channel 3 uses the market
            // price. Channel 1 uses the minimum group price when it is above zero, and otherwise
            // the minimum normal price. Any other channel uses the minimum normal price.
            int channel = commonGoodBean.getChannel();
            if (channel == 3) { //如果是唯品会的渠道
                bestPrice = YdUtils.m2YuanByInt(commonGoodBean.getMarketPrice(), false); //原价
            } else if (channel == 1) {
                if (commonGoodBean.getMinGroupPrice() <= 0) {
                    bestPrice = YdUtils.m2YuanByInt(commonGoodBean.getMinNormalPrice(), false);  //原价
                } else {
                    bestPrice = YdUtils.m2YuanByInt(commonGoodBean.getMinGroupPrice(), false);  //原价
                }
            } else {
                bestPrice = YdUtils.m2YuanByInt(commonGoodBean.getMinNormalPrice(), false);   //原价
            }
            //交易金额
            SpanUtils spanUtils = new SpanUtils().append("¥").setFontSize(8, true).setForegroundColor(0xfff82e5b).setBold().
                    append(lashouPirce).setForegroundColor(0xfff82e5b).setFontSize(14, true).append("  ")
                    .append(bestPrice).setForegroundColor(0xffababab).setFontSize(11, true).setStrikethrough();
            // Shows the built line: small bold currency sign and after-coupon price, two spaces,
            // then the grey, smaller, struck-through comparison price.
            holder.tvPrice.setText(spanUtils.create());

            // Measures the plain text with a fresh Paint at the TextView's base size, ignoring the
            // per-span sizes, as an estimate of the line's width.
            Paint p2 = new Paint();
            p2.setTextSize(holder.tvPrice.getTextSize());
            float textWidth = p2.measureText(holder.tvPrice.getText().toString());
            // When the estimate exceeds the card width, the line is rebuilt with only the currency
            // sign and the after-coupon price.
            if (textWidth > widths) {
                spanUtils = new SpanUtils().append("¥").setFontSize(8, true).setForegroundColor(0xfff82e5b).setBold().
                        append(lashouPirce).setForegroundColor(0xfff82e5b).setFontSize(14, true);
                holder.tvPrice.setText(spanUtils.create());
            }

            setListener(holder, position);
        }


        /**
         * Same navigation as the outer holder's method; the static adapter has no outer instance
         * to call that one through, so it keeps its own copy.
         */
        private void toLargeCouponWebView() {
            if (YdUtils.isMulitClick()) {
                return;
            }
            String url = IpController.getNewH5Ip() + "h5/html/rebateCoupon.html?activityType=0";
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putString("title", "大额优惠券");
            bundle.putInt("type", 3);
            RouterUtils.startActivity("/good/express_discount_activity", bundle);
        }


        @Override
        public int getItemCount() {
            // Zero items while data is null.
            return data != null ? data.size() : 0;
        }

        private void setListener(LargeCouponItemHolder holder, final int pos) {

        }

        /**
         * Caches the image and the two text views from the card layout, so binding does no view
         * lookups.
         */
        private static class LargeCouponItemHolder extends RecyclerView.ViewHolder {


            private final ImageView imageView;
            private final TextView tvConpon;
            private final TextView tvPrice;

            LargeCouponItemHolder(@NonNull View itemView) {
                super(itemView);

                imageView = (ImageView) itemView.findViewById(R.id.iv_large_coupon_item);
                tvConpon = (TextView) itemView.findViewById(R.id.tv_large_coupon_item);
                tvPrice = (TextView) itemView.findViewById(R.id.tv_goods_price_des);


            }
        }
    }
}
