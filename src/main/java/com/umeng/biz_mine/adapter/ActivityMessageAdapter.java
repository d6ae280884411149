/*
 * Shows message records in one vlayout section, with two row layouts: one for activity messages
 * and one for goods messages. getItemViewType returns each record's message type,
 * onCreateViewHolder picks the layout from that type, and onBindViewHolder casts to the matching
 * holder using the same field. Activity rows also compare the current time with the activity end
 * time to grey out finished activities. The record list can be replaced with setRecords or
 * extended with addRecords, and both refresh the whole list. Row clicks go to an optional
 * listener.
 */
package com.umeng.biz_mine.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.biz_mine.R;
import com.umeng.biz_res_com.bean.MessageListBean;
import com.youth.banner.util.BannerUtils;
import com.prisalin.commonsdk.utils.image.RoundedCornersTransform;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ActivityMessageAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private static final int LAYOUT_ACTIVITY_ID = R.layout.mine_activity_message_list_item;
    private static final int LAYOUT_GOOD_ID = R.layout.mine_good_message_list_item;
    /**
     * Used only to turn the current time into a string that is compared with activity end times,
     * so those end times must use this same pattern.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    Context mContext;
    /**
     * May be null; getItemCount then reports no rows. This is the caller's list object, not a
     * copy.
     */
    private List<MessageListBean.DataBean.RecordsBean> records;
    private LayoutHelper mHelper;
    /**
     * Optional. Read at click time, so it can be set after rows are bound.
     */
    private UserCenterListListener mListener;
    private RequestOptions mOptions;

    /**
     * 构造函数
     *
     * @param data 数据集合
     */
    public ActivityMessageAdapter(@Nullable List<MessageListBean.DataBean.RecordsBean> data, Context context, LayoutHelper helper) {
        records = data;
        mContext = context;
        mHelper = helper;
        // If building the rounded-corner options fails, the error is printed, mOptions stays null
        // and construction still completes.
        try {
            RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(context, BannerUtils.dp2px(10.0f));
            roundedCornersTransform.setNeedCorner(true, true, true, true);
            mOptions = new RequestOptions().transform(roundedCornersTransform);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 gets the activity layout and every other value gets the goods layout, so a record
        // of type 2 binds into a GoodItemHolder. The cast in onBindViewHolder depends on this
        // split.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(LAYOUT_ACTIVITY_ID, parent, false);
            return new RecyclerViewItemHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(LAYOUT_GOOD_ID, parent, false);
            return new GoodItemHolder(view);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // A null record skips binding and attaches no click listener. getItemViewType gives such
        // rows type 1.
        if (records.get(position) == null) {
            return;
        }
        // Uses the same field as getItemViewType, so a type-1 record always arrives with a
        // RecyclerViewItemHolder and any other type with a GoodItemHolder.
        if (records.get(position).getMessageType() == 1) {
            activityItemViewBindData((RecyclerViewItemHolder) holder, position);
        } else {
            goodItemViewBindData((GoodItemHolder) holder, position);
        }
        // A new listener is set on each bind and captures that bind's position. The record is
        // looked up again at click time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.itemClick(records.get(position), position);
                }
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void goodItemViewBindData(@NotNull GoodItemHolder holder, int position) {
        MessageListBean.DataBean.RecordsBean bean = records.get(position);
        GoodItemHolder userHolder = holder;
        String createdAt = bean.getCreatedAt();
        // Drops the last three characters, so a time part of "10:30:45" is shown as "10:30". A
        // non-empty value must therefore be at least three characters long.
        userHolder.mTvDate.setText(TextUtils.isEmpty(createdAt) ? "" : createdAt.substring(0, createdAt.length() - 3));
        int readStatus = bean.getReadStatus();
        // An unread record (status 0) shows the marker. INVISIBLE keeps its space, so the row
        // layout does not shift.
        userHolder.mIvRead.setVisibility(readStatus == 0 ? View.VISIBLE : View.INVISIBLE);
        MessageListBean.DataBean.RecordsBean.MessageDataBean messageData = bean.getMessageData();
        // With no message data, the title, description, tag and image keep what the recycled
        // holder showed before.
        if(messageData!=null){
            String messageTitle = messageData.getMessageTitle();
            String messageSubSubtitle = messageData.getMessageSubtitle();
            String messageTags = messageData.getActivityTag();
            userHolder.mTvTitle.setText(TextUtils.isEmpty(messageTitle) ? "" : messageTitle);
            userHolder.mTvDesc.setText(TextUtils.isEmpty(messageSubSubtitle) ? "" : messageSubSubtitle);
            //标签是否显示
            if (!TextUtils.isEmpty(messageTags)){
                // The tag is wrapped in hash signs, so "new" becomes "#new#". An empty tag hides
                // the view but keeps its space.
                userHolder.mTvGoodTag.setText(new StringBuffer().append("#").append(messageTags).append("#").toString());
                userHolder.mTvGoodTag.setVisibility(View.VISIBLE);
            }else{
                userHolder.mTvGoodTag.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(messageData.getActivityImageUrl())) {
                userHolder.mImageView.setVisibility(View.VISIBLE);
                // The image is loaded through Glide with the adapter's context. An empty URL hides
                // the image view instead.
                Glide.with(mContext).load(messageData.getActivityImageUrl()).into(userHolder.mImageView);
            } else {
                userHolder.mImageView.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void activityItemViewBindData(@NotNull RecyclerViewItemHolder holder, int position) {
        MessageListBean.DataBean.RecordsBean bean = records.get(position);
        RecyclerViewItemHolder userHolder = holder;
        String createdAt = bean.getCreatedAt();
        userHolder.mTvDate.setText(TextUtils.isEmpty(createdAt) ? "" : createdAt.substring(0, createdAt.length() - 3));
        int readStatus = bean.getReadStatus();
        userHolder.mIvRead.setVisibility(readStatus == 0 ? View.VISIBLE : View.INVISIBLE);

        MessageListBean.DataBean.RecordsBean.MessageDataBean messageData = bean.getMessageData();
        //重置字颜色
        userHolder.mTvTitle.setTextColor(mContext.getResources().getColor(R.color.color_2E2A20));
        userHolder.mTvDate.setTextColor(mContext.getResources().getColor(R.color.color_747474));
        //结束消失
        userHolder.mConsActivityFinish.setVisibility(View.INVISIBLE);

        if(messageData!=null) {
            String messageTitle = messageData.getMessageTitle();
            userHolder.mTvTitle.setText(TextUtils.isEmpty(messageTitle) ? "" : messageTitle);
            if (!TextUtils.isEmpty(messageData.getActivityImageUrl())) {
                userHolder.mImageView.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(messageData.getActivityImageUrl()).into(userHolder.mImageView);
            } else {
                userHolder.mImageView.setVisibility(View.INVISIBLE);
            }
            //判断活动是否结束
            String activityEndTime = messageData.getActivityEndTime();
            if (!TextUtils.isEmpty(activityEndTime)) {
                Date d1 = new Date(System.currentTimeMillis());
                String format = simpleDateFormat.format(d1);
                // Plain string comparison works here because the fixed-width, zero-padded fields
                // sort in time order. For example, "09:59:59" sorts before "10:00:00" at the
                // second character. This holds only if the end time has the same format. A result
                // of 0, meaning the end time has been reached exactly, already counts as finished.
                if (format.compareTo(activityEndTime) >= 0) {
                    //活动结束
                    //结束显示
                    userHolder.mConsActivityFinish.setVisibility(View.VISIBLE);
                    userHolder.mTvTitle.setTextColor(mContext.getResources().getColor(R.color.color_CCCCCC));
                    userHolder.mTvDate.setTextColor(mContext.getResources().getColor(R.color.color_CCCCCC));
                } else {
                    //活动没结束
                    userHolder.mConsActivityFinish.setVisibility(View.INVISIBLE);
                    //重置字颜色
                    userHolder.mTvTitle.setTextColor(mContext.getResources().getColor(R.color.color_2E2A20));
                    userHolder.mTvDate.setTextColor(mContext.getResources().getColor(R.color.color_747474));
                }
            }
        }
    }

    /**
     * 设置和更新数据
     *
     * @param records 集合
     */
    public void setRecords(List<MessageListBean.DataBean.RecordsBean> records) {
        // Replaces the reference and redraws every row. Passing null leaves the adapter empty.
        this.records = records;
        notifyDataSetChanged();
    }

    /**
     * A null argument is ignored. Otherwise the records are appended into the current list object,
     * so a list passed to the constructor or to setRecords grows as well. A new list is created
     * only when none is held.
     */
    public void addRecords(List<MessageListBean.DataBean.RecordsBean> records) {
        if (records == null)
            return;
        if (this.records == null)
            this.records = new ArrayList<>();
        this.records.addAll(records);
        notifyDataSetChanged();

    }

    public List<MessageListBean.DataBean.RecordsBean> getRecords() {
        return records;
    }

    @Override
    public int getItemCount() {
        if (records == null)
            return 0;
        return records.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }


    public void setListener(UserCenterListListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        try {
            // Any exception, such as a null list, a null record or a position out of range, falls
            // back to type 1, the activity layout.
            return records.get(position).getMessageType();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * 初始化ViewHolder
     */
    private class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
        /**
         * Views of the activity row. mConsActivityFinish is the overlay shown once the activity's
         * end time has passed.
         */
        private ImageView mImageView;
        private ImageView mIvRead;
        private TextView mTvTitle;
        private TextView mTvDate;
        private ConstraintLayout mConsActivityFinish;
        private ConstraintLayout mConstraintLayout;

        RecyclerViewItemHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.iv_icon);
            mIvRead = itemView.findViewById(R.id.iv_read);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvDate = itemView.findViewById(R.id.tv_date);
            mConsActivityFinish = itemView.findViewById(R.id.cons_finish);
            mConstraintLayout = itemView.findViewById(R.id.cons_lls);
        }
    }

    /**
     * Views of the goods row, which adds a tag and a description to the fields of the activity
     * row.
     */
    private class GoodItemHolder extends RecyclerView.ViewHolder {
        private ImageView mImageView;
        private ImageView mIvRead;
        private TextView mTvTitle;
        private TextView mTvDate;
        private TextView mTvGoodTag;
        private TextView mTvDesc;


        GoodItemHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.iv_icon);
            mIvRead = itemView.findViewById(R.id.iv_read);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvDate = itemView.findViewById(R.id.tv_date);
            mTvGoodTag = itemView.findViewById(R.id.tv_good_tag);
            mTvDesc = itemView.findViewById(R.id.tv_desc);
        }
    }


    /**
     * Receives the clicked record and the position captured when the row was last bound.
     */
    public interface UserCenterListListener {
        void itemClick(MessageListBean.DataBean.RecordsBean bean, int pos);
    }

}
