/*
 * Holds direct references to the views of one list row. They are resolved once when the holder is
 * created, so binding code can set text and visibility on each reuse without repeated lookups. The
 * fields are public and mutable, and the class adds no behavior beyond the constructor.
 */
package com.prisalin.biz_order.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prisalin.biz_order.R;

import me.grantland.widget.AutofitTextView;

public class NormalRecycleViewItemHolder extends RecyclerView.ViewHolder {
    public LinearLayout ll_goods_container;
    /**
     * Typed as AutofitTextView from the grantland widget library, so the row layout must declare
     * that class under this id.
     */
    public AutofitTextView tv_delivery_order_number_value;
    public TextView tv_copy;
    public TextView tv_order_state;
    public TextView tv_good_reputation_state;
    public TextView tv_shopping_cashback_value;
    public ConstraintLayout mConShoppingCashBack;
    public TextView tv_shopping_cashback;
    public TextView tv_withdraw_value;
    public TextView tv_pay_value;
    public LinearLayout mLlCouponAll;
    public ConstraintLayout mConsCoupon;
    public ConstraintLayout mConsCouponAll;
    public TextView mTvCouponValue;
    public TextView mTvCouponAllValue;

    public NormalRecycleViewItemHolder(View itemView){
        super(itemView);
        // An explicit cast throws ClassCastException at construction if the view under an id has a
        // different class, while a missing id leaves the field null.
        ll_goods_container = (LinearLayout)itemView.findViewById(R.id.ll_goods_container);
        tv_delivery_order_number_value = (AutofitTextView)itemView.findViewById(R.id.tv_delivery_order_number_value);
        tv_copy = (TextView)itemView.findViewById(R.id.tv_copy);
        tv_order_state = (TextView)itemView.findViewById(R.id.tv_order_state);
        tv_good_reputation_state = (TextView)itemView.findViewById(R.id.tv_good_reputation_state);
        tv_shopping_cashback_value = (TextView)itemView.findViewById(R.id.tv_shopping_cashback_value);
        // Resolves the view with id cl_order_container, so showing, hiding or restyling this field
        // acts on that whole container.
        mConShoppingCashBack=itemView.findViewById(R.id.cl_order_container);
        tv_shopping_cashback=itemView.findViewById(R.id.tv_shopping_cashback);
        tv_withdraw_value = (TextView)itemView.findViewById(R.id.tv_withdraw_value);
        tv_pay_value = (TextView)itemView.findViewById(R.id.tv_pay_value);
        mLlCouponAll=itemView.findViewById(R.id.ll_coupon_all);
        mConsCoupon=itemView.findViewById(R.id.cons_coupon);
        mConsCouponAll=itemView.findViewById(R.id.cons_coupon_all);
        mTvCouponValue=itemView.findViewById(R.id.tv_coupon_value);
        mTvCouponAllValue=itemView.findViewById(R.id.tv_coupon_all_value);
    }
}
