/*
 * Presents a recommended-goods list as one vlayout section, one SelfGoodsListAdapterHolder per
 * CommonGoodBean, built with this adapter's context and model type. Data comes in through
 * set_recordList, which swaps the list reference, or addList, which appends into the current list;
 * neither notifies the adapter, so the caller must trigger a refresh. Binding hands the bean and
 * position to the holder, opens the native goods detail on click, and gives only the first row a
 * top gap.
 */
package com.prisalin.biz_launcher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.blankj.utilcode.util.SizeUtils;
import com.umeng.biz_res_com.BaseItemHolder;
import com.umeng.biz_res_com.DetailGood;
import com.umeng.biz_res_com.bean.CommonGoodBean;
import com.prisalin.biz_launcher.R;
import com.prisalin.biz_launcher.holder.SelfGoodsListAdapterHolder;

import java.util.ArrayList;
import java.util.List;

//商品推荐
public class SelfGoodsListAdapter extends DelegateAdapter.Adapter<BaseItemHolder> {

    private Context mContext;
    private LayoutHelper mHelper;
    List<CommonGoodBean> _recordList = new ArrayList<>();
    /**
     * Model type for every holder this adapter creates; stays 0 when the two-argument constructor
     * is used.
     */
    int mType = 0;

    public SelfGoodsListAdapter(Context context, LayoutHelper helper) {
        mContext = context;
        mHelper = helper;
    }

    public SelfGoodsListAdapter(Context context, LayoutHelper helper, int modelType) {
        mContext = context;
        mHelper = helper;
        mType = modelType;
    }

    public void set_recordList(List<CommonGoodBean> _recordList) {
        // Replaces the reference without copying or notifying; a null list makes the count 0, and
        // addList then needs a non-null list again.
        this._recordList = _recordList;
    }

    public void addList(List<CommonGoodBean> recordList) {
        this._recordList.addAll(recordList);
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.launcher_item_self_goods_list, parent, false);
        return new SelfGoodsListAdapterHolder(view, mContext, mType);
    }

    @Override
    public void onBindViewHolder(BaseItemHolder holder, int position) {
        holder.setBean(_recordList.get(position)).setPosition(position).setData(_recordList.get(position));

        // The click reads the list when tapped, using the position captured at bind time.
        holder.itemView.setOnClickListener(v -> new DetailGood(mContext).toNativeGoodActivity(_recordList.get(position), v));

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Only the first row gets a 10dp top gap; the else branch resets the margin because
        // recycled holders would otherwise keep a gap from an earlier first row.
        if (position == 0) {
            layoutParams.setMargins(0, SizeUtils.dp2px(10), 0, 0);
        } else {
            layoutParams.setMargins(0, 0, 0, 0);
        }
        holder.itemView.setLayoutParams(layoutParams);

    }

    @Override
    public int getItemViewType(int position) {
        return 26;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return _recordList == null ? 0 : _recordList.size();
    }

}
