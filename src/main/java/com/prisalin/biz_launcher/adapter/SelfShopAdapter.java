/*
 * Shows shop tiles that each hold a single image, loaded with Glide using 5dp rounded corners and
 * a cross-fade. A tap copies the tile's fields into a HomeAdsBean ConfigListBean and passes it to
 * YdRouterUtils.doAction. The adapter works inside a plain RecyclerView through the two-argument
 * constructor, as in SelectShopSelfAdapter's holder, or as a vlayout section when a LayoutHelper
 * is given. setRecords replaces the list and addRecords appends to it, and both trigger a full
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.biz_res_com.YdRouterUtils;
import com.umeng.biz_res_com.bean.HomeAdsBean;
import com.umeng.biz_res_com.bean.SelfSelectionInfoBean;
import com.youth.banner.util.BannerUtils;
import com.prisalin.biz_launcher.R;
import com.prisalin.biz_launcher.bean.FleetinListResBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SelfShopAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private static final int LAYOUT_ID = R.layout.launcher_select_shop_item;
    private FleetinListListener mListener;
    private String unit = "¥";
    DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Held by reference and allowed to be null, in which case the adapter shows no items.
     */
    private List<SelfSelectionInfoBean.DataBean.SelfSelectShopListBean> records;
    Context mContext;
    private LayoutHelper mHelper;


    /**
     * Leaves mHelper null, so onCreateLayoutHelper returns null; this form suits a plain
     * RecyclerView rather than a vlayout host.
     */
    public SelfShopAdapter(@Nullable List<SelfSelectionInfoBean.DataBean.SelfSelectShopListBean> data, Context context) {
        records = data;
        mContext = context;
    }

    public SelfShopAdapter(@Nullable List<SelfSelectionInfoBean.DataBean.SelfSelectShopListBean> data, Context context, LayoutHelper helper) {
        records = data;
        mContext = context;
        mHelper = helper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LAYOUT_ID, parent, false);
        return new RecyclerViewItemHolder(view);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null entry returns early, so the holder keeps whatever image and click listener it
        // last had.
        if (records.get(position) == null) {
            return;
        }
        // The cast holds because onCreateViewHolder only ever creates RecyclerViewItemHolder.
        final RecyclerViewItemHolder fleetHolder = (RecyclerViewItemHolder) holder;
        String url = records.get(position).getImageUrl();
        // With an empty url no load is started, and any pending load and current image are cleared.
        if (!TextUtils.isEmpty(url)) {
            // The radius is converted to pixels, e.g. 5dp at density 2 gives 10px corners.
            RoundedCorners roundedCorners = new RoundedCorners((int) BannerUtils.dp2px(5));
            RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).transform(roundedCorners);
            Glide.with(mContext)
                    .load(url)
                    .apply(options)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(fleetHolder.mImageView);
        } else {
            Glide.with(mContext).clear(fleetHolder.mImageView);
            fleetHolder.mImageView.setImageDrawable(null);
        }
        fleetHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // doAction takes a ConfigListBean, so the shop item's routing fields are copied
                // one by one into a new bean on every tap.
                HomeAdsBean.DataBean.ConfigListBean configListBean = new HomeAdsBean.DataBean.ConfigListBean();

                // The item is looked up when tapped, by the position captured when the row was
                // bound.
                SelfSelectionInfoBean.DataBean.SelfSelectShopListBean itemBean = records.get(position);
                configListBean.setChannelId(itemBean.getChannel());
                configListBean.setForwardTitle(itemBean.getForwardTitle());
                configListBean.setForwardUrl(itemBean.getForwardUrl());
                configListBean.setImageUrl(itemBean.getImageUrl());
                configListBean.setMiniAppId(itemBean.getMiniAppId());
                configListBean.setNeedLogin(itemBean.isNeedLogin());
                configListBean.setModuleType(itemBean.getModuleType());
                configListBean.setPageType(itemBean.getPageType());
                configListBean.setTerminalType(itemBean.getTerminalType());
                configListBean.setTitle(itemBean.getTitle());
                configListBean.setWeight(itemBean.getWeight());
                configListBean.setTrackName(itemBean.getTrackName());
                YdRouterUtils.doAction(configListBean, mContext);
            }
        });
    }

    /**
     * Accepts null, which empties the list; the whole list is redrawn.
     */
    public void setRecords(List<SelfSelectionInfoBean.DataBean.SelfSelectShopListBean> recordsBeans) {
        records = recordsBeans;
        notifyDataSetChanged();
    }

    /**
     * Null input is ignored; a missing list is created first, and the new items are appended to
     * the stored list in place, which also changes any list the caller passed in earlier.
     */
    public void addRecords(List<SelfSelectionInfoBean.DataBean.SelfSelectShopListBean> recordsBeans) {
        if (recordsBeans == null) {
            return;
        }
        if (records == null) {
            records = new ArrayList<>();
        }
        records.addAll(recordsBeans);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list yields zero items.
        return records == null ? 0 : records.size();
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
        // One constant type for every tile, so all tiles share one holder layout and can reuse
        // each other's holders.
        return 5;
    }

    private class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
        private ImageView mImageView;

        RecyclerViewItemHolder(View itemView) {
            super(itemView);
            // The tile's only bound view is its image; clicks go on the whole item view.
            mImageView = itemView.findViewById(R.id.iv_goods);

        }

    }


    /**
     * 回调接口
     */
    public interface FleetinListListener {
        void itemClick(FleetinListResBean.DataBean.RecordsBean record);

        void navClick(FleetinListResBean.DataBean.RecordsBean record);
    }

}
