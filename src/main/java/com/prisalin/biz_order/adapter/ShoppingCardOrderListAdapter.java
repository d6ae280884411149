/*
 * Shows shopping card orders as vlayout rows. Each row shows the order number, status, item count
 * and paid amount, copies the number when the copy button is tapped, and opens a detail page
 * through ARouter when tapped. The record is passed with withObject, which ARouter serializes
 * through a registered SerializationService. The nested JsonServiceImpl provides that service,
 * backed by Gson. records starts as an empty list, and setRecords or addRecords replace or extend
 * it.
 */
package com.prisalin.biz_order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.google.gson.Gson;
import com.umeng.biz_res_com.bean.ShoppingCardItemsBean;
import com.prisalin.biz_order.R;
import com.prisalin.commonsdk.utils.ToastUtils;
import com.prisalin.commonsdk.utils.YdUtils;
import com.prisalin.commonsdk.utils.clipboard.ClipboardUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ShoppingCardOrderListAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Starts empty so binding before any setRecords still reports zero items. setRecords may set
     * it to null, which getItemCount also handles.
     */
    private List<ShoppingCardItemsBean.RecordsBean> records = new ArrayList<>();
    private LayoutHelper mHelper;

    public ShoppingCardOrderListAdapter(Context context, LayoutHelper helper) {
        this.mContext = context;
        this.mHelper = helper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_shopping_card_order_item, parent, false);
        return new RecyclerViewItemHolder(view);
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerViewItemHolder recyclerViewHolder = (RecyclerViewItemHolder)holder;
        ShoppingCardItemsBean.RecordsBean recordsBean = records.get(position);
        // The copy handler reads back whatever this view shows, so the copied text is exactly the
        // order number set here.
        recyclerViewHolder.tv_delivery_order_number_value.setText(recordsBean.getOrderNo()); // 派件单号
        recyclerViewHolder.tv_order_state.setText(recordsBean.getOrderStatus()); // 订单状态
        recyclerViewHolder.tv_shopping_card_number.setText("x" + recordsBean.getProductCount());
        // Uses the same m2YuanByInt call with false that the other order adapter uses for its
        // amounts.
        recyclerViewHolder.tv_total_price.setText("¥" + YdUtils.m2YuanByInt(recordsBean.getPayAmount(), false));

        recyclerViewHolder.tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardUtils.setText("Order", recyclerViewHolder.tv_delivery_order_number_value.getText());
                ToastUtils.showToastSafe("复制成功");
            }
        });

        // The whole row is tappable. The record goes to the detail route under the key
        // shoppingcardorderdtail, which the target page must use to read it.
        recyclerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/order/shoppingcardorderdtail")
                        .withObject("shoppingcardorderdtail", recordsBean)
                        .navigation();
            }
        });

    }

    /**
     * Returns the live list rather than a copy, so a caller that changes it must refresh the
     * adapter.
     */
    public List<ShoppingCardItemsBean.RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<ShoppingCardItemsBean.RecordsBean> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    /**
     * Null input is ignored. Otherwise it appends in place, creating the list first if it is null,
     * and redraws all rows.
     */
    public void addRecords(List<ShoppingCardItemsBean.RecordsBean> records) {
        if (records == null) return;
        if (this.records == null) {
            this.records = new ArrayList<>();
        }
        this.records.addAll(records);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A constant type, so every row uses the same layout and holder.
        return 1;
    }

    private class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
        public TextView tv_delivery_order_number_value;  // 派件单号
        public TextView tv_copy;  // 复制
        public TextView tv_order_state;  // 订单状态
        public TextView tv_shopping_card;  // 购物卡
        public TextView tv_shopping_card_number;  // 购物卡商品数量
        public TextView tv_total_price;  // 购物卡总价
        public RecyclerViewItemHolder(View itemView) {
            super(itemView);
            tv_delivery_order_number_value=(TextView)itemView.findViewById(R.id.tv_delivery_order_number_value);
            tv_copy=(TextView)itemView.findViewById(R.id.tv_copy);
            tv_order_state=(TextView)itemView.findViewById(R.id.tv_order_state);
            tv_shopping_card=(TextView)itemView.findViewById(R.id.tv_shopping_card);
            tv_shopping_card_number=(TextView)itemView.findViewById(R.id.tv_shopping_card_number);
            tv_shopping_card_number=(TextView)itemView.findViewById(R.id.tv_shopping_card_number);
            tv_total_price=(TextView)itemView.findViewById(R.id.tv_total_price);
        }
    }


    /**
     * Registered as an ARouter provider. withObject in onBindViewHolder depends on a registered
     * SerializationService to turn the record into JSON.
     */
    @Route(path = "/yourservicegroupname/json")
    public static class JsonServiceImpl implements SerializationService {

        @Override
        public void init(Context context) {

        }

        @Override
        public <T> T json2Object(String text, Class<T> clazz) {
            // A fresh Gson is built on each call, so no state is kept between conversions.
            Gson gson = new Gson();
            return gson.fromJson(text, clazz);
        }

        @Override
        public String object2Json(Object instance) {
            Gson gson = new Gson();
            return gson.toJson(instance);
        }

        @Override
        public <T> T parseObject(String input, Type clazz) {
            Gson gson = new Gson();
            return gson.fromJson(input,clazz);
        }
    }
}
