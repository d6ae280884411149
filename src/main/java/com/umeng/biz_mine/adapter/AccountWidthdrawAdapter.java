/*
 * Lists withdrawal records as rows in one vlayout section, using the same row layout as the
 * settled-income list. addList appends records, and each record becomes one row with a single
 * fixed view type. Each bind fills the account, date and amount texts, hides the divider under the
 * last row, and shows a status label whose text colour is chosen from the record's withdraw
 * status.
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

public class AccountWidthdrawAdapter extends DelegateAdapter.Adapter<AccountWidthdrawAdapter.ShopingCard> {

    /**
     * Backing list with one row per entry. get_recordList returns this same object, so outside
     * changes reach the adapter directly.
     */
    List<IncomeListBean.DataBean.UserWithdrawLogResBean.RecordsBeanX> _recordList = new ArrayList<>();

    private Context mContext;
    private LayoutHelper mHelper;

    public AccountWidthdrawAdapter(Context context, LayoutHelper helper) {
        this.mContext = context;
        this.mHelper = helper;
    }

    /**
     * Appends without any notify call, so the caller must refresh the view afterwards. A null
     * argument makes addAll throw.
     */
    public void addList(List<IncomeListBean.DataBean.UserWithdrawLogResBean.RecordsBeanX> _data) {
        _recordList.addAll(_data);
    }

    public List<IncomeListBean.DataBean.UserWithdrawLogResBean.RecordsBeanX> get_recordList() {
        return _recordList;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @Override
    public ShopingCard onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_account_item, parent, false);
        return new AccountWidthdrawAdapter.ShopingCard(view);
    }

    @Override
    public void onBindViewHolder(ShopingCard holder, int position) {
        if (_recordList.size() > 0) {
            IncomeListBean.DataBean.UserWithdrawLogResBean.RecordsBeanX bean = _recordList.get(position);
            String createAt = bean.getCreatedAt();
            String amount = bean.getWithdrawAmount();
            String createBy = bean.getCardNum();
            //最后一个的分割线不可见
            if (position == _recordList.size() - 1) {
                holder.line.setVisibility(View.INVISIBLE);
            } else {
                // Resetting to VISIBLE matters because holders are recycled: a row that was last
                // keeps a hidden divider unless it is shown again here.
                holder.line.setVisibility(View.VISIBLE);
            }
            // A null card number blanks the text. Otherwise the number is shown after a fixed
            // label.
            holder.mTvName.setText(createBy == null ? "" : "提现账户" + createBy);
            holder.mTvDate.setText(createAt == null ? "" : createAt);
            String m2YuanByStr = YdUtils.m2YuanStr(amount,false);
            // Withdrawals are shown as outgoing with a leading minus sign, so a formatted "5"
            // becomes "-5".
            holder.mTvSum.setText("-"+m2YuanByStr);
            String stateStr = bean.getWithdrawStatusDesc();
            int withdrawStatus = bean.getWithdrawStatus();
            // Only statuses 1, 2 and 3 pick a colour. Any other value sets none, so the label
            // keeps whatever colour the recycled view had last.
            if (withdrawStatus == 1) {
                holder.mTvId.setTextColor(mContext.getResources().getColor(R.color.color_FAA700));
            }else if (withdrawStatus == 2) {
                holder.mTvId.setTextColor(mContext.getResources().getColor(R.color.color_F82E5B));
            }else if (withdrawStatus == 3) {
                holder.mTvId.setTextColor(mContext.getResources().getColor(R.color.color_ABABAB));
            }
            holder.mTvId.setText(stateStr == null ? "" : stateStr);
            // Made visible on every bind because AccountAdapter inflates the same row layout and
            // never touches this view.
            holder.mTvId.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // One fixed type for every row, so one holder kind is reused throughout.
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
