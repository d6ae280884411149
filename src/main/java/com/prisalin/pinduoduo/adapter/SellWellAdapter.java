/*
 * Plain RecyclerView adapter that shows goods cards in the commodity layout, each bound by a
 * SellWellHolder. The share flag is toggled through setIs_share and passed to every holder on
 * bind. Tapping a card opens the native goods detail for its bean, and callers fill the adapter
 * through the live list that getList returns.
 */
package com.prisalin.pinduoduo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.biz_res_com.BaseItemHolder;
import com.umeng.biz_res_com.DetailGood;
import com.umeng.biz_res_com.bean.CommonGoodBean;
import com.prisalin.pinduoduo.R;
import com.prisalin.pinduoduo.holder.SellWellHolder;

import java.util.ArrayList;
import java.util.List;

public class SellWellAdapter extends RecyclerView.Adapter<BaseItemHolder> {
    List<CommonGoodBean> list = new ArrayList<>();
    Context context;
    private boolean is_share = false;
    public SellWellAdapter(Context context) {
        this.context = context;
    }
    /**
     * Flips the flag on each call instead of setting a value, so two calls restore the original
     * state. Rows already on screen keep the old flag until they are rebound.
     */
    public void setIs_share(){
        is_share=is_share?false:true;
    }
    public boolean isIs_share(){
        return is_share;
    }
    public List<CommonGoodBean> getList() {
        return list;
    }

    @NonNull
    @Override
    public BaseItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.pinduoduo_item_commodity, parent, false);

        return new SellWellHolder(view,context);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseItemHolder holder, int position) {
        holder.setBean(list.get(position)).setData(is_share);
        holder.itemView.setOnClickListener(v -> {
            new DetailGood(context).toNativeGoodActivity(list.get(position),v);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
