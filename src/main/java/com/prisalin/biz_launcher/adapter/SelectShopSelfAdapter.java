/*
 * Supplies a vlayout section that always holds exactly one row, inflated from
 * launcher_self_select_shop_item, whose inner RecyclerView shows shop entries in a horizontal
 * strip. The layout helper given to the constructor is handed back unchanged to the delegate host.
 * The holder keeps its own list, and calling setMdatas on it stores that list and builds a
 * horizontal LinearLayoutManager and a new SelfShopAdapter around it. The inner strip has no
 * adapter until setMdatas runs.
 */
package com.prisalin.biz_launcher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.blankj.utilcode.util.SizeUtils;
import com.umeng.biz_res_com.bean.SelfSelectionInfoBean;
import com.prisalin.biz_launcher.R;

import java.util.ArrayList;
import java.util.List;

//精选
public class SelectShopSelfAdapter extends DelegateAdapter.Adapter<SelectShopSelfAdapter.HomeIndicatorHolder> {

    List<SelfSelectionInfoBean.DataBean.SelfSelectShopListBean> mdatas = new ArrayList<>();
    private Context mContext;
    private LayoutHelper mHelper;

    public SelectShopSelfAdapter(Context context, LayoutHelper helper) {
        mContext = context;
        mHelper = helper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returned as-is, so the caller's helper alone decides how this section is laid out.
        return mHelper;
    }

    @NonNull
    @Override
    public SelectShopSelfAdapter.HomeIndicatorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.launcher_self_select_shop_item, parent, false);
        return new SelectShopSelfAdapter.HomeIndicatorHolder(view);
    }

    @Override
    public void onBindViewHolder(SelectShopSelfAdapter.HomeIndicatorHolder holder, int position) {

    }

    @Override
    public int getItemViewType(int position) {
        // One constant type for the single row keeps this section's holders apart from other view
        // types in the same RecyclerView.
        return 21;
    }

    @Override
    public int getItemCount() {
        // Fixed at one row whatever the data, so the strip's row exists even before any shops are
        // set.
        return 1;
    }

    /**
     * Collapses the row to zero height with no margins when empty; otherwise it uses MATCH_PARENT
     * height with equal side margins, e.g. 10dp at density 3 gives 30px left and right.
     */
    private void setItemView(View itemView, boolean isEmpty) {
        // The cast relies on the view having RecyclerView layout params, which inflating with the
        // parent gives it.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        layoutParams.height = isEmpty ? 0 : RecyclerView.LayoutParams.MATCH_PARENT;
        if (isEmpty) {
            layoutParams.setMargins(0, 0, 0, 0);
        } else {
            int marginLeft = SizeUtils.dp2px(10);
            layoutParams.setMargins(marginLeft, 0, marginLeft, 0);
        }
        itemView.setLayoutParams(layoutParams);
    }

    public static class HomeIndicatorHolder extends RecyclerView.ViewHolder {
        private final RecyclerView mRecyclerView;
        private SelfShopAdapter mSelfShopAdapter;

        public HomeIndicatorHolder(@NonNull View itemView) {
            super(itemView);
            mRecyclerView = itemView.findViewById(R.id.shoprecyclerView);
        }

        List<SelfSelectionInfoBean.DataBean.SelfSelectShopListBean> mdatas = new ArrayList<>();

        /**
         * Each call builds a fresh SelfShopAdapter over the current list and attaches it,
         * replacing any earlier one.
         */
        private void initRecycle() {
            mSelfShopAdapter = new SelfShopAdapter(mdatas, itemView.getContext());
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
            mRecyclerView.setLayoutManager(layoutManager);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            mRecyclerView.setAdapter(mSelfShopAdapter);
        }

        /**
         * The list reference is stored and handed on, not copied, so the inner adapter reads the
         * caller's list; any exception is printed and swallowed.
         */
        public void setMdatas(List<SelfSelectionInfoBean.DataBean.SelfSelectShopListBean> mdatas) {
            try {
                this.mdatas = mdatas;
                initRecycle();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


}
