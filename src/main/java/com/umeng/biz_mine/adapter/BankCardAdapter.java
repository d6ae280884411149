/*
 * Lists the user's bank cards as rows in one vlayout section, using one fixed view type. Each bind
 * shows the bank name and account number and asks BankModel for icon and row backgrounds keyed by
 * the card's org code. When BankModel returns 0, the defaults saved in the holder are restored.
 * The unbind button and the row itself report the row position to an optional ItemClick.
 * shapeSolid restyles a view whose background is a GradientDrawable.
 */
package com.umeng.biz_mine.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.just.agentweb.AgentWebUtils;
import com.umeng.biz_mine.R;
import com.umeng.biz_mine.bean.UserBankCardInfoBean;
import com.umeng.biz_mine.mvp.model.BankModel;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BankCardAdapter extends DelegateAdapter.Adapter<BankCardAdapter.BankCardVH> {
    /**
     * Backing list with one row per card. get_recordList exposes this same object.
     */
    List<UserBankCardInfoBean.DataBean> _recordList = new ArrayList<>();
    private Context mContext;
    private LayoutHelper mHelper;
    private ItemClick mItemClick;

    public BankCardAdapter(Context context, LayoutHelper helper) {
        this.mContext = context;
        this.mHelper = helper;
    }

    /**
     * Appends without notifying RecyclerView, so the caller must refresh afterwards. A null
     * argument makes addAll throw.
     */
    public void addList(List<UserBankCardInfoBean.DataBean> _data) {
        _recordList.addAll(_data);
    }

    public List<UserBankCardInfoBean.DataBean> get_recordList() {
        return _recordList;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @NotNull
    @Override
    public BankCardVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_bank_card_item, parent, false);
        return new BankCardVH(view);
    }

    @Override
    public void onBindViewHolder(@NotNull BankCardVH holder, int position) {
        // An empty list yields no rows, so this guard only skips binding.
        if (_recordList.size() > 0) {
            UserBankCardInfoBean.DataBean dataBean = _recordList.get(position);
            holder.mTvBankName.setText(dataBean.getBankName());
            holder.mTvBankNum.setText(dataBean.getAcctNo());
            // A result of 0 means the code has no resource. The icon and background then go back
            // to the row's layout defaults.
            if (BankModel.getBigResIdByCode(dataBean.getOrgCode()) != 0) {
                holder.mIvIcon.setBackgroundResource(BankModel.getBigResIdByCode(dataBean.getOrgCode()));
            } else {
                holder.mIvIcon.setBackground(holder.mIvIconDefaultBg);
            }
            if (BankModel.getConResIdByCode(dataBean.getOrgCode()) != 0) {
                holder.mCons.setBackgroundResource(BankModel.getConResIdByCode(dataBean.getOrgCode()));
            } else {
                holder.mCons.setBackground(holder.mConsDefaultBg);
            }
            //解绑
            holder.mTvUnbind.setOnClickListener(v -> {
                // The position is fixed when the row is bound, while mItemClick is read at click
                // time, so a listener set after binding still gets clicks.
                if (mItemClick != null) {
                    mItemClick.onUnBindItemClick(position);
                }
            });
            // A tap anywhere on the card body reports onItemClick, separate from the unbind
            // button.
            holder.mCons.setOnClickListener(v -> {
                if (mItemClick != null) {
                    mItemClick.onItemClick(position);
                }
            });

        }

    }

    /**
     * The view's background must already be a GradientDrawable, or the cast throws. That drawable
     * is changed in place: it gets a fill colour, an 8 dp corner radius and a 1 dp stroke, with
     * both sizes converted to pixels by AgentWebUtils.dp2px. Position 1 switches both the stroke
     * and the fill to a single other colour, and every other position keeps the defaults set
     * below.
     */
    public void shapeSolid(Context context, View v, int pos) {
        GradientDrawable gd = (GradientDrawable) v.getBackground();
        int color = 0xFFFF4984;//默认颜色
        int bgColor = 0xFFFFFFFF;//默认背景颜色
        int width = 1;
        int radius = 8;
        if (pos == 1)//根据位置变换颜色和背景
        {
            color = 0xFF02FF13;
            bgColor = 0xFF02FF13;
        }
        //设置背景色
        gd.setColor(bgColor);
        //设置圆角半径
        gd.setCornerRadius(AgentWebUtils.dp2px(context, radius));
        //设置边框宽度和颜色
        gd.setStroke(AgentWebUtils.dp2px(context, width), color);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports the same type, so one holder kind serves all cards.
        return 24;
    }

    @Override
    public int getItemCount() {
        return _recordList.size();
    }

    public ItemClick getItemClick() {
        return mItemClick;
    }

    public void setItemClick(ItemClick itemClick) {
        this.mItemClick = itemClick;
    }

    /**
     * Both callbacks receive the adapter position captured at bind time.
     */
    public interface ItemClick {
        void onUnBindItemClick(int pos);

        void onItemClick(int pos);
    }

    public class BankCardVH extends RecyclerView.ViewHolder {

        private final ConstraintLayout mCons;
        private final ImageView mIvIcon;
        private final TextView mTvBankNum;
        private final TextView mTvBankName;
        private final TextView mTvUnbind;
        /**
         * Both default backgrounds are captured when the holder is created, before any bind
         * replaces them. This lets the else branches in onBindViewHolder restore the layout's own
         * look when a recycled row gets a code with no resource.
         */
        private final Drawable mConsDefaultBg;
        private final Drawable mIvIconDefaultBg;

        BankCardVH(@NonNull View itemView) {
            super(itemView);
            mCons = itemView.findViewById(R.id.con_ll);
            mIvIcon = itemView.findViewById(R.id.iv_icon);
            mTvBankName = itemView.findViewById(R.id.tv_bank_name);
            mTvBankNum = itemView.findViewById(R.id.tv_bank_num);
            mTvUnbind = itemView.findViewById(R.id.tv_unbind);
            mConsDefaultBg = mCons.getBackground();
            mIvIconDefaultBg = mIvIcon.getBackground();
        }
    }
}
