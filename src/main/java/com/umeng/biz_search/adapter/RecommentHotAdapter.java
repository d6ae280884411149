/*
 * Feeds a vlayout DelegateAdapter section with goods cards. Items are appended through addList,
 * each position is bound to a RecommentHolder with its bean and position, and a click opens the
 * detail page for that bean. The layout helper and id come from the constructor, and the id
 * reaches each holder created.
 */
package com.umeng.biz_search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.umeng.biz_res_com.DetailGood;
import com.umeng.biz_res_com.bean.CommonGoodBean;
import com.umeng.biz_search.R;
import com.umeng.biz_search.holder.RecommentHolder;
import com.umeng.biz_search.holder.VBaseItemHolder;

import java.util.ArrayList;
import java.util.List;

public class RecommentHotAdapter extends DelegateAdapter.Adapter<VBaseItemHolder> {
    private Context mContext;
    /**
     * Only grows: addList appends and nothing here removes items.
     */
    List<CommonGoodBean> _list = new ArrayList<>();
    private LayoutHelper mHelper;
    private int mId=1;

    public RecommentHotAdapter(int id,Context context, LayoutHelper helper) {
        mContext = context;
        mHelper = helper;
        mId=id;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @Override
    public VBaseItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recomment_item_pdd_today_hot_goods, parent, false);
        return new RecommentHolder(view,mContext,mId);
    }

    @Override
    public void onBindViewHolder(VBaseItemHolder holder, int position) {
        holder.setBean(_list.get(position)).setPosition(position).setData(null);
        holder.itemView.setOnClickListener(v -> {
            new DetailGood(mContext).toNativeGoodActivity(_list.get(position),v);
        });
    }
    /**
     * Null or empty input is ignored. No notify call is made, so the caller must refresh the
     * adapter after adding.
     */
    public void addList(List<CommonGoodBean> list){
        if(list == null || list.size()<=0){
            return;
        }
        _list.addAll(list);
    }

    public List<CommonGoodBean> get_list() {
        return _list;
    }

    @Override
    public int getItemViewType(int position) {
        // A fixed type, distinct from the 100 and 101 of the other adapters here, keeps
        // RecyclerView from reusing these holders in another section of the same DelegateAdapter.
        return 20;
    }

    @Override
    public int getItemCount() {
        return _list.size();
    }
}
