/*
 * Binds a list of order records into a vlayout section, one row per record. Each row shows the
 * station name, order number, status, pay time, fuel details and amounts formatted by
 * YdUtils.m2YuanStr. The record list is held by reference: setRecords replaces it, and addRecords
 * appends to it, creating it if it is null. Both calls trigger a full rebind. Each row can copy
 * its order number to the clipboard, pass its record to an OrderApplyListener, and open a tips
 * dialog that all rows share.
 */
package com.prisalin.biz_order.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.umeng.biz_res_com.dialog.AppAllOrderDialog;
import com.prisalin.biz_order.R;
import com.prisalin.biz_order.bean.FleetinOrderRespone;
import com.prisalin.commonsdk.utils.ToastUtils;
import com.prisalin.commonsdk.utils.YdUtils;
import com.prisalin.commonsdk.utils.clipboard.ClipboardUtils;

import java.util.ArrayList;
import java.util.List;

public class FleetinOrderListAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * This is the caller's list, not a copy. addRecords appends to it in place, so a list passed
     * to the constructor or to setRecords gets modified and must support addAll.
     */
    private List<FleetinOrderRespone.DataBean.RecordsBean> records;
    private LayoutHelper mHelper;
    private static final int LAYOUT_ID = R.layout.order_fleetin_order_item;
    private OrderApplyListener mOrderApplyListener;
    /**
     * Created on the first tips click and reused by every row after that.
     */
    private AppAllOrderDialog mAppAllOrderDialog;
    
    
    /**
     * data may be null. getItemCount then returns 0, and a later addRecords creates a new list.
     */
    public FleetinOrderListAdapter(@Nullable List<FleetinOrderRespone.DataBean.RecordsBean> data, Context context, LayoutHelper helper) {
        records = data;
        this.mContext=context;
        this.mHelper=helper;
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LAYOUT_ID, parent, false);
        return new RecyclerViewItemHolder(view);
    }
    
    
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Any exception stops binding part-way. It is only printed, so the views set after that
        // point keep their recycled contents.
        try {
            final RecyclerViewItemHolder recyclerViewHolder = (RecyclerViewItemHolder) holder;
            FleetinOrderRespone.DataBean.RecordsBean item = records.get(position);
            // A null record skips all binding, so a reused holder keeps the previous row's texts
            // and listeners.
            if (item != null) {
                recyclerViewHolder.mTvOilStationName.setText(TextUtils.isEmpty(item.getGasName()) ? "" : item.getGasName());
                recyclerViewHolder.mTvOrderNo.setText(TextUtils.isEmpty(item.getOrderId()) ? "" : item.getOrderId());
                // Status 2 selects the first text and any other value the second. The same test
                // further down sets the button text, so the two stay in step.
                if (item.getLocOrderStatus() == 2) {
                    recyclerViewHolder.mTvOrderState.setText("已申诉");
                } else {
                    recyclerViewHolder.mTvOrderState.setText("已支付");
                }
                // An empty or null pay time clears the date text rather than showing the label on
                // its own.
                recyclerViewHolder.mTvOrderDate.setText(TextUtils.isEmpty(item.getPayTime()) ? "" : "下单时间：" + item.getPayTime());
                // Java string concatenation turns null fields into the text "null" here; a missing
                // gun number shows as empty instead.
                recyclerViewHolder.mTvOilDes.setText(item.getOilNo() + " " + item.getLitre() + "L " + (item.getGunNo() == null ? "" : item.getGunNo()) + "号油枪");
                recyclerViewHolder.mTvOilPrice.setText("¥" + YdUtils.m2YuanStr(item.getAmountGun(), false));
                // An amount of zero or less, or one that is missing or not numeric, hides both the
                // discount value and its tag. The value text is set only when it is shown.
                double discount;
                try {
                    // For "1.5" the parse gives 1.5 and both views show. "" throws
                    // NumberFormatException and null throws NullPointerException, and both fall
                    // back to 0.
                    discount = Double.parseDouble(item.getAmountDiscounts());
                } catch (NumberFormatException | NullPointerException e) {
                    discount = 0;
                }
                if (discount <= 0) {
                    recyclerViewHolder.mTvPromotPrice.setVisibility(View.GONE);
                    recyclerViewHolder.mTvPromotPriceTag.setVisibility(View.GONE);
                } else {
                    recyclerViewHolder.mTvPromotPrice.setVisibility(View.VISIBLE);
                    recyclerViewHolder.mTvPromotPriceTag.setVisibility(View.VISIBLE);
                    // The raw string is formatted here, not the parsed double, so the shown value
                    // depends on m2YuanStr's own reading of it.
                    recyclerViewHolder.mTvPromotPrice.setText("-¥" + YdUtils.m2YuanStr(item.getAmountDiscounts(), false));
                }
                recyclerViewHolder.mTvRealPrice.setText("¥" + YdUtils.m2YuanStr(item.getAmountPay(), false));
                //复制
                recyclerViewHolder.mTvOrderCopy.setOnClickListener(view -> {
                    // Copies the text currently in the order number view, which is "" when the
                    // order id was empty.
                    ClipboardUtils.setText("Order", recyclerViewHolder.mTvOrderNo.getText());
                    ToastUtils.showToastSafe("复制成功");
                });
                
                if (item.getLocOrderStatus() == 2) {
                    recyclerViewHolder.mTvApply.setText("查看申诉");
                } else {
                    recyclerViewHolder.mTvApply.setText("订单申诉");
                }
                
                // Gives the row a click listener that does nothing, replacing any listener a
                // reused row may carry.
                recyclerViewHolder.itemView.setOnClickListener(v -> {
                
                });
                
                recyclerViewHolder.mTvApply.setOnClickListener(v -> {
                    if (mOrderApplyListener != null) {
                        // Passes the record captured at bind time. Nothing happens if no listener
                        // has been set.
                        mOrderApplyListener.applyOrder(item);
                    }
                });
                
                //设置订单Tips
                setOrderTipsClickListener(recyclerViewHolder.mLinearLayout);
                
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
    }
    
    private void setOrderTipsClickListener(View linearLayout) {
        linearLayout.setOnClickListener(view -> {
            // Lazily built with mContext, so every row in this adapter opens the same dialog
            // instance.
            if (mAppAllOrderDialog == null) {
                mAppAllOrderDialog = new AppAllOrderDialog(mContext);
            }
            // initContent(7) runs on every click, even while the dialog is already showing. In
            // that case only the content call happens and show is skipped.
            mAppAllOrderDialog.initContent(7);
            if (!mAppAllOrderDialog.isShowing()) {
                mAppAllOrderDialog.show();
            }
        });
    }
    
    
    public void setRecords(List<FleetinOrderRespone.DataBean.RecordsBean> records) {
        this.records = records;
        notifyDataSetChanged();
    }
    
    public void addRecords(List<FleetinOrderRespone.DataBean.RecordsBean> records) {
        // A null argument is ignored, and no rebind happens.
        if (records == null) {
            return;
        }
        if (this.records == null) {
            this.records = new ArrayList<>();
        }
        // Appends to the current list in place and then rebinds every row, not just the new ones.
        this.records.addAll(records);
        notifyDataSetChanged();
    }
    
    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so binding never reads from it.
        return records == null ? 0 : records.size();
    }
    
    /**
     * Looks up the row's views once per inflated row, so binding only sets their contents.
     */
    private class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
        private TextView mTvOrderNo;
        private TextView mTvOrderCopy;
        private TextView mTvOrderState;
        private TextView mTvOilStationName;
        private TextView mTvOilDes;
        private TextView mTvOrderDate;
        private TextView mTvOilPrice;
        private TextView mTvPromotPrice;
        private TextView mTvPromotPriceTag;
        private TextView mTvRealPrice;
        private TextView mTvApply;
        private View mLinearLayout;
        
        RecyclerViewItemHolder(View itemView) {
            super(itemView);
            mTvOrderNo = (TextView) itemView.findViewById(R.id.tv_delivery_order_number_value);
            mTvOrderCopy = (TextView) itemView.findViewById(R.id.tv_copy);
            mTvOrderState = (TextView) itemView.findViewById(R.id.tv_order_state);
            mTvOilStationName = (TextView) itemView.findViewById(R.id.tv_name);
            mTvOilDes = (TextView) itemView.findViewById(R.id.tv_origin_price);
            mTvOrderDate = (TextView) itemView.findViewById(R.id.tv_order_date);
            mTvOilPrice = (TextView) itemView.findViewById(R.id.tv_prices);
            mTvPromotPrice = (TextView) itemView.findViewById(R.id.tv_shopping_cashback_value);
            mTvPromotPriceTag = (TextView) itemView.findViewById(R.id.tv_shopping_cashback);
            mTvRealPrice = (TextView) itemView.findViewById(R.id.tv_pay_value);
            mTvApply = (TextView) itemView.findViewById(R.id.tv_apply);
            // This is the area that opens the tips dialog.
            mLinearLayout = (View) itemView.findViewById(R.id.ll_goods_container);
        }
    }
    
    
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the helper given to the constructor, unchanged.
        return mHelper;
    }
    
    
    public void setOrderApplyListener(OrderApplyListener orderApplyListener) {
        this.mOrderApplyListener = orderApplyListener;
    }
    
    public interface OrderApplyListener {
        void applyOrder(FleetinOrderRespone.DataBean.RecordsBean bean);
    }
    
    @Override
    public int getItemViewType(int position) {
        // All rows share one view type, so any holder created here can be reused for any record.
        return 1;
    }
    
}
