/*
 * Supplies one fixed placeholder row, inflated from launcher_fragment_fleetin_no_date, to a
 * vlayout DelegateAdapter using the LayoutHelper passed in; the row carries no data and binding
 * sets nothing on it.
 */
package com.prisalin.biz_launcher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.prisalin.biz_launcher.R;

public class FleetinListDataEmptyAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private static final int LAYOUT_ID = R.layout.launcher_fragment_fleetin_no_date;
    Context mContext;
    private LayoutHelper mHelper;


    public FleetinListDataEmptyAdapter(Context context, LayoutHelper helper) {
        mContext = context;
        mHelper = helper;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(LAYOUT_ID, parent, false);
        return new ViewItemHolder(view);
    }

    @Override
    public int getItemCount() {
        // The row count is always exactly one, independent of any list.
        return 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @Override
    public int getItemViewType(int position) {
        // Reports view type 2 for its only row, the same constant that DataEmptyAdapter returns.
        return 2;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Binding only casts the holder, since the layout's content is static.
        ViewItemHolder recyclerViewHolder = (ViewItemHolder) holder;


    }


    /**
     * Keeps no view references, because nothing in the row is bound.
     */
    public static class ViewItemHolder extends RecyclerView.ViewHolder {

        ViewItemHolder(View view) {
            super(view);
        }
    }


}
