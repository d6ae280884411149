/*
 * Shows card order records as rows in a vlayout block, each row giving the batch number and the
 * count of unused cards. Records only ever grow through addList, and addList does not notify the
 * RecyclerView, so the caller has to trigger the refresh itself. Tapping a row opens the order
 * detail screen through ARouter and hands it that row's record.
 */
package com.example.biz_earn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.example.biz_earn.R;
import com.example.biz_earn.bean.CardBean;
import com.umeng.biz_res_com.bean.ShoppingCardItemsBean;

import java.util.ArrayList;
import java.util.List;

public class CardAdapter extends DelegateAdapter.Adapter<CardAdapter.EarnCardHolder> {

    /**
     * The live backing list; getItemCount and onBindViewHolder both read it directly.
     */
    List<CardBean.DataBean.RecordsBean> _recordList = new ArrayList<>();//传递进来的数据
    private ItemClick mItemClick;
    private LayoutHelper mHelper;
    private Context mContext;

    /**
     * The helper is kept and returned unchanged from onCreateLayoutHelper, so it decides how this
     * block is placed within the vlayout.
     */
    public CardAdapter(Context context, LayoutHelper helper) {
        this.mContext = context;
        this.mHelper = helper;
    }

    public void addList(List<CardBean.DataBean.RecordsBean> list) {
        _recordList.addAll(list);
    }


    /**
     * Returns the list itself rather than a copy, so a caller that edits it changes what is bound
     * on the next refresh.
     */
    public List<CardBean.DataBean.RecordsBean> get_recordList() {
        return _recordList;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @Override
    public EarnCardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.earn_card_item, parent, false);
        return new EarnCardHolder(view);
    }

    @Override
    public void onBindViewHolder(EarnCardHolder holder, int position) {

        // When the list is empty, binding does nothing and the row keeps whatever text it had
        // before.
        if (_recordList.size() > 0) {
            CardBean.DataBean.RecordsBean record = _recordList.get(position);

            String orderNo = record.getOrderNo();//订单号
            String noUse = record.getNoUse();//未使用张数

            // A null order number still shows the label, with an empty value after it.
            holder.mTvCardId.setText("批次号：" + (orderNo == null ? "" : orderNo));

            int cardNum;
            // The unused count arrives as a String. For example, "3" shows the label followed by
            // 3, while null or "abc" makes parseInt throw NumberFormatException, which leaves the
            // label with no number.
            try {
                cardNum = Integer.parseInt(noUse);
                holder.mTvCardNum.setText("未使用张数：" + cardNum);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                holder.mTvCardNum.setText("未使用张数：");
            }

            //点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShoppingCardItemsBean.RecordsBean recordsBean = new ShoppingCardItemsBean.RecordsBean();
                    recordsBean.setConsignee(record.getConsignee());//收货人
                    recordsBean.setConsigneeAddress(record.getConsigneeAddress());//地址
                    recordsBean.setConsigneeNum(record.getConsigneeNum());//收货人电话
                    recordsBean.setExpressCompany(record.getExpressCompany());//快递
                    recordsBean.setCreateOrderTime(record.getCreateOrderTime());//下单时间
                    recordsBean.setOrderNo(record.getOrderNo());//订单id
                    recordsBean.setOrderStatus(record.getOrderStatus());//订单状态
                    recordsBean.setPayAmount(record.getPayAmount());//支付金额
                    recordsBean.setPayTime((String) record.getPayTime());//支付时间
                    recordsBean.setProductCount(record.getProductCount());//商品数量
                    recordsBean.setProductPrice(record.getProductPrice());//商品单价
                    recordsBean.setUserId(record.getUserId());//用户id
                    recordsBean.setWaybillNo(record.getWaybillNo());//快递单号

                    // Passes the adapter's own record object under the key
                    // "shoppingcardorderdtail" to the detail route, so the target screen has to
                    // read that key.
                    ARouter.getInstance()
                            .build("/order/shoppingcardorderdtail")
                            .withObject("shoppingcardorderdtail", record)
                            .navigation();
                }
            });

        }

    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports view type 24, so all rows are created by onCreateViewHolder from
        // the same layout.
        return 24;
    }

    @Override
    public int getItemCount() {
        return _recordList.size();
    }

    /**
     * Looks up the row's text views once per inflated view, so bindings that reuse the holder skip
     * findViewById.
     */
    public class EarnCardHolder extends RecyclerView.ViewHolder {

        private final TextView mTvCardValue;
        private final TextView mTvCardId;
        private final TextView mTvCardNum;

        EarnCardHolder(@NonNull View itemView) {
            super(itemView);
            mTvCardValue = itemView.findViewById(R.id.tv_card_value);
            mTvCardId = itemView.findViewById(R.id.tv_card_id);
            mTvCardNum = itemView.findViewById(R.id.tv_card_number);
        }
    }

    /**
     * Callback type that is stored and returned through setItemClick and getItemClick.
     */
    public interface ItemClick{
        void onItemClick(String text);
    }

    public ItemClick getItemClick() {
        return mItemClick;
    }

    public void setItemClick(ItemClick itemClick) {
        mItemClick = itemClick;
    }
}
