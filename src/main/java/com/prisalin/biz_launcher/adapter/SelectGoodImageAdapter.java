/*
 * Adds one fixed row, inflated from select_good_image_item, to a vlayout page, placed by the
 * LayoutHelper passed to the constructor. Binding sets nothing, so the row shows the layout
 * exactly as inflated.
 */
package com.prisalin.biz_launcher.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.umeng.biz_res_com.bean.SelfSelectionInfoBean;
import com.prisalin.biz_launcher.R;
import com.prisalin.biz_launcher.bean.FleetinListResBean;

import java.text.DecimalFormat;
import java.util.List;

public class SelectGoodImageAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private static final int LAYOUT_ID = R.layout.select_good_image_item;

    private List<SelfSelectionInfoBean.DataBean.HotGoodsListBean> records;
    private FleetinListListener mListener;
    private String unit = "¥";

    DecimalFormat df = new DecimalFormat("0.00");
    Context mContext;
    private LayoutHelper mHelper;


    public SelectGoodImageAdapter(Context context,LayoutHelper mHelper) {
        mContext=context;
        this.mHelper=mHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LAYOUT_ID, parent, false);
        return new RecyclerViewItemHolder(view);
    }


    /**
     * Nothing is bound, so the row's content comes only from the layout XML.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }


    @Override
    public int getItemCount() {
        // Always one row, independent of any data.
        return 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The helper comes straight from the constructor, so the caller decides where the row
        // sits.
        return mHelper;
    }
    /**
     * The holder only wraps the inflated view and looks up no children.
     */
    private class RecyclerViewItemHolder extends RecyclerView.ViewHolder {

        RecyclerViewItemHolder(View itemView) {
            super(itemView);
        }
    }
    public interface FleetinListListener {
        void itemClick(FleetinListResBean.DataBean.RecordsBean record);
        void navClick(FleetinListResBean.DataBean.RecordsBean record);
    }
    public void setListener(FleetinListListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 5 is also returned by SelectBrandAdapter and SelectGoodListAdapter.
        return 5;
    }
}
