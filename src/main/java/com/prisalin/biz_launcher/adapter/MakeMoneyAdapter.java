/*
 * Shows one marketing cell. Its holder gets a MakeMoneyBean.DataBean, set through setData, and a
 * good-review cashback amount, fetched by onResume. onResume runs the request on an io thread and
 * receives the result on the main thread. It stores the integer and calls notifyDataSetChanged,
 * which rebinds the cell and pushes both values to the holder. The ItemClick given at construction
 * is passed to each new holder, so replacing it with setItemClick only reaches holders created
 * afterwards.
 */
package com.prisalin.biz_launcher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.umeng.biz_res_com.bean.MakeMoneyBean;
import com.prisalin.biz_launcher.R;
import com.prisalin.biz_launcher.holder.MakeMoneyAdapterHolder;
import com.prisalin.network.LaShouGouApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 介绍: 赚钱 营销推广
 **/
public class MakeMoneyAdapter extends DelegateAdapter.Adapter<MakeMoneyAdapterHolder> {

    private Context mContext;
    private LayoutHelper mHelper;
    private MakeMoneyBean.DataBean mDataBean = null;
    private ItemClick mItemClick;
    /**
     * Cashback amount from the last successful request. It stays 0 until a request succeeds, and a
     * failed request leaves it unchanged.
     */
    int GoodReputationReword = 0; //好评返现
    /**
     * True while a request is in flight, so repeated onResume calls do not start overlapping
     * requests. doFinally clears it after either success or error.
     */
    boolean request = false;


    public MakeMoneyAdapter(Context context, LayoutHelper helper, ItemClick itemClick) {
        this.mContext = context;
        this.mHelper = helper;
        this.mItemClick = itemClick;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @NonNull
    @Override
    public MakeMoneyAdapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.launcher_item_make_money, parent, false);
        return new MakeMoneyAdapterHolder(inflate, mContext, mItemClick);
    }

    @Override
    public void onBindViewHolder(@NonNull MakeMoneyAdapterHolder holder, int position) {
        // Both values are pushed on every bind, so a rebind after either one changes keeps the
        // holder current.
        holder.setData(mDataBean);
        holder.setGoodReputationReword(GoodReputationReword);
    }

    @Override
    public int getItemViewType(int position) {
        return 24;
    }

    public void setData(MakeMoneyBean.DataBean data) {
        // Only stored; the holder sees the new data at its next bind, so the caller must notify
        // for it to appear.
        mDataBean = data;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public void onResume() {
        //获取好评返现数据
        if (request) {
            return;
        }
        request = true;
        LaShouGouApi.getOrderService().getGoodReputationReword()
                .doOnNext(response -> response.validate(response))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> request = false)
                .subscribe(integerBaseObjectResponse -> {
                    Integer data = integerBaseObjectResponse.getData();
                    this.GoodReputationReword = data;
                    // Rebinds the single cell so onBindViewHolder hands the new amount to the
                    // holder.
                    notifyDataSetChanged();
                }, throwable -> {
                    // Keep the current amount; the next onResume requests it again.
                });
    }

    public ItemClick getItemClick() {
        return mItemClick;
    }

    public void setItemClick(ItemClick itemClick) {
        mItemClick = itemClick;
    }

    public interface ItemClick {
        void onItemClick(String e);
    }
}
