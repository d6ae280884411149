/*
 * Provides a single flash-sale section row for a vlayout DelegateAdapter. The row's flashBuyingAll
 * container opens an in-app web page for the product module when tapped. It is shown only while
 * the adapter's mdatas list is non-empty. The row's holder keeps its own goods list and, through
 * setMdatas, builds a horizontal inner RecyclerView driven by a FlashBuyingAdapter.
 */
package com.prisalin.biz_launcher.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.umeng.biz_res_com.ExpressDiscountWebActivity;
import com.umeng.biz_res_com.bean.SelfSelectionInfoBean;
import com.prisalin.biz_launcher.R;
import com.prisalin.commonsdk.net.IpController;

import java.util.ArrayList;
import java.util.List;

public class FlashBuyingSelfAdapter extends DelegateAdapter.Adapter<FlashBuyingSelfAdapter.HomeIndicatorHolder> {

    /**
     * Only read to decide the section's visibility; it starts empty, so the section stays hidden
     * until this list holds items.
     */
    List<SelfSelectionInfoBean.DataBean.HotGoodsListBean> mdatas = new ArrayList<>();

    private LayoutHelper mHelper;
    private Context mContext;

    public FlashBuyingSelfAdapter(Context context, LayoutHelper helper) {
        mContext = context;
        mHelper = helper;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @NonNull
    @Override
    public HomeIndicatorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.launcher_self_flash_buying_item, parent, false);
        return new HomeIndicatorHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeIndicatorHolder holder, int position) {
        // Null and empty lists both hide the container with GONE, so it takes no space in the
        // layout.
        holder.mConstraintLayout.setVisibility(mdatas == null || mdatas.size() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * When is is true, collapses the item to zero height with no margins; otherwise it expands it
     * to MATCH_PARENT height with 10dp left and right margins. The cast expects the item's layout
     * params to be RecyclerView.LayoutParams.
     */
    private void setItemView(View itemView, boolean is) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        lp.height = (is ? 0 : ViewGroup.LayoutParams.MATCH_PARENT);
        if (is) {
            lp.setMargins(0, 0, 0, 0);
        } else {
            int with = SizeUtils.dp2px(10f);
            lp.setMargins(with, 0, with, 0);
        }
        itemView.setLayoutParams(lp);
    }

    @Override
    public int getItemViewType(int position) {
        return 21;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public static class HomeIndicatorHolder extends RecyclerView.ViewHolder {
        private final RecyclerView mRecyclerView;
        private ConstraintLayout mConstraintLayout;
        private FlashBuyingAdapter mFlashBuyingAdapter;
        /**
         * Separate from the adapter's mdatas: this list feeds the inner FlashBuyingAdapter, while
         * the outer one only controls visibility.
         */
        List<SelfSelectionInfoBean.DataBean.HotGoodsListBean> mdatas = new ArrayList<>();

        public HomeIndicatorHolder(@NonNull View itemView) {
            super(itemView);
            mRecyclerView = itemView.findViewById(R.id.recyclerView);
            mConstraintLayout = itemView.findViewById(R.id.flashBuyingAll);
            mConstraintLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The page URL is the H5 host from IpController followed by a fixed path; the
                    // title is empty and the type is 4.
                    bundle.putString("url", IpController.getNewH5Ip() + "h5/html/productModule.html");
                    bundle.putString("title", "");
                    bundle.putInt("type", 4);
                    ActivityUtils.startActivity(bundle, ExpressDiscountWebActivity.class);
                }
            });


        }

        private void initRecycle() {
            // Each call builds a new FlashBuyingAdapter over the current mdatas, so the inner list
            // shows whatever list was passed most recently to setMdatas.
            mFlashBuyingAdapter = new FlashBuyingAdapter(mdatas, itemView.getContext());

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
            mRecyclerView.setLayoutManager(linearLayoutManager);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerView.setAdapter(mFlashBuyingAdapter);
            mFlashBuyingAdapter.notifyDataSetChanged();
        }

        public void setMdatas(List<SelfSelectionInfoBean.DataBean.HotGoodsListBean> data) {
            // Exceptions thrown while swapping the list or rebuilding the inner RecyclerView are
            // printed and swallowed, not passed on to the caller.
            try {
                mdatas = data;
                initRecycle();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
