/*
 * Shows one cell per CommonGoodBean in list, laid out by the supplied helper. The adapter owns the
 * list and exposes it through getList, so callers fill or clear it in place and then notify. The
 * item count follows list.size(), so an empty list shows nothing. Each bind gives the holder the
 * bean, the whole list and its position, and sets a tap to open the native goods detail screen for
 * that bean.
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
import com.umeng.biz_res_com.DetailGood;
import com.umeng.biz_res_com.bean.CommonGoodBean;
import com.prisalin.biz_launcher.R;
import com.prisalin.biz_launcher.holder.MineRecommonedGoodsHolder;

import java.util.ArrayList;
import java.util.List;

public class MineRecommonedGoodsAdapter extends DelegateAdapter.Adapter<BaseItemHolder> {



    /**
     * This list is mutable, and getList returns this same instance, so outside changes show up
     * here directly.
     */
    List<CommonGoodBean> list=new ArrayList<>();
    private Context mContext;
    private LayoutHelper mHelper;

    public MineRecommonedGoodsAdapter(Context context, LayoutHelper helper) {
        this.mContext = context;
        this.mHelper = helper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @NonNull
    @Override
    public BaseItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.launcher_item_mine_recommend_goods, parent, false);
        return new MineRecommonedGoodsHolder(inflate, mContext);

    }

    @Override
    public void onBindViewHolder(@NonNull BaseItemHolder holder, int position) {
        // The holder receives the full list and its index alongside the bean, not just the single
        // item.
        holder.setBean(list.get(position))
                .setList(list)
                .setPosition(position)
                .setData(list.get(position));
        // The listener is replaced at each bind, so a recycled holder opens the good it was most
        // recently bound to.
        holder.itemView.setOnClickListener(v -> {
            //跳转到商品详情页
            new DetailGood(mContext).toNativeGoodActivity(list.get(position), v);
        });

    }

    public List<CommonGoodBean> getList() {
        return list;
    }

    @Override
    public int getItemViewType(int position) {
        return 103;
    }

    @Override
    public int getItemCount() {
        // The count is read live from the list, so it must match the list's contents whenever the
        // view is notified.
        return list.size();
    }



}
