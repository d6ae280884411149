package com.prisalin.biz_launcher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.umeng.biz_res_com.bean.makemoney.response.UserTotalIncomeInfo;
import com.prisalin.biz_launcher.R;
import com.prisalin.biz_launcher.holder.MakeMoneyAdapterNewHolder;

public class MakeMoneyNewAdapter extends DelegateAdapter.Adapter<MakeMoneyAdapterNewHolder> {

    private Context mContext;
    private LayoutHelper mHelper;
    /**
     * Holder from the latest bind; setData writes to it directly.
     */
    MakeMoneyAdapterNewHolder mholder;

    public MakeMoneyNewAdapter(Context context, LayoutHelper helper) {
        this.mContext = context;
        this.mHelper = helper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @NonNull
    @Override
    public MakeMoneyAdapterNewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.launcher_item_new_make_money, parent, false);
        return new MakeMoneyAdapterNewHolder(inflate, mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull MakeMoneyAdapterNewHolder holder, int position) {
        // Binding only records the holder; the content arrives through setData.
        mholder=holder;
    }

    @Override
    public int getItemViewType(int position) {
        return 24;
    }

    /**
     * Data that arrives before the first bind is not kept, and no notify follows, so a later
     * rebind will not restore it.
     */
    public void setData(UserTotalIncomeInfo data) {
        if(mholder!=null){
            mholder.setData(data);
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
