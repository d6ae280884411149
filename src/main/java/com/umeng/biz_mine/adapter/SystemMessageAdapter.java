/*
 * Shows system messages in a vlayout DelegateAdapter section, with one row per SystemBean group.
 * For each group, onBindViewHolder writes the date tag, empties the group's LinearLayout and then
 * inflates one child view per message record. Each child shows an unread marker, the message title
 * and the subtitle. The list is held by reference and swapped by setRecords, which redraws the
 * whole section. getItemCount treats a null list as empty. A tap on a child hands that record to
 * the listener from setListener, which is read at tap time, so it may be set after binding.
 */
package com.umeng.biz_mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.umeng.biz_mine.R;
import com.umeng.biz_res_com.bean.MessageListBean;
import com.umeng.biz_res_com.bean.SystemBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * System messages grouped by time: one row per group, headed by the group's createAtTag and
 * listing its messages. Tapping a message passes it to the listener.
 */
public class SystemMessageAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * Layout of one group row; the holder finds tv_date and ll_content in it.
     */
    private static final int LAYOUT_ID = R.layout.mine_system_message_list_item;
    /**
     * Layout inflated once per message inside a group row.
     */
    private static final int LAYOUT_CHILD_ID = R.layout.mine_system_message_child_item;

    Context mContext;
    private List<SystemBean> records;
    private LayoutHelper mHelper;
    /**
     * May stay null; taps are then ignored.
     */
    private UserCenterListListener mListener;

    public SystemMessageAdapter(@Nullable List<SystemBean> data, Context context, LayoutHelper helper) {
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

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // Only reached for positions below getItemCount, so records is non-null here. A null entry
        // returns before any view is touched.
        SystemBean systemBean = records.get(position);
        if (systemBean == null) {
            return;
        }
        RecyclerViewItemHolder groupHolder = (RecyclerViewItemHolder) holder;
        String tag = systemBean.getCreateAtTag();
        groupHolder.mTvDate.setText(TextUtils.isEmpty(tag) ? "" : tag);
        // The message views are rebuilt on every bind.
        groupHolder.mLlContent.removeAllViews();
        // The old children are already gone at this point, so a null record list leaves the group
        // showing only its date.
        List<MessageListBean.DataBean.RecordsBean> list = systemBean.getRecords();
        if (list == null) {
            return;
        }
        for (MessageListBean.DataBean.RecordsBean bean : list) {
            // attachToRoot is false: the child gets the LinearLayout's layout params but is added
            // explicitly at the end of the loop.
            View child = LayoutInflater.from(mContext).inflate(LAYOUT_CHILD_ID, groupHolder.mLlContent, false);
            TextView tvTitle = child.findViewById(R.id.tv_title);
            TextView tvDesc = child.findViewById(R.id.tv_desc);
            ImageView ivRead = child.findViewById(R.id.iv_read);
            // A readStatus of 0 shows the marker. Any other value hides it with INVISIBLE, which
            // keeps its space so the text lines up across rows.
            ivRead.setVisibility(bean.getReadStatus() == 0 ? View.VISIBLE : View.INVISIBLE);
            MessageListBean.DataBean.RecordsBean.MessageDataBean messageData = bean.getMessageData();
            // Without message data, the title and subtitle keep the text of the freshly inflated
            // layout.
            if (messageData != null) {
                String messageTitle = messageData.getMessageTitle();
                String messageSubtitle = messageData.getMessageSubtitle();
                tvTitle.setText(TextUtils.isEmpty(messageTitle) ? "" : messageTitle);
                tvDesc.setText(TextUtils.isEmpty(messageSubtitle) ? "" : messageSubtitle);
            }
            // The lambda captures this loop's record, so each child reports its own message rather
            // than the last one.
            child.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.itemClick(bean);
                }
            });
            groupHolder.mLlContent.addView(child);
        }
    }

    /**
     * Keeps the caller's list itself and redraws.
     */
    public void setRecords(List<SystemBean> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    public List<SystemBean> getRecords() {
        return records;
    }

    @Override
    public int getItemCount() {
        if (records == null)
            return 0;
        return records.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same fixed view type, which differs from the 31 used by the
        // message-centre adapter.
        return 32;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the constructor's helper, which decides how DelegateAdapter lays out this
        // section.
        return mHelper;
    }

    public void setListener(UserCenterListListener listener) {
        this.mListener = listener;
    }

    private class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
        private TextView mTvDate;
        private LinearLayout mLlContent;

        RecyclerViewItemHolder(View itemView) {
            super(itemView);
            mTvDate = itemView.findViewById(R.id.tv_date);
            mLlContent = itemView.findViewById(R.id.ll_content);
        }
    }

    /**
     * Receives the record of the tapped child view.
     */
    public interface UserCenterListListener {
        void itemClick(MessageListBean.DataBean.RecordsBean bean);
    }
}
