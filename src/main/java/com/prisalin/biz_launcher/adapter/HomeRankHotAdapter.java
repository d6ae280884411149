/*
 * Supplies a single fixed cell to a vlayout DelegateAdapter. The constructor's layout helper
 * places it, onCreateViewHolder inflates launcher_item_home_rank_hot into a HomeRankAdapterHolder,
 * and binding hands the holder nothing.
 */
package com.prisalin.biz_launcher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.umeng.biz_res_com.BaseItemHolder;
import com.prisalin.biz_launcher.R;
import com.prisalin.biz_launcher.holder.HomeRankAdapterHolder;

public class HomeRankHotAdapter extends DelegateAdapter.Adapter<BaseItemHolder> {


    private Context mContext;
    private LayoutHelper mHelper;


    public HomeRankHotAdapter(Context context, LayoutHelper helper) {
        this.mContext = context;
        this.mHelper = helper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the helper given to the constructor, so the caller decides how this one cell is
        // laid out.
        return mHelper;
    }

    @NonNull
    @Override
    public BaseItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.launcher_item_home_rank_hot, parent, false);
        // The context stored at construction is passed to the holder, not the parent's context.
        return new HomeRankAdapterHolder(inflate, mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseItemHolder holder, int position) {

    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same constant type, so each bind reuses holders created by
        // this adapter.
        return 23;
    }

    @Override
    public int getItemCount() {
        // Always exactly one cell; no data source changes this count.
        return 1;
    }
}
