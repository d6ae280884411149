/*
 * Shows settled-income records as rows in one vlayout section, laid out by the LayoutHelper given
 * to the constructor. Callers append records with addList, and the adapter reports one row per
 * record, all with one fixed view type. Each bind reads the record at that position, fills the
 * name, date and amount texts, and hides the divider under the last row.
 */
package com.umeng.biz_mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.umeng.biz_mine.R;
import com.umeng.biz_mine.bean.IncomeListBean;
import com.prisalin.commonsdk.utils.YdUtils;

import java.util.ArrayList;
import java.util.List;

public class AccountAdapter extends DelegateAdapter.Adapter<AccountAdapter.ShopingCard> {

    /**
     * Backing list with one row per entry. get_recordList hands out this same object, so callers
     * can change it without the adapter being told.
     */
    List<IncomeListBean.DataBean.UserSettledResBean.RecordsBean> _recordList = new ArrayList<>();

    private Context mContext;
    private LayoutHelper mHelper;

    public AccountAdapter(Context context, LayoutHelper helper) {
        this.mContext = context;
        this.mHelper = helper;
    }

    /**
     * Appends without notifying RecyclerView, so the caller must trigger a refresh afterwards. A
     * null argument makes addAll throw.
     */
    public void addList(List<IncomeListBean.DataBean.UserSettledResBean.RecordsBean> _data) {
        _recordList.addAll(_data);
    }

    public List<IncomeListBean.DataBean.UserSettledResBean.RecordsBean> get_recordList() {
        return _recordList;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @Override
    public ShopingCard onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_account_item, parent, false);
        return new AccountAdapter.ShopingCard(view);
    }

    @Override
    public void onBindViewHolder(ShopingCard holder, int position) {
        // With getItemCount tied to the list size, an empty list yields no rows, so this guard
        // only skips binding.
        if (_recordList.size() > 0) {
            IncomeListBean.DataBean.UserSettledResBean.RecordsBean bean = _recordList.get(position);
            String createAt = bean.getCreatedAt();
            String amount = YdUtils.m2YuanStr(bean.getSettledAmount(), false);
            String createBy = bean.getIncomeDesc();
            //最后一个的分割线不可见
            if (position == _recordList.size() - 1) {
                holder.line.setVisibility(View.INVISIBLE);
            } else {
                // Both branches are needed because holders are recycled: a row hidden while it was
                // last would otherwise keep its divider hidden when reused further up. INVISIBLE
                // keeps the divider's space, so row heights stay equal.
                holder.line.setVisibility(View.VISIBLE);
            }
            holder.mTvName.setText(createBy == null ? "" : createBy);
            holder.mTvDate.setText(createAt == null ? "" : createAt);
            // The amount comes from YdUtils.m2YuanStr. A null result blanks the sum, otherwise a
            // plus sign is prefixed, so a returned "5" shows as "+5".
            holder.mTvSum.setText(amount == null ? "" : "+"+amount);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports the same type, so a single holder kind serves all rows.
        return 24;
    }

    @Override
    public int getItemCount() {
        return _recordList.size();
    }

    class ShopingCard extends RecyclerView.ViewHolder {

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
