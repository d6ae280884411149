/*
 * Lists recommended goods as a vlayout section with one item per CommonGoodBean. The list can be
 * replaced or appended to; neither method notifies a change, so refreshing is left to the caller.
 * Each bind hands the bean and its position to a HomeHotRecommondGoodsAdapterHolder that was
 * created with the adapter's type value. A click on the item opens the native goods screen through
 * DetailGood for the entry at that position.
 */
package com.prisalin.biz_launcher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.umeng.biz_res_com.BaseItemHolder;
import com.umeng.biz_res_com.DetailGood;
import com.umeng.biz_res_com.bean.CommonGoodBean;
import com.prisalin.biz_launcher.R;
import com.prisalin.biz_launcher.holder.HomeHotRecommondGoodsAdapterHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * vlayout - line item
 */
public class HomeHotRecommondGoodsAdapter extends DelegateAdapter.Adapter<BaseItemHolder> {
    private Context mContext;
    private LayoutHelper mHelper;
    List<CommonGoodBean> _recordList = new ArrayList<>();
    /**
     * Forwarded to every holder; it stays 0 when the two-argument constructor is used.
     */
    int mType = 0;

    public HomeHotRecommondGoodsAdapter(Context context, LayoutHelper mHelper) {
        this.mContext = context;
        this.mHelper = mHelper;
    }

    public HomeHotRecommondGoodsAdapter(Context context, LayoutHelper mHelper ,int type) {
        this.mContext = context;
        this.mHelper = mHelper;
       this.mType = type;
    }

    public void set_recordList(List<CommonGoodBean> _recordList) {
        // Stores the caller's list itself. A null list gives zero items in getItemCount, but
        // addList then needs a non-null list.
        this._recordList = _recordList;

    }

    public void addList(List<CommonGoodBean> _recordList) {
        // Appends into the current list, which after set_recordList is the caller's own list.
        this._recordList.addAll(_recordList);

    }

    public List<CommonGoodBean> get_recordList() {
        return _recordList;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @Override
    public BaseItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.launcher_item_home_hot_recommend_goods, parent, false);
        BaseItemHolder viewHolder = new HomeHotRecommondGoodsAdapterHolder(view, mContext, mType);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseItemHolder holder, final int position) {

            // The same entry is given to the holder both as its bean and as its data.
            holder.setBean(_recordList.get(position))
                    .setPosition(position)
                    .setData(_recordList.get(position));
            holder.itemView.setOnClickListener(view -> {
                //点击事件
                DetailGood detailGood = new DetailGood(mContext);
                // Looks up the list when clicked, using the position captured at bind time.
                detailGood.toNativeGoodActivity(_recordList.get(position), view);

            });

    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type shared by every goods item in this section.
        return 26;
    }


    @Override

    public int getItemCount() {
        // A null list counts as empty, so the section then shows nothing.
        return _recordList == null ? 0 : _recordList.size();
    }

    public void setViewVisible(boolean visivle) {

    }

}
