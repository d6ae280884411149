/*
 * Lists user addresses, one MineAddressHolder row per entry in a list that callers fill through
 * getList. Binding passes the entry and its position to the holder through chained setters and
 * then calls setData(null), leaving the drawing of the row to the holder. The layout helper given
 * to the constructor is returned unchanged, so the caller decides how rows are arranged.
 */
package com.umeng.biz_mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.umeng.biz_mine.R;
import com.umeng.biz_mine.holder.MineAddressHolder;
import com.umeng.biz_res_com.BaseItemHolder;
import com.umeng.biz_res_com.bean.UserAddressExRes;

import java.util.ArrayList;
import java.util.List;

public class MineAddressAdapter extends DelegateAdapter.Adapter<BaseItemHolder> {
    private Context mContext;
    private LayoutHelper mHelper;
    List<UserAddressExRes.UserAddressExResBean> list = new ArrayList<>();

    public MineAddressAdapter(Context context, LayoutHelper layoutHelper){
        this.mContext = context;
        this.mHelper = layoutHelper;

    }

    /**
     * Callers change this list directly and must notify the adapter afterwards.
     */
    public List<UserAddressExRes.UserAddressExResBean> getList() {
        return list;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the constructor's helper, so whether rows form a list or a grid is the caller's
        // choice.
        return mHelper;
    }


    @Override
    public BaseItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_item_address, parent, false);
        MineAddressHolder holder = new MineAddressHolder(view , mContext);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseItemHolder holder, int position) {
        // The bean and position are passed to the holder before setData is called, each setter
        // returning the holder so the calls can chain.
        holder.setBean(list.get(position))
                .setPosition(position)
                .setData(null);
    }

    @Override
    public int getItemViewType(int position) {

        // One fixed view type is used for every address row.
        return 300;
    }

    @Override
    public int getItemCount() {

        return list.size();
    }
}
