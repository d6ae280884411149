/*
 * Shows the self-selection page as a vertical list of rows, where each row is a ConfigListWarpBean
 * whose type picks a layout and a holder. The adapter keeps its own copy of the row list, taken in
 * the constructor and again in setmDataList, so a caller must call setmDataList after changing its
 * own list for the screen to follow. getItemViewType hands each row's type to onCreateViewHolder,
 * which inflates the matching layout. onBindViewHolder then fills the holder with that row's
 * payload, choosing by holder class rather than by type.
 */
package com.prisalin.biz_launcher.self;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.prisalin.biz_launcher.R;
import com.prisalin.biz_launcher.adapter.FlashBuyingSelfAdapter;
import com.prisalin.biz_launcher.adapter.SelectShopSelfAdapter;
import com.prisalin.biz_launcher.holder.BrandTitleHolder;
import com.prisalin.biz_launcher.holder.HeadImageHolder;

import java.util.ArrayList;

public class SelfMultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shallow copy owned by the adapter; null means no rows, which getItemCount reports as 0.
     */
    private ArrayList<SelfSelectionFragment.ConfigListWarpBean> mDataList;
    public SelfMultiTypeAdapter(ArrayList<SelfSelectionFragment.ConfigListWarpBean> dataList, Fragment fragment) {
        if (dataList != null) {
            // Copying means that later clear and add calls on the caller's list, as the fragment
            // makes on each response, do not change what is shown until setmDataList is called.
            this.mDataList = new ArrayList<>(dataList);
        } else {
            this.mDataList = null;
        }
    }

    public void setmDataList(ArrayList<SelfSelectionFragment.ConfigListWarpBean> dataList) {
        if (dataList == null) {
            // Reached only when both lists are null: nothing changes, so no redraw is requested.
            if (dataList == this.mDataList) {
                return;
            }
            this.mDataList = null;
        } else {
            this.mDataList = new ArrayList<>(dataList);
        }
        // Every other case redraws all rows, since no per-item change is computed.
        notifyDataSetChanged();
    }

    // 定义不同的视图类型常量
    public static final int TYPE_HEAD = 10;
    /**
     * These values are stored as ConfigListWarpBean.type and returned unchanged by
     * getItemViewType, so they must stay distinct.
     */
    public static final int TYPE_FLASHBUYING = 11;
    public static final int TYPE_SELECTSHOP = 12;
    public static final int TYPE_BRAND_TITLE = 13;

    @Override
    public int getItemViewType(int position) {
        // 根据位置决定视图类型
        SelfSelectionFragment.ConfigListWarpBean configListWarpBean = mDataList.get(position);
        return configListWarpBean.getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=null;
        Context context = parent.getContext();
        if (viewType == TYPE_HEAD){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.launcher_head_image_item,parent,false);
            return new HeadImageHolder(view ,context);
        }else if (viewType == TYPE_FLASHBUYING){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.launcher_self_flash_buying_item,parent,false);
            return new FlashBuyingSelfAdapter.HomeIndicatorHolder(view);
        }else if (viewType == TYPE_SELECTSHOP){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.launcher_self_select_shop_item,parent,false);
            return new SelectShopSelfAdapter.HomeIndicatorHolder(view);
        } else if (viewType == TYPE_BRAND_TITLE){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.launcher_self_brand_title_item,parent,false);
            return new BrandTitleHolder(view ,context);
        }else{
            // Any unknown type falls back to the head image layout; because binding goes by holder
            // class, such a row is then bound as a head row with its headImageUrl.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.launcher_head_image_item,parent,false);
            return new HeadImageHolder(view ,context);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int pos) {

        final SelfSelectionFragment.ConfigListWarpBean configListWarpBean = mDataList.get(pos);
        // The two HomeIndicatorHolder classes belong to different adapters, so each instanceof
        // check matches only the holder made for its own layout.
        if (viewHolder instanceof HeadImageHolder){
            HeadImageHolder largeCouponHolder = (HeadImageHolder) viewHolder;
            largeCouponHolder.setData(configListWarpBean.getHeadImageUrl());
        }else if (viewHolder instanceof FlashBuyingSelfAdapter.HomeIndicatorHolder){
            FlashBuyingSelfAdapter.HomeIndicatorHolder largeCouponHolder=(FlashBuyingSelfAdapter.HomeIndicatorHolder)viewHolder;
            largeCouponHolder.setMdatas(configListWarpBean.getFlashBuying());
        }else if (viewHolder instanceof SelectShopSelfAdapter.HomeIndicatorHolder){
            SelectShopSelfAdapter.HomeIndicatorHolder largeCouponHolder=(SelectShopSelfAdapter.HomeIndicatorHolder)viewHolder;
            largeCouponHolder.setMdatas(configListWarpBean.getShopList());
        }else if (viewHolder instanceof BrandTitleHolder){
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

}
