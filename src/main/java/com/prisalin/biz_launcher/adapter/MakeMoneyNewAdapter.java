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
    private UserTotalIncomeInfo mData;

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
        // Binding records the holder and applies the last data given to setData to a holder that
        // has not had it yet (setData already fills the current one).
        if(mData!=null && holder!=mholder){
            holder.setData(mData);
        }
        mholder=holder;
    }

    @Override
    public int getItemViewType(int position) {
        return 24;
    }

    /**
     * Data is kept so that a later bind applies it, and the current holder is updated directly.
     */
    public void setData(UserTotalIncomeInfo data) {
        mData=data;
        if(mholder!=null){
            mholder.setData(data);
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
