/*
 * Shows one header cell bound from two separately set pieces of state: a user-info bean and a
 * SellConfig. Each bind passes the bean through setData and then the config through
 * handleSellConfig on the cast holder, and either may still be null. Neither setter notifies, so a
 * caller must call notifyDataSetChanged after setting for the cell to pick up the change.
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
import com.umeng.biz_res_com.bean.UserInfoExRes;
import com.umeng.biz_res_com.bean.commonservice.response.SellConfig;
import com.prisalin.biz_launcher.R;
import com.prisalin.biz_launcher.holder.MineTitleHolder;

public class MineTitleAdapter extends DelegateAdapter.Adapter<BaseItemHolder> {

    private Context mContext;
    private LayoutHelper mHelper;
    UserInfoExRes.UserInfoExResBean userInfoExResBean;
    SellConfig sellConfig;

    public MineTitleAdapter(Context context, LayoutHelper helper) {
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

        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.launcher_item_mine_title, parent, false);
        return new MineTitleHolder(inflate, mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseItemHolder holder, int position) {
        // The bean goes in first and the sell config is applied afterwards, in that order, on
        // every bind.
        holder.setData(userInfoExResBean);
        // This cast holds because onCreateViewHolder only ever creates MineTitleHolder instances.
        MineTitleHolder mineTitleHolder= (MineTitleHolder) holder;
        mineTitleHolder.handleSellConfig(sellConfig);
    }

    @Override
    public int getItemViewType(int position) {
        return 100;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public void setUserInfo(UserInfoExRes.UserInfoExResBean userInfoExResBean) {
        // Only stores the bean; it reaches the holder at the next bind.
        this.userInfoExResBean = userInfoExResBean;

    }


    public void handleSellConfig(SellConfig sellConfig) {
        // Only stores the config, which is null until this is called; handleSellConfig on the
        // holder receives it at the next bind.
        this.sellConfig=sellConfig;
    }


}
