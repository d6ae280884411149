/*
 * Lists card transaction records, one row each with a type name, order id, creation time and a
 * signed, colored amount. Callers append with addList or edit the list from get_recordList, then
 * notify the adapter. Binding hides the divider on the last row and decides the sign and color
 * from whether the amount text contains a minus sign. An ItemClick listener can be stored and read
 * back through a getter and setter pair.
 */
package com.umeng.biz_mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.umeng.biz_mine.R;
import com.umeng.biz_res_com.bean.integral.response.PromotCardManageBean;

import java.util.ArrayList;
import java.util.List;

public class ShopingCardAdapter extends DelegateAdapter.Adapter<ShopingCardAdapter.ShopingCard> {
    private Context mContext;
    private LayoutHelper mHelper;
    List<PromotCardManageBean.DataBean.ListBean> _recordList = new ArrayList<>();
    private int type = 0;


    public ShopingCardAdapter(Context context, LayoutHelper layoutHelper,int type){
        this.mContext = context;
        this.mHelper = layoutHelper;
        this.type = type;

    }

    /**
     * Appends without clearing, so pages build up in order; a null argument makes addAll throw,
     * and notifying is left to the caller.
     */
    public void addList(List<PromotCardManageBean.DataBean.ListBean> recordList){
        _recordList.addAll(recordList);
    }


    public List<PromotCardManageBean.DataBean.ListBean> get_recordList() {
        return _recordList;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }


    @Override
    public ShopingCard onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_shoping_card_item, parent, false);
        ShopingCard shopingCard = new ShopingCard(view);


        return shopingCard;
    }

    @Override
    public void onBindViewHolder(ShopingCard holder, int position) {
        // The size check guards get(position) against an empty list.
        if (_recordList.size() > 0){
            PromotCardManageBean.DataBean.ListBean ge = _recordList.get(position);

            String orderid = ge.getOrderId();
            String createdAt = ge.getCreatedAt();
            String amount = ge.getAmount();
            String name = ge.getTypeName();


            // Both branches are needed because rows are recycled: with three records, positions 0
            // and 1 show the divider and position 2 hides it.
            if (position == _recordList.size() - 1) {
                holder.line.setVisibility(View.INVISIBLE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }

            name = name == null ? "" : name;
            holder.mTvName.setText(name);
            orderid = orderid == null ? "" : orderid;
            holder.mTvId.setText(orderid);
            createdAt = createdAt == null ? "" : createdAt;
            holder.mTvDate.setText(createdAt);

            // An amount with no minus sign anywhere is shown in color_F82E5B with a plus sign, so
            // "12.50" becomes "+12.50"; an amount containing "-" keeps its text and gets
            // color_32C862.
            if (amount != null && !amount.contains("-")){
                holder.mTvSum.setTextColor(ContextCompat.getColor(mContext, R.color.color_F82E5B));
                amount = "+" + amount;
            } else {
                holder.mTvSum.setTextColor(ContextCompat.getColor(mContext, R.color.color_32C862));

            }

            // A null amount has already taken the else branch, so it appears as blank text in the
            // second color.
            amount = amount == null ? "" : amount;
            holder.mTvSum.setText(amount);
        }
    }

    @Override
    public int getItemViewType(int position) {

        return 24;
    }

    @Override
    public int getItemCount() {

        return _recordList.size();
    }

    public ItemClick getItemClick() {
        return mItemClick;
    }

    /**
     * Listener kept by the adapter for callers to read back through getItemClick.
     */
    private ItemClick mItemClick;

    public void setItemClick(ItemClick itemClick) {
        mItemClick = itemClick;
    }


    /**
     * Callback contract that receives an account id as a string.
     */
    public interface ItemClick{
        void onItemClick(String account_id);
    }


    /**
     * Inner holder caching the four text views and the divider line that onBindViewHolder hides on
     * the last row.
     */
    public class ShopingCard extends RecyclerView.ViewHolder{

        private final TextView mTvName;
        private final TextView mTvSum;
        private final TextView mTvDate;
        private final TextView mTvId;
        private final View line;


        ShopingCard(@NonNull View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tvName);
            mTvSum = itemView.findViewById(R.id.tvSum);
            mTvDate = itemView.findViewById(R.id.tv_date);
            mTvId = itemView.findViewById(R.id.tvId);
            line = itemView.findViewById(R.id.line);



        }
    }
}
