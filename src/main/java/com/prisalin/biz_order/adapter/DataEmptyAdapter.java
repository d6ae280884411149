/*
 * Binds order records to rows of the order-item layout. convert fills the header texts, wires a
 * copy button that places the record's order id on the clipboard, and then rebuilds the goods
 * container. addGoods adds one inflated sub-row for each goods item. Each sub-row gets its
 * description from getGoodsDescription, which can draw a status icon before the name depending on
 * the record's channel.
 */
package com.prisalin.biz_order.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prisalin.biz_order.R;
import com.prisalin.biz_order.bean.PindduoduoItemsBean;
import com.prisalin.commonsdk.image_loader.ImageConfig;
import com.prisalin.commonsdk.image_loader.ImageLoader;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class DataEmptyAdapter extends BaseQuickAdapter<PindduoduoItemsBean.RecordsBean, BaseViewHolder> {

    private static final int LAYOUT_ID = R.layout.order_pinduoduo_order_item;
    List<PindduoduoItemsBean.RecordsBean> data;
    Context mContext;
    private PindduoduoItemsBean.RecordsBean preSelectedItem;

    public DataEmptyAdapter(@Nullable List<PindduoduoItemsBean.RecordsBean> data, Context context) {
        super(LAYOUT_ID, data);
        this.data = data;
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final PindduoduoItemsBean.RecordsBean item) {

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Appending "" turns the int channel into text. The int overload of setText would treat a
        // bare int as a string resource id.
        holder.setText(R.id.tv_delivery_order_number, item.getChannel() + "");
        holder.setText(R.id.tv_order_state, item.getLocOrderStatusString());

        holder.getView(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this row's item, so each row copies its own order id as
                // plain text under a fixed label.
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", item.getOrderId()));
            }
        });

        LinearLayout llGoodsContainer = holder.getView(R.id.ll_goods_container);
        // Rows are recycled, so the previous record's goods sub-views must be cleared here, or
        // they would pile up under this record.
        llGoodsContainer.removeAllViews();
        addGoods(llGoodsContainer, item.getItem(), item);

        holder.setText(R.id.tv_shopping_cashback_value, item.getSelfReturn());
        holder.setText(R.id.tv_withdraw_value, item.getSelfReturn());
        holder.setText(R.id.tv_pay_value, item.getSelfReturn());


    }

    /**
     * Inflates one sub-row per goods item without attaching it, adds it explicitly, then fills the
     * image, description, price, count and time. For example, price 9.9 and count 2 show as "¥9.9"
     * and "x2". An empty list leaves the container empty.
     */
    private void addGoods(LinearLayout container, List<PindduoduoItemsBean.RecordsBean.ItemBean> items, PindduoduoItemsBean.RecordsBean recordsBean) {


        for (PindduoduoItemsBean.RecordsBean.ItemBean itemBean : items) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.order_pinduoduo_order_subitem, container, false);
            container.addView(itemView);
            ImageView iv_order = itemView.findViewById(R.id.iv_order);
            ImageConfig config = new ImageConfig(itemBean.getThumbnailUrl(), iv_order);
            ImageLoader.getInstance().loadImage(mContext, config);
            TextView tv_description = itemView.findViewById(R.id.tv_description);
            getGoodsDescription(itemBean.getGoodsName(), recordsBean, tv_description);

            TextView tvPrice = itemView.findViewById(R.id.tv_price);
            tvPrice.setText("¥" + itemBean.getGoodsPrice());
            TextView tv_count = itemView.findViewById(R.id.tv_count);
            tv_count.setText("x" + itemBean.getGoodsCount());
            TextView tvOrdetTime = itemView.findViewById(R.id.tv_ordet_time);
            // The time comes from the parent record, so every sub-row of one order shows the same
            // value.
            tvOrdetTime.setText(recordsBean.getOrderTime() + "");


        }


    }

    /**
     * Prefixes a space so that its index can carry an ImageSpan. Channels 1, 2 and 3 all pick the
     * same drawable; any other channel leaves installmentStatus at 0, and the name shows with no
     * icon. For example, channel 2 and the name "Tea" give " Tea" with the icon drawn at index 0.
     */
    private void getGoodsDescription(String description, PindduoduoItemsBean.RecordsBean recordsBean, TextView textView) {

        SpannableString sbr = new SpannableString(" ".concat(description));
        int orderState = recordsBean.getChannel();
        int installmentStatus = 0;
        if (orderState == 1) {
            installmentStatus = R.drawable.order_waiting_for_deliver;
        }
        if (orderState == 2) {
            installmentStatus = R.drawable.order_waiting_for_deliver;

        }
        if (orderState == 3) {
            installmentStatus = R.drawable.order_waiting_for_deliver;
        }


        if (installmentStatus != 0) {
            // The span covers only index 0, the added space, so the name's own characters stay as
            // text; EXCLUSIVE_EXCLUSIVE stops the span from growing over text inserted at its
            // edges.
            sbr.setSpan(new ImageSpan(mContext, installmentStatus), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(sbr);


    }


}
