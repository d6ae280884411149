/*
 * Shows exactly one image row in a vlayout section. The resource id stored by setRes_img is handed
 * to a TodayFaddishImageHolder on bind.
 */
package com.prisalin.pinduoduo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.umeng.biz_res_com.BaseItemHolder;
import com.prisalin.pinduoduo.R;
import com.prisalin.pinduoduo.holder.TodayFaddishImageHolder;

public class TodayFaddishImageAdapter extends DelegateAdapter.Adapter<BaseItemHolder> {

    private LayoutHelper mHelper;
    private Context mContext;
    /**
     * Resource id of the image. It stays 0 until setRes_img is called, and a later change only
     * shows after the row is rebound.
     */
    int res_img;
    public TodayFaddishImageAdapter(Context context, LayoutHelper helper) {
        mContext = context;
        mHelper = helper;
    }



    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @Override
    public BaseItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pinduoduo_item_today_faddish_image, parent, false);
        return new TodayFaddishImageHolder(view,mContext);
    }
    public void setRes_img(int res_img){
        this.res_img=res_img;
    }
    @Override
    public void onBindViewHolder(BaseItemHolder holder, int position) {
        holder.setBean(res_img).setData(null);
    }

    @Override
    public int getItemViewType(int position) {
        return 10;
    }

    /**
     * Always one row, whether or not an image has been set.
     */
    @Override
    public int getItemCount() {
        return 1;
    }


}
