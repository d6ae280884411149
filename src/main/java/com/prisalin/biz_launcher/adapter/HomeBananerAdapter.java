/*
 * Shows the home banner as a single-item vlayout section, however many banner entries there are.
 * The adapter keeps one list of banner config entries for its whole life. setData clears and
 * refills that list in place instead of swapping the reference, so each HomeBananerHolder that was
 * handed the list at creation sees the new contents. On every bind the holder gets the list, and
 * the item is collapsed to zero height and margins when the list is empty, or given a 100dp height
 * and 10dp margins otherwise. setData does not notify the adapter itself.
 */
package com.prisalin.biz_launcher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.umeng.biz_res_com.BaseItemHolder;
import com.umeng.biz_res_com.bean.HomeAdsBean;
import com.prisalin.biz_launcher.R;
import com.prisalin.biz_launcher.holder.HomeBananerHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner Net Adapter
 */
public class HomeBananerAdapter extends DelegateAdapter.Adapter<BaseItemHolder> {
    private Context mContext;
    private LayoutHelper mHelper;
    /**
     * The same instance is passed to every holder built in onCreateViewHolder, which is why
     * setData must mutate it rather than reassign it.
     */
    List<HomeAdsBean.DataBean.ConfigListBean> slideshowInfoExResBeanList = new ArrayList<>();

    public HomeBananerAdapter(Context context, LayoutHelper mHelper) {
        this.mContext = context;
        this.mHelper = mHelper;


    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @Override
    public BaseItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.launcher_item_home_viewpager, parent, false);
        BaseItemHolder viewHolder = new HomeBananerHolder(view, mContext,this.slideshowInfoExResBeanList);
        return viewHolder;
    }

    /**
     * 设置view的隐藏和显示
     *  @param view
     * @param invisivble true，不显示
     */
    private void setItemView(View view, boolean invisivble) {
        //get the layoutPrams
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();

        // 隐藏item高度=0,显示item高度=100dp
        layoutParams.height= invisivble?0:SizeUtils.dp2px(100);
        // 不显示 boder=0，显示boder=10
        if (invisivble) {
            // Zero margins together with zero height make the collapsed section take no space at
            // all.
            layoutParams.setMargins(0, 0, 0, 0);
        } else {
            int boder = SizeUtils.dp2px(10);
            // The same 10dp is applied on all four sides; at 3x density this is 30px each.
            layoutParams.setMargins(boder, boder, boder, boder);
        }
        //set the layoutPrams
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void onBindViewHolder(BaseItemHolder holder, int pos) {
        holder.setData(this.slideshowInfoExResBeanList);
        // The list's emptiness decides the size: an empty list gives height 0 and no margins,
        // while a one-entry list gives 100dp high plus 10dp margins.
        setItemView(holder.itemView, EmptyUtils.isEmpty(slideshowInfoExResBeanList));
    }


    @Override
    public int getItemViewType(int position) {
        // Fixed type for the single item. The other sections in this package use 1000, 1001, 26
        // and 25.
        return 21;
    }


    @Override

    public int getItemCount() {
        // Exactly one item is reported even when the list is empty; emptiness is handled by
        // collapsing that item in setItemView.
        return 1;
    }

    public void setData(List<HomeAdsBean.DataBean.ConfigListBean> slideshowInfoExResBeanList) {
        // A null argument is treated like an empty list, so the stored list is never null.
        if(slideshowInfoExResBeanList != null){
            this.slideshowInfoExResBeanList.clear();
            this.slideshowInfoExResBeanList.addAll(slideshowInfoExResBeanList);
        }else{
            this.slideshowInfoExResBeanList.clear();
        }
    }


}
