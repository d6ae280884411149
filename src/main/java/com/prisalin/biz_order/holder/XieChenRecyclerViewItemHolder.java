/*
 * Stores the six views of one list row, looked up by id once in the constructor so that each later
 * bind reuses them instead of searching the view tree.
 */
package com.prisalin.biz_order.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prisalin.biz_order.R;

public class XieChenRecyclerViewItemHolder extends RecyclerView.ViewHolder {
    public LinearLayout ll_goods_container;
    public TextView tv_delivery_order_number_value;
    public TextView tv_copy;
    public TextView tv_order_state;
    public TextView tv_order_time;
    public TextView tv_total_price;

    public XieChenRecyclerViewItemHolder(View itemView){
        super(itemView);
        // A cast throws ClassCastException if the layout uses a different view class for an id,
        // while a missing id yields null.
        ll_goods_container = (LinearLayout)itemView.findViewById(R.id.ll_goods_container);
        tv_delivery_order_number_value = (TextView)itemView.findViewById(R.id.tv_delivery_order_number_value);
        tv_copy = (TextView)itemView.findViewById(R.id.tv_copy);
        tv_order_state = (TextView)itemView.findViewById(R.id.tv_order_state);
        tv_order_time=itemView.findViewById(R.id.tv_order_time);
        tv_total_price=itemView.findViewById(R.id.tv_total_price);
    }
}
