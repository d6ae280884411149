/*
 * Shows a horizontal strip of discounted goods whose header and every item open the same
 * large-coupon H5 page through the router. setData collapses the row to zero height when its data
 * is empty; otherwise it restores the margins and hands the list to a nested adapter. The adapter
 * splits the screen width into four equal item widths, loads each rounded thumbnail with Glide,
 * and builds a price span with the best price and a struck-out reference price, dropping the
 * reference price when the text would be wider than an item.
 */
package com.prisalin.biz_launcher.holder;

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

public class LargeCouponHolder extends BaseItemHolder {


    private final RecyclerView recyclerView;

    List<CommonGoodBean> largeCouponGoodsListBeans;

    private LargeCouponAdapter largeCouponAdapter;

    public LargeCouponHolder(View itemView, Context context) {
        super(itemView, context);
        View cl_container = itemView.findViewById(R.id.cl_large_coupon_head_container);
        cl_container.setOnClickListener(v -> {
            toLargeCouponWebView();
        });
        recyclerView = itemView.findViewById(R.id.rv_large_coupon);

        initRecyclerView();

    }

    /**
     * Ignores rapid repeat taps, then opens the coupon page built from the configured H5 host with
     * activityType=0 and type 3.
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

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Starts with a null list so getItemCount is 0 until setData fills it.
        largeCouponAdapter = new LargeCouponAdapter(null, context);
        recyclerView.setAdapter(largeCouponAdapter);

    }

    @Override
    public void setData(Object object) {


        // Empty data shrinks the row to zero height, clears its margins and hides it, so a
        // recycled row leaves no gap.
        if (EmptyUtils.isEmpty(object)) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            layoutParams.height = 0;
            itemView.setLayoutParams(layoutParams);
            itemView.setVisibility(View.GONE);
            return;
        }

        itemView.setVisibility(View.VISIBLE);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        int margin = SizeUtils.dp2px(10);
        // Side and top margins of 10dp go back on every bind, since an earlier empty bind may have
        // cleared them.
        layoutParams.setMargins(margin, margin, margin, 0);
        layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
        itemView.setLayoutParams(layoutParams);


        // Unchecked cast: the object must be a List of CommonGoodBean, or a ClassCastException
        // surfaces where elements are read.
        largeCouponGoodsListBeans = (List<CommonGoodBean>) object;
        largeCouponAdapter.setData(largeCouponGoodsListBeans);


    }

    public static class LargeCouponAdapter extends RecyclerView.Adapter<LargeCouponAdapter.LargeCouponItemHolder> {

        List<CommonGoodBean> data;
        Context mContext;
        private int widths;

        LargeCouponAdapter(@Nullable List<CommonGoodBean> data, Context context) {
            this.data = data;
            this.mContext = context;
            // Four items plus three 10dp gaps fill the width less 40dp; on a 1080px screen at
            // density 3, 1080 - 120 - 90 = 870, and 870 / 4 = 217 in integer division.
            int w = AndroidUtil.getScreenSize(context).x - SizeUtils.dp2px(10) * 4 - SizeUtils.dp2px(10) * 3;
            widths = w / 4;
        }


        public void setData(List<CommonGoodBean> dataBeans) {
            this.data = dataBeans;

            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public LargeCouponItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.launcher_item_home_large_coupon_item, parent, false);
            LargeCouponItemHolder viewHolder = new LargeCouponItemHolder(itemView);
            return viewHolder;
        }


        @Override
        public void onBindViewHolder(LargeCouponItemHolder holder, int position) {
            CommonGoodBean dataBean = data.get(position);


            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.width = widths;
            // Only the first item has no left margin, so the three 10dp gaps sit between items.
            if (position == 0) {
                layoutParams.setMargins(0, 0, 0, 0);
            } else {
                layoutParams.setMargins(SizeUtils.dp2px(10), 0, 0, 0);
            }

            holder.itemView.setLayoutParams(layoutParams);


            RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(mContext, BannerUtils.dp2px(10));
            roundedCornersTransform.setNeedCorner(true, true, true, true);
            RequestOptions requestOptions = new RequestOptions()
                    .transform(roundedCornersTransform)
                    .skipMemoryCache(false);
            Glide.with(mContext)
                    .load(dataBean.getGoodsThumbnailUrl())
                    .apply(requestOptions)
                    .skipMemoryCache(false)
                    .into(holder.imageView);


            holder.itemView.setOnClickListener(v -> {
                toLargeCouponWebView();
            });

            holder.tvConpon.setText(YdUtils.m2YuanByIntForInt(dataBean.getCouponDiscount(), false) + "元券");

            String lashouPirce = YdUtils.m2YuanByInt(dataBean.getBestBuyPrice(), false);
            String buttomPrice;
            // Channel 1 uses the group price when it is above zero and the normal price otherwise,
            // channel 3 uses the market price, and every other channel uses the normal price.
            switch (dataBean.getChannel()) {
                case 1:
                    if (dataBean.getMinGroupPrice() <= 0) {
                        buttomPrice = YdUtils.m2YuanByInt(dataBean.getMinNormalPrice(), false);
                    } else {
                        buttomPrice = YdUtils.m2YuanByInt(dataBean.getMinGroupPrice(), false);
                    }
                    break;
                case 3:
                    buttomPrice = YdUtils.m2YuanByInt(dataBean.getMarketPrice(), false);
                    break;
                default:
                    buttomPrice = YdUtils.m2YuanByInt(dataBean.getMinNormalPrice(), false);
                    break;
            }


            // Best price in red after a small bold yen sign, then two spaces and the struck-out
            // grey reference price.
            SpanUtils sp = new SpanUtils()
                    .append("¥").setFontSize(8, true).setForegroundColor(0XFFF82E5B).setBold()
                    .append(lashouPirce).setForegroundColor(0XFFF82E5B).setFontSize(14, true)
                    .append("  ").append(buttomPrice).setForegroundColor(0XFFABABAB).setFontSize(11, true).setStrikethrough();
            holder.tvPrice.setText(sp.create());

            // The plain Paint measures the whole string at the TextView's own text size, ignoring
            // the smaller span sizes, and compares it with the fixed item width.
            Paint paint = new Paint();
            paint.setTextSize(holder.tvPrice.getTextSize());
            float width = paint.measureText(holder.tvPrice.getText().toString());
            // When too wide, the span is rebuilt without the reference price so the best price
            // stays whole.
            if(width > widths){
                SpanUtils sp2 = new SpanUtils()
                        .append("¥").setFontSize(8, true).setForegroundColor(0XFFF82E5B).setBold()
                        .append(lashouPirce).setForegroundColor(0XFFF82E5B).setFontSize(14, true);
                holder.tvPrice.setText(sp2.create());
            }

            setListener(holder, position);
        }

        /**
         * The adapter is a static nested class and cannot call the holder's instance method, so it
         * keeps its own copy with the same route and bundle.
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
            // A null list counts as zero items.
            return data != null ? data.size() : 0;
        }

        private void setListener(LargeCouponItemHolder holder, int pos) {

        }


        /**
         * Caches the thumbnail, coupon label and price views found once per inflated item.
         */
        private static class LargeCouponItemHolder extends RecyclerView.ViewHolder {

            private final ImageView imageView;

            private final TextView tvConpon;
            private final TextView tvPrice;

            LargeCouponItemHolder(@NonNull View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.iv_large_coupon_item);
                tvConpon = itemView.findViewById(R.id.tv_large_coupon_item);
                tvPrice = itemView.findViewById(R.id.tv_goods_price_des);
            }
        }
    }

}
