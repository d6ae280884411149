/*
 * Supplies a single fixed cell that inflates launcher_item_home_viewpager into a LoadMoreHolder.
 * On each bind it calls the holder's setData with null, because the adapter stores only its
 * context and layout helper.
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
import com.prisalin.biz_launcher.holder.LoadMoreHolder;

public class LoadMoreAdapter extends DelegateAdapter.Adapter<BaseItemHolder> {


    private Context mContext;
    private LayoutHelper mHelper;

    public LoadMoreAdapter(Context context, LayoutHelper helper) {
        this.mContext = context;
        this.mHelper = helper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The constructor's helper decides where this one cell is placed in the layout.
        return mHelper;
    }

    @NonNull
    @Override
    public BaseItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.launcher_item_home_viewpager, parent, false);
        return new LoadMoreHolder(inflate, mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseItemHolder holder, int position) {
        // No data is stored here, so the holder always receives null.
        holder.setData(null);

    }

    @Override
    public int getItemViewType(int position) {
        return 29;
    }

    @Override
    public int getItemCount() {
        // Always exactly one cell.
        return 1;
    }
}
