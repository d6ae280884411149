/*
 * Shows one hint cell whose content depends on a single boolean. setViewVisible stores the flag
 * and notifies, which rebinds the cell and passes the flag to the MineRecommonedPromptHolder. The
 * flag is false until setViewVisible is first called.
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
import com.prisalin.biz_launcher.holder.MineRecommonedPromptHolder;

/**
 * 介绍:  猜你喜欢提示语内容
 **/
public class MineRecommonedPromptAdapter extends DelegateAdapter.Adapter<BaseItemHolder> {


    private Context mContext;
    private LayoutHelper mHelper;
    /**
     * Holds the view most recently inflated by onCreateViewHolder.
     */
    private View view;
    /**
     * Defaults to false, so the holder first receives false.
     */
    private boolean visivle;

    public MineRecommonedPromptAdapter(Context context, LayoutHelper helper) {
        this.mContext = context;
        this.mHelper = helper;
    }

    public void setViewVisible(boolean visivle) {
        this.visivle=visivle;
        // The notify is what makes the holder receive the new flag, because the flag only reaches
        // it through onBindViewHolder.
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @NonNull
    @Override
    public BaseItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.launcher_item_mine_prompt, parent, false);
        return new MineRecommonedPromptHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseItemHolder holder, int position) {
        // The boolean is autoboxed and passed to the holder as its data object.
        holder.setData(visivle);
    }

    @Override
    public int getItemViewType(int position) {
        return 102;
    }

    @Override
    public int getItemCount() {

        // Always exactly one cell; the flag changes the content, not the count.
        return 1;
    }

}
