/*
 * Shows one row per invited-user record with an avatar, nickname and creation date. Callers fill
 * the rows by changing the list returned from getList and then notifying the adapter, since there
 * is no setter. Binding reads the record at the position, turns null text into empty strings and
 * loads the avatar with Glide. Any exception is caught and printed, so a bad row leaves its
 * recycled content in place.
 */
package com.umeng.biz_mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.umeng.biz_mine.R;
import com.umeng.biz_res_com.BaseItemHolder;
import com.umeng.biz_res_com.bean.FreeOrderPullDetailBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class InviteFreeOrderUserAdapter extends RecyclerView.Adapter<BaseItemHolder>{

    /**
     * The same list object is handed out by getList, so callers that change it must notify the
     * adapter for RecyclerView to show the change.
     */
    List<FreeOrderPullDetailBean.DataBean.UserPullInfosBean.RecordsBean> list = new ArrayList<>();
    private LayoutHelper mHelper;
    private Context mContext;

    public InviteFreeOrderUserAdapter(Context context){
        this.mContext = context;

    }


    @NotNull
    @Override
    public BaseItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.biz_invite_free_order_user_item, parent, false);
        return new InviteUserHolder(view,mContext);
    }

    @Override
    public void onBindViewHolder(@NotNull BaseItemHolder holder, int position) {
        try {
            // A null record is skipped, so the recycled row keeps the previous record's text and
            // avatar.
            if (list.get(position) != null){

                InviteUserHolder mHolder = (InviteUserHolder) holder;

                // Each field is read through a fresh list lookup at the same position.
                String create_date = list.get(position).getCreatedAt();
                String nickname = list.get(position).getNickname();
                String pic = list.get(position).getPicUrl();

                create_date = create_date == null ? "" : create_date;
                nickname = nickname == null ? "" : nickname;

                mHolder.mTvDate.setText(create_date);
                mHolder.mTvName.setText(nickname);

                // A null or empty URL loads a null model, which clears any previous avatar on a recycled row.
                if (!TextUtils.isEmpty(pic)){
                    Glide.with(mContext).load(pic).into(mHolder.mImageView);

                } else {
                    Glide.with(mContext).load((String) null).into(mHolder.mImageView);
                }
            }

        }catch (Exception e){
            // The catch covers an out-of-range position or a failed cast; the exception is only
            // printed and the row is left as it was.
            e.printStackTrace();
        }

    }

    public List<FreeOrderPullDetailBean.DataBean.UserPullInfosBean.RecordsBean> getList() {

        return list;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports the same view type, so any recycled row can be rebound to any record.
        return 103;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Static holder that only caches the three row views; setData is empty because
     * onBindViewHolder writes to the views directly.
     */
    public static class InviteUserHolder extends BaseItemHolder{

        private final ImageView mImageView;
        private final TextView mTvName;
        private final TextView mTvDate;

        public InviteUserHolder(View itemView, Context mContext) {
            super(itemView, mContext);

            mImageView =  itemView.findViewById(R.id.iv_icon);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvDate = itemView.findViewById(R.id.tv_date);


        }

        @Override
        public void setData(Object o) {}
    }
}
