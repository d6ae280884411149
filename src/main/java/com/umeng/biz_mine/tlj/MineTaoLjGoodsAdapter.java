/*
 * Supplies one row per CommonGoodBean in list to a vlayout DelegateAdapter, laid out by the
 * LayoutHelper passed in. Callers fill the list through getList, and each row is built as a
 * TaoLjGoodsHolder that gets mStartTime to choose its button state. A tap on a row's button hands
 * that row's bean to the registered OnTaoLjClickListener, if one is set.
 */
package com.umeng.biz_mine.tlj;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.umeng.biz_mine.R;
import com.umeng.biz_res_com.BaseItemHolder;
import com.umeng.biz_res_com.bean.CommonGoodBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MineTaoLjGoodsAdapter extends DelegateAdapter.Adapter<BaseItemHolder> {

    /**
     * Backing data, filled by callers through getList; getItemCount and binding both read it
     * directly.
     */
    List<CommonGoodBean> list = new ArrayList<>();
    public String mStartTime = "";
    private LayoutHelper mHelper;
    private Context mContext;
    public MineTaoLjGoodsAdapter(Context context, LayoutHelper helper, String startTime) {

        mContext = context;
        mHelper = helper;
        mStartTime = startTime;

    }
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @NotNull
    @Override
    public BaseItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_item_taolj_good, parent, false);
        // The holder keeps the mStartTime it is given here, so changing the field later only
        // affects holders created afterwards.
        return new TaoLjGoodsHolder(view, mContext,mStartTime);
    }

    @Override
    public void onBindViewHolder(BaseItemHolder holder, int position) {
        holder.setData(list.get(position));
        if (holder instanceof TaoLjGoodsHolder) {
            ((TaoLjGoodsHolder) holder).mTvBtn.setOnClickListener((v) -> {
                if (mOnTaoLjClickListener!= null) {
                    mOnTaoLjClickListener.click(list.get(position));
                }
            });
        }
        holder.itemView.setOnClickListener(view -> {
            goUi();
        });
    }

    private void  goUi() {
    }

    public List<CommonGoodBean> getList() {
        return list;
    }

    @Override
    public int getItemViewType(int position) {
        // Every goods row reports this one type, kept apart from the header adapter's 20000.
        return 20003;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public OnTaoLjClickListener getOnTaoLjClickListener() {
        return mOnTaoLjClickListener;
    }

    public void setOnTaoLjClickListener(OnTaoLjClickListener onTaoLjClickListener) {
        mOnTaoLjClickListener = onTaoLjClickListener;
    }

    private OnTaoLjClickListener mOnTaoLjClickListener;

    public interface  OnTaoLjClickListener{
        public  void    click(CommonGoodBean data);
    }
}
