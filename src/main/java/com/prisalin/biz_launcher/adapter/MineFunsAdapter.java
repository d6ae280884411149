/*
 * Shows one cell holding a user-info bean that is set through setUserInfo. Every bind passes the
 * currently stored bean to a MineFunsHolder, and that bean is null until setUserInfo has been
 * called.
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
import com.prisalin.biz_launcher.R;
import com.prisalin.biz_launcher.holder.MineFunsHolder;

public class MineFunsAdapter extends DelegateAdapter.Adapter<BaseItemHolder> {



    private Context mContext;
    private LayoutHelper mHelper;
    UserInfoExRes.UserInfoExResBean userInfoExResBean;

    public MineFunsAdapter(Context context, LayoutHelper helper) {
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

        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.launcher_item_mine_funs, parent, false);
        // The adapter's stored context, not the parent's, goes to the holder.
        return new MineFunsHolder(inflate, mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseItemHolder holder, int position) {
        // Passes whatever bean was stored last, which is null before setUserInfo runs.
        holder.setData(userInfoExResBean);
    }

    @Override
    public int getItemViewType(int position) {
        return 101;
    }

    @Override
    public int getItemCount() {
        // Always exactly one cell, even while no user info is set.
        return 1;
    }

    /**
     * Only stores the bean and does not notify. The new bean appears at the next bind, so a caller
     * wanting an immediate update must call notifyDataSetChanged afterwards.
     */
    public void setUserInfo(UserInfoExRes.UserInfoExResBean userInfoExResBean) {
        this.userInfoExResBean=userInfoExResBean;
    }
}
