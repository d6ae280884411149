/*
 * Shows a list of withdrawal amounts as single-select rows and greys out any amount above the
 * withdrawable balance passed to the constructor. addList replaces the rows and redraws them.
 * onBindViewHolder styles each row from its bean's amount and select flag, then installs a click
 * handler. A click on an allowed row marks that bean alone as selected, redraws every row, and
 * then reports the position to the optional listener.
 */
package com.umeng.biz_mine.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.umeng.biz_mine.R;
import com.umeng.biz_mine.bean.WithDrawLimitBean;
import com.prisalin.commonsdk.utils.ToastUtils;
import com.prisalin.commonsdk.utils.YdUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class WithdrawLimitConditionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list shared with callers through getDisBeanList. The select flags on its beans are
     * the only selection state, so binding reads them and clicks write them.
     */
    private List<WithDrawLimitBean> mDisBeanList = new ArrayList<>();
    Context mContext;
    private WithdrawLimitConditionListener mListener;
    /**
     * Withdrawable balance that each bean's name is compared against once parsed as a number. It
     * is fixed for the adapter's life.
     */
    private int withdraw;
    private static final int LAYOUT_ID = R.layout.mine_withdraw_limit_item;

    public WithdrawLimitConditionAdapter(Context context,int withdraw) {
        this.mContext = context;
        this.withdraw = withdraw;
    }

    /**
     * Replaces rather than appends. A null argument is ignored and keeps the current rows;
     * otherwise the old rows are cleared, the new ones are copied in and every row is rebound.
     */
    public void addList(List<WithDrawLimitBean> records) {
        if (records == null) return;
        if (mDisBeanList == null) {
            mDisBeanList = new ArrayList<>();
        }
        mDisBeanList.clear();
        mDisBeanList.addAll(records);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so changes made through it reach the adapter without a notify call
     * and only show after the next rebind.
     */
    public List<WithDrawLimitBean> getDisBeanList() {
        return mDisBeanList;
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LAYOUT_ID, parent, false);
        return new ViewItemHolder(view);
    }

    @Override
    public int getItemCount() {
        if (mDisBeanList == null) return 0;
        return mDisBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so one constant type is enough.
        return 1;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, final int position) {
        try {
            ViewItemHolder recyclerViewHolder = (ViewItemHolder) holder;
            WithDrawLimitBean withDrawLimitBean = mDisBeanList.get(position);
            //可提现余额
            BigDecimal bgWithdraw = new BigDecimal(withdraw);
            //提现金额
            BigDecimal bgAmount = new BigDecimal(withDrawLimitBean.getName());
            // A name that isn't a number throws in the parse above. The catch at the end then
            // leaves this row without fresh text, styling or click handler.
            double amount = bgAmount.doubleValue();
            if (!TextUtils.isEmpty(withDrawLimitBean.getName())) {
                recyclerViewHolder.mTextView.setText(YdUtils.m2YuanStr(withDrawLimitBean.getName(),false) + "元");
            }
            // A row is unavailable when its amount exceeds the balance. For example, a balance of
            // 500 and a name of "1000" give the grey background and text and no tick, whatever the
            // select flag says.
            if (bgWithdraw.doubleValue()<amount){
                recyclerViewHolder.mRl.setBackgroundResource(R.drawable.mine_withdraw_limit_unclick_bg);
                recyclerViewHolder.mTextView.setTextColor(mContext.getResources().getColor(R.color.color_CCCCCC));
                recyclerViewHolder.mImageView.setVisibility(View.INVISIBLE);
            }else {
                // For an affordable amount, the select flag picks between the ticked highlighted
                // style and the plain one.
                if (withDrawLimitBean.isSelect()) {
                    recyclerViewHolder.mImageView.setVisibility(View.VISIBLE);
                    recyclerViewHolder.mRl.setBackgroundResource(R.drawable.mine_withdraw_limit_choose_bg);
                    recyclerViewHolder.mTextView.setTextColor(mContext.getResources().getColor(R.color.color_FAA700));
                } else {
                    recyclerViewHolder.mImageView.setVisibility(View.INVISIBLE);
                    recyclerViewHolder.mRl.setBackgroundResource(R.drawable.mine_withdraw_limit_unchoose_bg);
                    recyclerViewHolder.mTextView.setTextColor(mContext.getResources().getColor(R.color.color_747474));
                }
            }

            // position is captured at bind time. It stays correct because addList and each click
            // call notifyDataSetChanged, which rebinds every row.
            holder.itemView.setOnClickListener(v -> {
                //防止快速点击
                if (YdUtils.isUpMulitClick(v.getTag()+"")){
                    return;
                }
                // This is the same test as the styling above, so a greyed row only shows a toast
                // and keeps the current selection.
                if (bgWithdraw.doubleValue()<amount){
                    ToastUtils.showToastSafe("选中的金额超出可提现金额，请重新选择");
                    return;
                }
                // Clears every other flag, so at most one bean is selected after a click.
                for (int i = 0; i < mDisBeanList.size(); i++) {
                    if (i == position) {
                        mDisBeanList.get(i).setSelect(true);
                    } else {
                        mDisBeanList.get(i).setSelect(false);
                    }
                }
                notifyDataSetChanged();
                // The listener runs after the flags are updated, so it can read the chosen bean
                // from getDisBeanList.
                if (mListener != null) {
                    mListener.onPopItemClick(position);
                }
            });

        } catch (Exception e) {
            // Any failure while binding is only printed, and the recycled row keeps whatever it
            // last showed.
            e.printStackTrace();
        }
    }


    public static class ViewItemHolder extends RecyclerView.ViewHolder {
        private final TextView mTextView;
        private final RelativeLayout mRl;
        private final ImageView mImageView;


        /**
         * Looks up the text, background container and tick image once per inflated row, so later
         * binds reuse them.
         */
        ViewItemHolder(View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.tv);
            mRl = itemView.findViewById(R.id.rl);
            mImageView = itemView.findViewById(R.id.iv_select);
        }
    }



    public void setListener(WithdrawLimitConditionListener listener) {
        this.mListener = listener;
    }

    /**
     * Callback for a successful choice. It is not called for greyed rows or for clicks filtered as
     * repeated.
     */
    public interface WithdrawLimitConditionListener {
        void onPopItemClick(int position);
    }
}
