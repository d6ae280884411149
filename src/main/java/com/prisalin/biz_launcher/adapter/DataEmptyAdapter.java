/*
 * Supplies a single placeholder row to a vlayout DelegateAdapter, inflated from
 * launcher_fragment_no_date and laid out by the LayoutHelper passed in. The row holds one image,
 * iv_state, whose taps are forwarded to an optional UserDefinedListener. The listener can be set
 * before or after the row is bound, because it is looked up only when the tap happens.
 */
package com.prisalin.biz_launcher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.prisalin.biz_launcher.R;

public class DataEmptyAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private static final int LAYOUT_ID = R.layout.launcher_fragment_no_date;
    Context mContext;
    private LayoutHelper mHelper;
    private UserDefinedListener userDefinedListener;
    boolean userDefined;


    public DataEmptyAdapter(Context context, LayoutHelper helper) {
        mContext = context;
        mHelper = helper;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(LAYOUT_ID, parent, false);
        return new ViewItemHolder(view);
    }

    public void setUserDefinedListener(UserDefinedListener userDefinedListener) {
        this.userDefinedListener = userDefinedListener;
    }

    @Override
    public int getItemCount() {
        // The row count is always one, whatever the data elsewhere; this adapter keeps no data
        // list of its own.
        return 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @Override
    public int getItemViewType(int position) {
        return 2;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        ViewItemHolder recyclerViewHolder = (ViewItemHolder) holder;
        // Each bind installs a fresh listener, replacing one left by an earlier bind of a recycled
        // holder, and hands the row's own ImageView to the callback.
        recyclerViewHolder.iv_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps on the image do nothing.
                if (userDefinedListener != null) {
                    userDefinedListener.onclick(recyclerViewHolder.iv_state);
                }
            }
        });

    }


    public static class ViewItemHolder extends RecyclerView.ViewHolder {
        ImageView iv_state;

        public ViewItemHolder(View view) {
            super(view);
            iv_state = (ImageView) view.findViewById(R.id.iv_state);
        }
    }


    /**
     * Callback for taps on the placeholder image; it receives the tapped ImageView.
     */
    public interface UserDefinedListener {
        void onclick(ImageView iv);

    }

}
