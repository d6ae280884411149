/*
 * Lays out a fixed list of HomeStyleBean items in a vlayout grid, inflating
 * launcher_item_home_style for each one and leaving display to HoleStyleGridHelperAdapterHolder
 * through BaseItemHolder.setData.
 */
package com.prisalin.biz_launcher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.umeng.biz_res_com.BaseItemHolder;
import com.prisalin.biz_launcher.R;
import com.prisalin.biz_launcher.bean.HomeStyleBean;
import com.prisalin.biz_launcher.holder.HoleStyleGridHelperAdapterHolder;

import java.util.ArrayList;
import java.util.List;

public class HoleStyleGridHelperAdapter extends DelegateAdapter.Adapter<BaseItemHolder> {
    private List<HomeStyleBean> mData = new ArrayList<>();
    private Context mContext;
    private GridLayoutHelper mHelper;

    public HoleStyleGridHelperAdapter(Context context, List<HomeStyleBean> list, GridLayoutHelper helper) {
        mContext = context;
        // Copies the given items into its own list, so later changes to the caller's list are not
        // seen here; a null list makes addAll throw NullPointerException.
        mData.clear();
        mData.addAll(list);
        mHelper = helper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @Override
    public BaseItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.launcher_item_home_style, parent, false);
        // The holder receives the adapter's Context as well as the inflated view.
        return new HoleStyleGridHelperAdapterHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(BaseItemHolder holder, int position) {
        // Positions map one-to-one onto mData, the same list getItemCount reads.
        holder.setData(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every grid cell reports the same view type, 22.
        return 22;
    }

    private class RecyclerViewItemHolder extends RecyclerView.ViewHolder {

        public RecyclerViewItemHolder(View itemView) {
            super(itemView);
        }
    }
}
