/*
 * Renders travel orders as rows of a vlayout DelegateAdapter, one row per RecordsBean. Each bind
 * fills the row's header fields. It then rebuilds the goods container with one inflated sub-view
 * per ItemBean, choosing layout, icon and text from the record's getType and getSubType, and wires
 * the copy and dialog click handlers. The record list is held by reference: setRecords replaces it
 * and addRecords appends to it, and both end with a full notifyDataSetChanged. A single
 * AppAllOrderDialog is created on the first container click and reused by every row.
 */
package com.prisalin.biz_order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.umeng.biz_res_com.dialog.AppAllOrderDialog;
import com.prisalin.biz_order.R;
import com.prisalin.biz_order.bean.XieChengOrdersBean;
import com.prisalin.commonsdk.utils.ToastUtils;
import com.prisalin.commonsdk.utils.YdUtils;
import com.prisalin.commonsdk.utils.clipboard.ClipboardUtils;

import java.util.ArrayList;
import java.util.List;

public class XieChenOrderListAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row layout inflated for every position; it must contain the six ids that
     * RecyclerViewItemHolder looks up.
     */
    private final static int LAYOUT_ID = R.layout.order_xiechen_order_item;
    /**
     * Backing list, held by reference rather than copied. It may be null, in which case
     * getItemCount reports zero rows; addRecords appends into this same list object.
     */
    List<XieChengOrdersBean.RecordsBean> records;
    /**
     * Returned unchanged by onCreateLayoutHelper so the DelegateAdapter can place this adapter's
     * rows.
     */
    private LayoutHelper mHelper;
    /**
     * Used to inflate goods sub-views, to load icons with Glide and to build the dialog.
     */
    Context mContext;
    public XieChenOrderListAdapter(@Nullable List<XieChengOrdersBean.RecordsBean> data ,Context context, LayoutHelper layoutHelper) {
        records = data;
        mContext = context;
        mHelper = layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView, not the inflater, attaches the row to the
        // parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(LAYOUT_ID, parent, false);
        return new RecyclerViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder is the only place holders are made and
        // getItemViewType returns a single type.
        RecyclerViewItemHolder recyclerViewHolder = (RecyclerViewItemHolder) holder;
        XieChengOrdersBean.RecordsBean recordsBean = records.get(position);

        LinearLayout linearLayout = recyclerViewHolder.ll_goods_container;
        // Holders are recycled, so goods rows from a previous binding must be cleared first;
        // otherwise each rebind would stack more rows onto the container.
        linearLayout.removeAllViews();
        // Precondition: getItem() must be non-null, since addGoods calls size() on it directly; an
        // empty list leaves the container empty.
        addGoods(linearLayout, recordsBean.getItem() , recordsBean);

        setOrderTipsClickListener(linearLayout);

        // orderId is a long; concatenating an empty string turns it into its decimal text, which
        // the copy button later reads back.
        recyclerViewHolder.tv_delivery_order_number_value.setText(recordsBean.getOrderId()  + "");
        recyclerViewHolder.tv_order_state.setText(recordsBean.getOrderStateString());
        // Prefixes the raw booking date string with an order-time label; no date parsing or
        // formatting happens here.
        recyclerViewHolder.tv_order_time.setText("下单时间：" + recordsBean.getBookingDate());

        String amount = recordsBean.getAmount();
        String payAmount = recordsBean.getPayAmount();
        // Hotel orders hide the total price; the test uses getSubType, which maps all three hotel
        // categories to JIU_DIAN.
        if(recordsBean.getSubType() == XieChengOrdersBean.RecordsBean.JIU_DIAN) {
            recyclerViewHolder.tv_total_price.setVisibility(View.GONE);
        } else {
            recyclerViewHolder.tv_total_price.setVisibility(View.VISIBLE);

            int anInt;
            // payAmount wins when present. Example: amount "1200" with payAmount "" parses 1200,
            // while payAmount "980" parses 980. The chosen string must be a plain integer, or
            // Integer.parseInt throws NumberFormatException.
            if (TextUtils.isEmpty(payAmount)) {
                anInt = Integer.parseInt(amount);
            } else {
                anInt = Integer.parseInt(payAmount);
            }
            // The parsed integer goes to YdUtils.m2YuanByInt with false as its second argument,
            // and the result is prefixed with the yuan sign.
            recyclerViewHolder.tv_total_price.setText("¥" + YdUtils.m2YuanByInt(anInt, false));
        }

        recyclerViewHolder.tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the text shown at click time rather than capturing the record, so it
                // copies whatever order number this holder currently displays; a toast then
                // reports the copy.
                ClipboardUtils.setText("Order", recyclerViewHolder.tv_delivery_order_number_value.getText());
                ToastUtils.showToastSafe("复制成功");
            }
        });
        recyclerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Clicking anywhere on the goods container opens the shared dialog. The listener is set again
     * on each bind, replacing the old one; initContent(4) runs on every click, and show is skipped
     * while the dialog is already visible.
     */
    private void setOrderTipsClickListener(LinearLayout linearLayout) {
        linearLayout.setOnClickListener(v -> {
            if(mAppAllOrderDialog == null) {
                mAppAllOrderDialog = new AppAllOrderDialog(mContext);
            }
            mAppAllOrderDialog.initContent(4);
            if(!mAppAllOrderDialog.isShowing()) {
                mAppAllOrderDialog.show();
            }
        });
    }

    /**
     * Replaces the backing list by reference, null allowed, and redraws every row.
     */
    public void setRecords(List<XieChengOrdersBean.RecordsBean> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    /**
     * A null argument is ignored. If no list exists yet a new ArrayList is created; otherwise the
     * records are appended to the current list object, which must support addAll. Example: 10 rows
     * plus 10 new gives 20 after the full refresh.
     */
    public void addRecords(List<XieChengOrdersBean.RecordsBean> records) {
        if(records == null) {
            return;
        }
        if(this.records == null) {
            this.records = new ArrayList<>();
        }
        this.records.addAll(records);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if(records == null) return 0;
        return records.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row shares one view type and therefore one holder class.
        return 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    /**
     * Created on the first container click and shared by all rows; it keeps a reference to
     * mContext.
     */
    private AppAllOrderDialog mAppAllOrderDialog;

    /**
     * Adds one sub-view per ItemBean to viewContainer. The layout is picked once per record from
     * getType, then each item gets an icon and up to two text fields; all items of a record use
     * the record's type and subtype.
     */
    private void addGoods(LinearLayout viewContainer, List<XieChengOrdersBean.RecordsBean.ItemBean> data, XieChengOrdersBean.RecordsBean recordsBean) {
        int ticketType = recordsBean.getType();

        final int layoutId;
        {
            // Types other than TRIP, JIU_DIAN and MEN_PIAO, such as 0 for unmapped categories,
            // fall back to the hotel layout.
            if(ticketType == XieChengOrdersBean.RecordsBean.TRIP) {
                layoutId = R.layout.order_xiecheng_order_sub_trip_item;
            } else if(ticketType == XieChengOrdersBean.RecordsBean.JIU_DIAN) {
                layoutId = R.layout.order_xiecheng_order_sub_hotel_item;
            } else if(ticketType == XieChengOrdersBean.RecordsBean.MEN_PIAO) {
                layoutId = R.layout.order_xiecheng_order_sub_parkitem;
            } else {
                layoutId = R.layout.order_xiecheng_order_sub_hotel_item;
            }
        }

        for (int j = 0; j < data.size(); j++) {
            XieChengOrdersBean.RecordsBean.ItemBean orderGoodsBean = data.get(j);
            // Inflated with attachToRoot false and then added explicitly, so the container's
            // layout params apply.
            View view = LayoutInflater.from(mContext).inflate(layoutId, viewContainer, false);
            viewContainer.addView(view);
            ImageView imgGoods = (ImageView) view.findViewById(R.id.iv_order);

            {
                // For trips the icon follows the subtype: train, bus or car, and anything else
                // gets the plane. res stays 0 for types with no branch and is still passed to
                // Glide.
                int res = 0;
                if(ticketType == XieChengOrdersBean.RecordsBean.TRIP) {
                    int subType = recordsBean.getSubType();
                    if(subType == XieChengOrdersBean.RecordsBean.HUO_CHE) {
                        res = R.drawable.order_train;
                    } else if(subType == XieChengOrdersBean.RecordsBean.QI_CHE) {
                        res = R.drawable.order_tiny_car;
                    } else {
                        res = R.drawable.order_air_plane;
                    }
                } else if(ticketType == XieChengOrdersBean.RecordsBean.MEN_PIAO) {
                    res = R.drawable.order_men_piao;
                } else if(ticketType == XieChengOrdersBean.RecordsBean.JIU_DIAN) {
                    res = R.drawable.order_hotel;
                }
                Glide.with(mContext).load(res).into(imgGoods);
            }

            // Only the order name and the date line are filled; passing the subtype lets train,
            // bus and flight items format their dates differently.
            if(ticketType == XieChengOrdersBean.RecordsBean.TRIP) {
                TextView tv_start_address = (TextView) view.findViewById(R.id.tv_start_address);
                TextView endAddressView  = (TextView) view.findViewById(R.id.tv_end_address);
                TextView ticketStateView = (TextView) view.findViewById(R.id.tv_tickt_state);
                TextView tv_trip_detail = (TextView) view.findViewById(R.id.tv_trip_detail);
                TextView priceView = (TextView) view.findViewById(R.id.tv_price);

                int subType =  recordsBean.getSubType();
                tv_start_address.setText(orderGoodsBean.getOrderName());
                tv_trip_detail.setText(orderGoodsBean.getFormatOrderInfo(recordsBean.getSubType()));
            } else if (ticketType == XieChengOrdersBean.RecordsBean.MEN_PIAO) {
                TextView tv_scenic_area = (TextView) view.findViewById(R.id.tv_scenic_area);
                TextView tv_scenic_area_detail  = (TextView) view.findViewById(R.id.tv_scenic_area_detail);
                TextView ticketCountView = (TextView) view.findViewById(R.id.tv_ticket_count);
                TextView ticketStateView = (TextView) view.findViewById(R.id.tv_tickt_state);
                TextView priceView = (TextView) view.findViewById(R.id.tv_price);

                tv_scenic_area.setText(orderGoodsBean.getOrderName());
                tv_scenic_area_detail.setText(orderGoodsBean.getFormatOrderInfo(recordsBean.getSubType()));
            } else if(ticketType == XieChengOrdersBean.RecordsBean.JIU_DIAN){
                TextView tv_hotel_description = (TextView) view.findViewById(R.id.tv_hotel_description);
                TextView tv_time_range  = (TextView) view.findViewById(R.id.tv_time_range);
                TextView orderPriceView = (TextView) view.findViewById(R.id.tv_order_price);
                tv_hotel_description.setText(orderGoodsBean.getOrderName());
                // For hotels the subtype is JIU_DIAN, so the date line reads start, " - ", end.
                tv_time_range.setText(orderGoodsBean.getFormatOrderInfo(recordsBean.getSubType()));
            }
        }
    }

    /**
     * Finds the row's six views once per inflated row so each bind reuses them instead of
     * searching the view tree again.
     */
    private static class RecyclerViewItemHolder extends RecyclerView.ViewHolder {

        public LinearLayout ll_goods_container;
        public TextView tv_delivery_order_number_value;
        public TextView tv_copy;
        public TextView tv_order_state;
        public TextView tv_order_time;
        public TextView tv_total_price;

        public RecyclerViewItemHolder(View itemView) {
            super(itemView);
            ll_goods_container = (LinearLayout) itemView.findViewById(R.id.ll_goods_container);
            tv_delivery_order_number_value = (TextView) itemView.findViewById(R.id.tv_delivery_order_number_value);
            tv_copy = (TextView) itemView.findViewById(R.id.tv_copy);
            tv_order_state = (TextView) itemView.findViewById(R.id.tv_order_state);
            tv_order_time = (TextView) itemView.findViewById(R.id.tv_order_time);
            tv_total_price = (TextView) itemView.findViewById(R.id.tv_total_price);
        }
    }
}
