/*
 * Fills a vlayout DelegateAdapter section with one message-centre row per
 * MessageCenterBean.DataBean. onBindViewHolder picks the title text and icon from the message type
 * and shows the unread count as a badge. It also hides the divider under the final row. A tap
 * hands the bean to the listener from setListener. The list is held by reference and swapped by
 * setRecords, which redraws every row.
 */
package com.umeng.biz_mine.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.umeng.biz_mine.R;
import com.umeng.biz_res_com.bean.MessageCenterBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * Message centre: one row per message type (0 system, 1 activities, 2 daily goods) with its
 * unread count. records may be null, which gives zero rows.
 */
public class UserCenterInfoListAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row layout; the holder looks up the icon, title, count badge and divider in it.
     */
    private static final int LAYOUT_ID = R.layout.mine_msg_center_list_item;

    Context mContext;
    private List<MessageCenterBean.DataBean> records;
    private LayoutHelper mHelper;
    /**
     * Optional; with none set, taps do nothing.
     */
    private UserCenterListListener mListener;

    public UserCenterInfoListAdapter(@Nullable List<MessageCenterBean.DataBean> data, Context context, LayoutHelper helper) {
        records = data;
        mContext = context;
        mHelper = helper;
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LAYOUT_ID, parent, false);
        return new RecyclerViewItemHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // A null entry returns early, before the title, badge, divider or click handler are set.
        MessageCenterBean.DataBean bean = records.get(position);
        if (bean == null) {
            return;
        }
        RecyclerViewItemHolder itemHolder = (RecyclerViewItemHolder) holder;
        // Types 1 and 2 each have their own title and icon. Any other value, 0 included, falls
        // back to the system-message title and icon.
        int messageType = bean.getMessageType();
        if (messageType == 1) {
            itemHolder.mTvTitle.setText("活动集结号");
            itemHolder.mIvIcon.setImageResource(R.drawable.mine_msg_center_activity_icon);
        } else if (messageType == 2) {
            itemHolder.mTvTitle.setText("每日好物推荐");
            itemHolder.mIvIcon.setImageResource(R.drawable.mine_msg_center_goods_icon);
        } else {
            itemHolder.mTvTitle.setText("系统消息");
            itemHolder.mIvIcon.setImageResource(R.drawable.mine_msg_center_system_icon);
        }
        int unreadNum = bean.getUnreadNum();
        // Zero or a negative count hides the badge with GONE, so it takes no space. For example,
        // 99 shows "99" and 100 shows "99+".
        if (unreadNum > 0) {
            // More than 99 unread shows as "99+".
            itemHolder.mTvNum.setText(unreadNum > 99 ? "99+" : "" + unreadNum);
            itemHolder.mTvNum.setVisibility(View.VISIBLE);
        } else {
            itemHolder.mTvNum.setVisibility(View.GONE);
        }
        // The last row has no divider.
        itemHolder.line.setVisibility(position == records.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        // The listener is read when the tap happens, so one set after binding still receives it.
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.itemClick(bean);
            }
        });
    }

    /**
     * Keeps the caller's list itself and redraws.
     */
    public void setRecords(List<MessageCenterBean.DataBean> records) {
        this.records = records;
        // The divider depends on the list size, so a full notifyDataSetChanged also redraws the
        // row that used to be last.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (records == null)
            return 0;
        return records.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses one fixed type, distinct from the 32 used by the system-message adapter.
        return 31;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the helper passed to the constructor.
        return mHelper;
    }

    public void setListener(UserCenterListListener listener) {
        this.mListener = listener;
    }

    private class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
        private ImageView mIvIcon;
        private TextView mTvTitle;
        private TextView mTvNum;
        private View line;

        RecyclerViewItemHolder(View itemView) {
            super(itemView);
            mIvIcon = itemView.findViewById(R.id.iv_icon);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvNum = itemView.findViewById(R.id.tv_num);
            line = itemView.findViewById(R.id.line);
        }
    }

    /**
     * Called with the bean of the tapped row.
     */
    public interface UserCenterListListener {
        void itemClick(MessageCenterBean.DataBean bean);
    }
}
