/*
 * Lists fans in a vlayout block, with each row showing an avatar, a display name, a follow date
 * and a contribution amount. Rows come from a list that addList only appends to. For each row,
 * binding loads a rounded avatar with Glide and falls back to a default portrait when no URL is
 * present. The name falls back from the nickname to the mobile number.
 */
package com.example.biz_earn.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.biz_earn.R;
import com.example.biz_earn.bean.FansBean;
import com.youth.banner.util.BannerUtils;
import com.prisalin.commonsdk.utils.YdUtils;
import com.prisalin.commonsdk.utils.image.RoundedCornersTransform;

import java.util.ArrayList;
import java.util.List;

public class FansAdapter extends DelegateAdapter.Adapter<FansAdapter.FansHolder> {

    /**
     * The live backing list, which addList appends to and get_recordList exposes without copying
     * it.
     */
    List<FansBean.DataBean.FansListBean.RecordsBean> _recordList = new ArrayList<>();//传递进来的数据
    private LayoutHelper mHelper;
    private Context mContext;
    /**
     * The helper is returned unchanged from onCreateLayoutHelper and controls how this block is
     * laid out.
     */
    public FansAdapter(Context context, LayoutHelper helper) {
        this.mContext = context;
        this.mHelper = helper;
    }

    public void addList(List<FansBean.DataBean.FansListBean.RecordsBean> list){
        _recordList.addAll(list);
    }

    public List<FansBean.DataBean.FansListBean.RecordsBean> get_recordList() {
        return _recordList;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @Override
    public FansHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.earn_fans_item, parent, false);
        return new FansHolder(view);
    }

    @Override
    public void onBindViewHolder(FansHolder holder, int position) {

        // An empty list leaves the recycled row untouched.
        if (_recordList.size() > 0){
            FansBean.DataBean.FansListBean.RecordsBean record = _recordList.get(position);

            String nickname = record.getNickname();//微信昵称
            String createdAt = record.getCreatedAt();//关注时间
            // The amount stays an int and goes to YdUtils.m2YuanByInt with false, then gets a "¥ "
            // prefix.
            int fasnDevoteAmount = record.getFansDevoteAmount();//贡献金额

            //加载圆角图片
            RoundedCornersTransform transformation = new RoundedCornersTransform(mContext, BannerUtils.dp2px(100));
            // The transform rounds all four corners with a 100dp radius, and both load branches
            // below apply it.
            transformation.setNeedCorner(true, true, true, true);
            RequestOptions requestOptions = new RequestOptions().transform(transformation);
            // An empty or null URL loads the default portrait straight away. If loading a real URL
            // fails, error() shows that same drawable.
            if (!TextUtils.isEmpty(record.getPicUrl())) {
                Glide.with(mContext).load(record.getPicUrl()).apply(requestOptions).error(R.drawable.biz_user_portrait_default).into(holder.mIvIcon);
            } else {
                Glide.with(mContext).load(R.drawable.biz_user_portrait_default).apply(requestOptions).error(R.drawable.biz_user_portrait_default).into(holder.mIvIcon);
            }

            //贡献金额
            holder.mTvMoney.setText("¥ " + YdUtils.m2YuanByInt(fasnDevoteAmount, false));

            //关注时间
            holder.mTvDate.setText(createdAt == null ? "" : createdAt);

            //微信昵称，为空时显示手机号
            String nickName = "";
            // Chooses the display name. A nickname of "Tom" shows "Tom". An empty nickname with
            // mobile "138…" shows the mobile. If both are missing, the name is "".
            if (TextUtils.isEmpty(nickname)) {
                if (record.getMobile() != null) {
                    nickName = record.getMobile();
                }
            } else {
                nickName = nickname;
            }
            holder.mTvFansName.setText(nickName);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports view type 24, so all rows inflate earn_fans_item.
        return 24;
    }

    @Override
    public int getItemCount() {
        return _recordList.size();
    }

    /**
     * Caches the avatar and the three text views once for each inflated row.
     */
    public class FansHolder extends RecyclerView.ViewHolder {

        private final ImageView mIvIcon;
        private final TextView mTvFansName;
        private final TextView mTvDate;
        private final TextView mTvMoney;

        FansHolder(@NonNull View itemView) {
            super(itemView);

            mIvIcon = itemView.findViewById(R.id.iv_icons);

            mTvFansName = itemView.findViewById(R.id.tv_fans_name_tips);
            mTvDate = itemView.findViewById(R.id.tv_date);
            mTvMoney = itemView.findViewById(R.id.tv_money);
        }
    }

}
