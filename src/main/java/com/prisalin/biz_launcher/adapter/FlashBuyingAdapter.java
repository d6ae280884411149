/*
 * Lists hot goods as image-and-price cards, either under a vlayout DelegateAdapter or, through the
 * two-argument constructor, in a plain RecyclerView. Each bind fills the price, sales tip and a
 * rounded-corner image from the record at that position. A tap on the card routes to the goods
 * detail screen with only the record's channel and goods id. The record list may be null, which
 * shows zero rows; setRecords replaces it and addRecords appends to it, and both trigger a full
 * refresh.
 */
package com.prisalin.biz_launcher.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.biz_res_com.YdRouterUtils;
import com.umeng.biz_res_com.bean.CommonGoodBean;
import com.umeng.biz_res_com.bean.SelfSelectionInfoBean;
import com.youth.banner.util.BannerUtils;
import com.prisalin.biz_launcher.R;
import com.prisalin.biz_launcher.bean.FleetinListResBean;
import com.prisalin.commonsdk.utils.YdUtils;
import com.prisalin.commonsdk.utils.image.RoundedCornersTransform;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

//秒杀商品列表
public class FlashBuyingAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private static final int LAYOUT_ID = R.layout.launcher_self_buying_item;
    private String unit = "¥";
    DecimalFormat df = new DecimalFormat("0.00");
    private List<SelfSelectionInfoBean.DataBean.HotGoodsListBean> records;
    Context mContext;
    private LayoutHelper mHelper;
    private FleetinListListener mListener;

    /**
     * Leaves mHelper null, so onCreateLayoutHelper returns null; FlashBuyingSelfAdapter uses this
     * form and attaches the adapter straight to a RecyclerView.
     */
    public FlashBuyingAdapter(@Nullable List<SelfSelectionInfoBean.DataBean.HotGoodsListBean> records, Context context) {
        this.records = records;
        this.mContext = context;

    }

    public FlashBuyingAdapter(@Nullable List<SelfSelectionInfoBean.DataBean.HotGoodsListBean> records, Context context, LayoutHelper helper) {
        this.records = records;
        this.mContext = context;
        mHelper = helper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LAYOUT_ID, parent, false);
        RecyclerViewItemHolder holder = new RecyclerViewItemHolder(view);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null record is skipped, so the recycled holder keeps whatever it showed before.
        if (records.get(position) == null) {
            return;
        }
        RecyclerViewItemHolder fleetHolder = (RecyclerViewItemHolder) holder;
        String price = records.get(position).getBestBuyPrice() + "";
        if (!TextUtils.isEmpty(price)) {
            String priceAfterDis = YdUtils.m2YuanStr(price, false);
            fleetHolder.mTvOriginPrice.setText(priceAfterDis);
        }
        Object salesTip = records.get(position).getSalesTip();
        // A missing sales tip shows as "0": null becomes "", and the empty string is then replaced
        // by "0".
        String saleTips = salesTip == null ? "" : salesTip + "";
        fleetHolder.mTvSaleCount.setText(TextUtils.isEmpty(saleTips) ? "0" : saleTips + "");
        // Prefers the thumbnail and falls back to the full image when the thumbnail is null or
        // empty.
        String url = records.get(position).getGoodsThumbnailUrl();
        if (TextUtils.isEmpty(url)) {
            url = records.get(position).getGoodsImageUrl();
        }
        // The corner radius is 5dp converted to pixels, and all four corners are rounded.
        RoundedCornersTransform transform = new RoundedCornersTransform(mContext, BannerUtils.dp2px(5));
        //设置圆角的方向，如果是四周都是圆角，如果只有上边两个角是圆角，改为 transform.setNeedCorner(true,true,false,false);
        transform.setNeedCorner(true, true, true, true);
        RequestOptions options = new RequestOptions().transform(transform);
        Glide.with(mContext).load(url).apply(options).into(fleetHolder.mImageView);
        // The lambda reads the record at the bind-time position when tapped and copies only
        // channel and goods id into the bean sent to the detail route.
        fleetHolder.itemView.setOnClickListener(v -> {
            CommonGoodBean commonGoodBean = new CommonGoodBean();
            commonGoodBean.setChannel(records.get(position).getChannel());
            commonGoodBean.setGoodsId(records.get(position).getGoodsId());
            YdRouterUtils.toDeail(commonGoodBean);
        });

    }

    public void setRecords(List<SelfSelectionInfoBean.DataBean.HotGoodsListBean> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    /**
     * Appends in place: when records already holds a list, that same list object grows, so a list
     * passed to the constructor or setRecords is extended too. A null argument is ignored, and a
     * null list is first replaced by an empty ArrayList.
     */
    public void addRecords(List<SelfSelectionInfoBean.DataBean.HotGoodsListBean> records) {
        if (records == null) {
            return;
        }
        if (this.records == null) {
            this.records = new ArrayList<SelfSelectionInfoBean.DataBean.HotGoodsListBean>();
        }
        this.records.addAll(records);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be created before any data arrives.
        if (records == null) {
            return 0;
        }
        return records.size();

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    public void setListener(FleetinListListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports the same view type, 5.
        return 5;
    }

    private class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
        private ImageView mImageView;
        private TextView mTvSaleCount;
        private TextView mTvOriginPrice;

        RecyclerViewItemHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.iv_goods);
            mTvOriginPrice = itemView.findViewById(R.id.tv_price);
            mTvSaleCount = itemView.findViewById(R.id.tv_sale);
        }
    }

    public interface FleetinListListener {
        void itemClick(FleetinListResBean.DataBean.RecordsBean bean);

        void navClick(FleetinListResBean.DataBean.RecordsBean bean);
    }

}
