/*
 * Supplies a single fixed cell to a vlayout DelegateAdapter. It inflates launcher_item_home_user
 * into a HomeUserAdapterHolder and, on each bind, calls the holder's setData with null, because
 * this adapter keeps no data to hand over.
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
import com.prisalin.biz_launcher.holder.HomeUserAdapterHolder;

public class HomeUserAdapter extends DelegateAdapter.Adapter<BaseItemHolder> {


    private Context mContext;
    private LayoutHelper mHelper;

    public HomeUserAdapter(Context context, LayoutHelper helper) {
        this.mContext = context;
        this.mHelper = helper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the helper given to the constructor; the caller owns the placement of this cell.
        return mHelper;
    }

    @NonNull
    @Override
    public BaseItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.launcher_item_home_user, parent, false);
        return new HomeUserAdapterHolder(inflate, mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseItemHolder holder, int position) {
        // Null is passed on every bind, so any content must come from how the holder itself
        // handles a null value.
        holder.setData(null);
    }

    @Override
    public int getItemViewType(int position) {
        return 24;
    }

    @Override
    public int getItemCount() {
        // Always exactly one cell.
        return 1;
    }
}
