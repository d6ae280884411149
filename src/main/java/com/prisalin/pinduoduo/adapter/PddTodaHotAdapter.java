/*
 * Feeds one vlayout section with goods rows. addList appends beans to an internal list, and each
 * row inflates the same goods layout with a PddTodaHotHolder. Tapping a row opens the native goods
 * detail for that bean, and the LayoutHelper given at construction decides how the section is laid
 * out.
 */
package com.prisalin.pinduoduo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.umeng.biz_res_com.BaseItemHolder;
import com.umeng.biz_res_com.DetailGood;
import com.umeng.biz_res_com.bean.CommonGoodBean;
import com.prisalin.pinduoduo.R;
import com.prisalin.pinduoduo.holder.PddTodaHotHolder;

import java.util.ArrayList;
import java.util.List;

public class PddTodaHotAdapter extends DelegateAdapter.Adapter<BaseItemHolder> {

    List<CommonGoodBean> _list = new ArrayList<>();
    private LayoutHelper mHelper;
    private Context mContext;

    public PddTodaHotAdapter(Context context, LayoutHelper helper) {
        mContext = context;
        mHelper = helper;
    }



    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @Override
    public BaseItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pinduoduo_item_pdd_today_hot_goods, parent, false);
        return new PddTodaHotHolder(view,mContext);
    }

    @Override
    public void onBindViewHolder(BaseItemHolder holder, int position) {
        // Holder setters are chained: bean, then position, then setData with null as extra data.
        holder.setBean(_list.get(position)).setPosition(position).setData(null);
        holder.itemView.setOnClickListener(v -> {
            new DetailGood(mContext).toNativeGoodActivity(_list.get(position),v);
        });
    }

    @Override
    public int getItemViewType(int position) {
        return 20;
    }

    @Override
    public int getItemCount() {
        return _list.size();
    }

    /**
     * Null or empty lists are ignored. Items are appended, never replaced, and no change
     * notification is sent here, so the caller must notify the adapter afterwards.
     */
    public void addList(List<CommonGoodBean> list) {
        if (list != null && list.size() > 0) {
            _list.addAll(list);
        }
    }

    public List<CommonGoodBean> get_list() {
        return _list;
    }
}
