/*
 * Provides one placeholder row for its own vlayout section, inflated from the free-order no-data
 * layout and laid out by the LayoutHelper passed in. The row has no data, so binding does nothing
 * and the count is fixed at one.
 */
package com.umeng.biz_mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.umeng.biz_mine.R;

import org.jetbrains.annotations.NotNull;

public class FreeOrderEmptyAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private static final int LAYOUT_ID = R.layout.mine_free_order_item_nodata;


    private int mType = 0;
    Context mContext;
    private LayoutHelper mHelper;

    public FreeOrderEmptyAdapter(Context context, LayoutHelper helper, int types) {
        this.mContext = context;
        this.mHelper = helper;
        // Stored from the constructor. No method shown here reads it.
        mType = types;
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(LAYOUT_ID, parent, false);
        return new FreeOrderEmptyAdapter.ViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Always one row. Whether this section appears at all is decided by the code that adds the
        // adapter.
        return 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @Override
    public int getItemViewType(int position) {
        // One fixed type for the single placeholder row.
        return 2;
    }

    public static class ViewItemHolder extends RecyclerView.ViewHolder {
        ViewItemHolder(View itemView) {
            super(itemView);
        }
    }

}
