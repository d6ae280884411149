/*
 * Shows a single header item for the hot recommendation section. A non-empty title is passed into
 * the holder's constructor; otherwise the holder is built without one. On bind, the holder
 * receives the visibility flag as its data. setViewVisible turns the flag on and notifies a change
 * so the header is bound again.
 */
package com.prisalin.biz_launcher.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.umeng.biz_res_com.BaseItemHolder;
import com.prisalin.biz_launcher.R;
import com.prisalin.biz_launcher.holder.HomeHotRecommondLayoutAdapterHolder;

/**
 * vlayout - single item
 */
public class HomeHotRecommondLayoutAdapter extends DelegateAdapter.Adapter<BaseItemHolder> {
    private Context mContext;
    private LayoutHelper mHelper;
    /**
     * False until setViewVisible runs; passed to the holder on every bind.
     */
    private boolean visivle;
    /**
     * Overwritten with each newly inflated header view.
     */
    private View view;
    private String title;

    public HomeHotRecommondLayoutAdapter(Context context, LayoutHelper mHelper ) {
        this.mContext = context;
        this.mHelper = mHelper;
    }

    public HomeHotRecommondLayoutAdapter(Context context, LayoutHelper mHelper ,String title) {
        this.mContext = context;
        this.mHelper = mHelper;
        this.title  = title;
    }
    public void setViewVisible(boolean visivle) {

        this.visivle = true;
        notifyDataSetChanged();

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @Override
    public BaseItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.launcher_item_home_hot_recommend, parent, false);
        // A null or zero-length title selects the holder constructor that takes no title.
        if(!TextUtils.isEmpty(this.title)){
            BaseItemHolder viewHolder = new HomeHotRecommondLayoutAdapterHolder(view, mContext,this.title);
            return viewHolder;
        }else {
            BaseItemHolder viewHolder = new HomeHotRecommondLayoutAdapterHolder(view, mContext);
            return viewHolder;
        }

    }

    @Override
    public void onBindViewHolder(BaseItemHolder holder, int position) {

        // The flag is autoboxed and passed as the holder's data object.
        holder.setData(visivle);

    }

    @Override
    public int getItemViewType(int position) {
            // Fixed view type for the header item.
            return 25;
    }


    @Override

    public int getItemCount() {
        // The header is always exactly one item.
        return 1;
    }

}
