/*
 * Shows one fixed header row from the mine_tao_li_jin_head_item layout inside a vlayout
 * DelegateAdapter, placed by the LayoutHelper given at construction. The row carries no data: both
 * onBindViewHolder and the holder's setData do nothing, so the inflated layout is shown as it is.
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

import org.jetbrains.annotations.NotNull;

public class MineTaoLjHeadAdapter extends DelegateAdapter.Adapter<BaseItemHolder> {

    private Context mContext;
    private final LayoutHelper helper;
    public MineTaoLjHeadAdapter(Context context, LayoutHelper helper) {
        this.mContext = context;
        this.helper = helper;
    }
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return helper;
    }

    @NotNull
    @Override
    public BaseItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_tao_li_jin_head_item, parent, false);
        return new TaoLjHolder(view,mContext);
    }

    @Override
    public void onBindViewHolder(@NotNull BaseItemHolder holder, int position) {
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed type for the header, distinct from the 20003 used by the goods rows.
        return 20000;
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, whatever data other adapters hold.
        return 1;
    }
    public static class  TaoLjHolder extends BaseItemHolder{

        public TaoLjHolder(View itemView, Context context) {
            super(itemView, context);
        }

        @Override
        public void setData(Object object) {

        }
    }
}
