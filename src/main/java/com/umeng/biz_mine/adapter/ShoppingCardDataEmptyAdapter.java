/*
 * Always shows exactly one placeholder row: the empty-state layout with its description text set
 * to "暂无记录". The text is written once when the view is created, so binding has nothing to do. The
 * row is arranged by the helper passed to the constructor, and the type argument is only stored.
 */
package com.umeng.biz_mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.umeng.biz_mine.R;

import org.jetbrains.annotations.NotNull;

public class ShoppingCardDataEmptyAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private static final int LAYOUT_ID = R.layout.mine_shopingcard_fragment_empty;

    Context mContext;
    private final int type;
    private LayoutHelper mHelper;

    public ShoppingCardDataEmptyAdapter(Context context, LayoutHelper layoutHelper,int type) {
        this.mContext = context;
        this.mHelper = layoutHelper;
        this.type = type;

    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the layout's params are resolved against it, and false leaves
        // attaching the view to RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(LAYOUT_ID, parent, false);
        TextView mTv = itemView.findViewById(R.id.tv_desc);
        // The text is set at creation rather than at bind time; since there is only one row with
        // one view type, the view keeps this text for its lifetime.
        String text = "暂无记录";
        mTv.setText(text);

        ViewItemHolder viewItemHolder = new ViewItemHolder(itemView);
        return viewItemHolder;
    }

    @Override
    public int getItemCount() {
        // The count is fixed at one and does not depend on any data.
        return 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @Override
    public int getItemViewType(int position) {
        // The placeholder row always reports the same fixed view type.
        return 2;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // The cast is the only step; the row has no per-position data to bind.
        ViewItemHolder mViewItemHolder = ((ViewItemHolder) holder);
    }

    /**
     * 自定义一个ViewHolder
     */
    public static class ViewItemHolder extends RecyclerView.ViewHolder {


        /**
         * The holder keeps nothing beyond the item view, since the text was set in
         * onCreateViewHolder.
         */
        ViewItemHolder(View itemView) {
            super(itemView);
        }
    }

}
