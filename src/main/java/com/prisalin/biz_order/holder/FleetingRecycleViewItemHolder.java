/*
 * Caches the child views of one list row so an adapter can fill them on each bind without looking
 * them up again. The constructor resolves every field once from the inflated row through
 * findViewById, and whoever binds the row then reads and writes the public fields directly.
 */
package com.prisalin.biz_order.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prisalin.biz_order.R;

public class FleetingRecycleViewItemHolder extends RecyclerView.ViewHolder {

    public TextView mTvOrderNo;
    public TextView mTvOrderCopy;
    public TextView mTvOrderState;
    public TextView mTvOilStationName;
    public TextView mTvOilDes;
    public TextView mTvOrderDate;
    public TextView mTvOilPrice;
    public TextView mTvPromotPrice;
    public TextView mTvPromotPriceTag;
    public TextView mTvRealPrice;
    public TextView mTvApply;
    /**
     * Kept as a plain View, so a caller must cast it to add children or to use calls specific to a
     * layout class.
     */
    public View mLinearLayout;

    public FleetingRecycleViewItemHolder(View itemView){
        super(itemView);
        // Each lookup returns null if the inflated layout lacks that id, so the row layout must
        // define all twelve ids.
        mTvOrderNo=itemView.findViewById(R.id.tv_delivery_order_number_value);
        mTvOrderCopy=itemView.findViewById(R.id.tv_copy);
        mTvOrderState=itemView.findViewById(R.id.tv_order_state);
        mTvOilStationName=itemView.findViewById(R.id.tv_name);
        mTvOilDes=itemView.findViewById(R.id.tv_origin_price);
        mTvOrderDate=itemView.findViewById(R.id.tv_order_date);
        mTvOilPrice=itemView.findViewById(R.id.tv_prices);
        mTvPromotPrice=itemView.findViewById(R.id.tv_shopping_cashback_value);
        mTvPromotPriceTag=itemView.findViewById(R.id.tv_shopping_cashback);
        mTvRealPrice=itemView.findViewById(R.id.tv_pay_value);
        mTvApply=itemView.findViewById(R.id.tv_apply);
        mLinearLayout=itemView.findViewById(R.id.ll_goods_container);
    }
}
