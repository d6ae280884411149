/*
 * Shows one row for each income entry in a plain RecyclerView, with the date, order count, order
 * amount and income amount. Entries are only appended through addList, which does not notify the
 * adapter. Money values are ints formatted by YdUtils.m2YuanByInt.
 */
package com.example.biz_earn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.biz_earn.R;
import com.umeng.biz_res_com.bean.makemoney.response.UserIncomeQureyResponse;
import com.prisalin.commonsdk.utils.YdUtils;

import java.util.ArrayList;
import java.util.List;

public class IncomeListAdapter extends RecyclerView.Adapter<IncomeListAdapter.ResTypeViewHolder> {

    /**
     * The live list that binding and the item count read, and that get_recordList hands out
     * without copying.
     */
    private List<UserIncomeQureyResponse.IncomeListBean> _recordList = new ArrayList<>();

    public void addList(List<UserIncomeQureyResponse.IncomeListBean> list) {
        _recordList.addAll(list);
    }


    public List<UserIncomeQureyResponse.IncomeListBean> get_recordList() {
        return _recordList;
    }

    /**
     * The context is accepted but not stored, so rows get their inflater from the parent view.
     */
    public IncomeListAdapter(@NonNull Context context) {

    }

    @NonNull
    @Override
    public ResTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View convertView = layoutInflater.inflate(R.layout.earn_income_list_item, parent, false);
        return new ResTypeViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull ResTypeViewHolder holder, int position) {

        // A null entry is skipped, which leaves the row's views as they were.
        if (_recordList.get(position) != null) {
            UserIncomeQureyResponse.IncomeListBean incomeListBean = _recordList.get(position);
            if (incomeListBean != null) {

                int orderAmtSum = incomeListBean.getOrderAmtSum();
                int orderCount = incomeListBean.getOrderCount();
                String orderDate = incomeListBean.getOrderDate();
                int orderIncomeSum = incomeListBean.getOrderIncomeSum();


                holder.mTvDate.setText(orderDate == null ? "" : orderDate);
                // The int count is turned into text by string concatenation. Passing an int
                // straight to setText would be taken as a resource id.
                holder.mTvDdl.setText(orderCount + "");
                // Both sums are int values converted to display strings by the same helper with
                // flag false.
                holder.mTvDdge.setText(YdUtils.m2YuanByInt(orderAmtSum, false));
                holder.mTvYgsy.setText(YdUtils.m2YuanByInt(orderIncomeSum, false));
            }
        }

    }

    @Override
    public int getItemCount() {
        return _recordList.size();
    }

    /**
     * Holds the four text views that are looked up once for each inflated row.
     */
    class ResTypeViewHolder extends RecyclerView.ViewHolder {

        TextView mTvDate, mTvDdl, mTvDdge, mTvYgsy;

        ResTypeViewHolder(View itemView) {
            super(itemView);
            mTvDate = itemView.findViewById(R.id.tv_date);
            mTvDdl = itemView.findViewById(R.id.tv_ddl);
            mTvDdge = itemView.findViewById(R.id.tv_ddge);
            mTvYgsy = itemView.findViewById(R.id.tv_ygsy);
        }
    }
}
