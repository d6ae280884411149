/*
 * Renders one sticky header row for the mine page inside a vlayout DelegateAdapter: a settings
 * icon, a title whose visibility follows the show flag, and a message entry with an unread-count
 * badge. setShow and setMessageUi change adapter state and call notifyDataSetChanged. The rebind
 * then re-applies title visibility through the holder's setData and redraws the badge from count.
 * Both click targets treat a non-empty stored user-info string as logged in. When logged out, they
 * open the login route with needJump set and hand LoignSuccessUtils a Runnable that opens the page
 * the user asked for.
 */
package com.prisalin.biz_launcher.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.umeng.biz_res_com.BaseItemHolder;
import com.umeng.biz_res_com.WchatUtils;
import com.umeng.biz_res_com.bean.UserInfoExRes;
import com.prisalin.biz_launcher.R;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.utils.LoignSuccessUtils;
import com.prisalin.commonsdk.utils.SPController;
import com.prisalin.commonsdk.utils.YdUtils;
import com.prisalin.commonservice.route.RouterUtils;

public class MineTopSingleAdapter extends DelegateAdapter.Adapter<BaseItemHolder> {

    /**
     * Unread message count for the badge, changed only through setMessageUi; zero or negative
     * hides the badge.
     */
    private int count = 0;
    private Context mContext;
    private LayoutHelper mHelper;
    /**
     * Set by setUserInfo without a notify, so a new value reaches the holder only on the next
     * bind.
     */
    UserInfoExRes.UserInfoExResBean userInfoExResBean;

    /**
     * Drives the title's visibility; it is read both when a holder is built and on every bind, and
     * INVISIBLE keeps the title's layout space.
     */
    boolean show;

    public MineTopSingleAdapter(Context context, LayoutHelper mLayoutHelper) {
        mContext = context;
        mHelper=mLayoutHelper;

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A fresh StickyLayoutHelper on each call keeps this row pinned while the rest of the page
        // scrolls.
        return  new StickyLayoutHelper();
    }


    @Override
    public BaseItemHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.launcher_item_mine_top_title, parent, false);
        return new MineTopSingleHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(BaseItemHolder holder, int position) {
        // setData re-applies the title visibility from the current show flag.
        holder.setData(userInfoExResBean);
        // onCreateViewHolder only ever returns MineTopSingleHolder, so this cast holds for every
        // holder bound here.
        MineTopSingleAdapter.MineTopSingleHolder holders=(MineTopSingleAdapter.MineTopSingleHolder)holder;

        updateMineMsgUi(holders);

    }

    @Override
    public int getItemViewType(int position) {
        // The row has a single layout, so one constant view type covers it.
        return 10000;
    }

    @Override
    public int getItemCount() {
        // The header is always exactly one row, whatever the data.
        return 1;
    }

    public class MineTopSingleHolder extends BaseItemHolder {
        private UserInfoExRes.UserInfoExResBean bean;
        ImageView iv_setting;
        TextView tv_bar_title;
        ConstraintLayout mConsMineMsg;
        TextView mTvMineMsg;
        TextView mTvMineMsgOver;
        public MineTopSingleHolder(View itemView, Context activity) {
            super(itemView, activity);
            iv_setting = itemView.findViewById(R.id.iv_setting);
            tv_bar_title = itemView.findViewById(R.id.tv_bar_title);
            mConsMineMsg = itemView.findViewById(R.id.cons_mine_msg);//消息
            mTvMineMsg = itemView.findViewById(R.id.tv_mine_msg);//消息
            mTvMineMsgOver = itemView.findViewById(R.id.tv_mine_msg_over);//消息

            // Reads the outer show flag at construction, so a newly inflated holder matches the
            // current state even before its first bind.
            tv_bar_title.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
            initListener();
        }

        private void initListener() {
            iv_setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                       //设置
                    if (isLogin()) {
                        RouterUtils.startActivity("/mine/mine_setting");
                    } else {
                        // Logged out: open login with needJump true, then register a Runnable that
                        // opens settings, so the user can reach settings once login is done.
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("needJump", true);
                        RouterUtils.startActivity("/login/login_activity",bundle);
                        LoignSuccessUtils.getInstance().setRunnable(new Runnable() {
                            @Override
                            public void run() {
                                RouterUtils.startActivity("/mine/mine_setting");
                            }
                        });
                    }

                }
            });

            mConsMineMsg.setOnClickListener(view -> {
                // The repeat-tap guard is keyed on the view's tag as a string; when it reports a
                // repeat, the tap is dropped.
                if (YdUtils.isUpMulitClick(view.getTag()+"")){
                    return;
                }
                //跳转 消息
                if (isLogin()) {
                    RouterUtils.startActivity("/mine/mine_msg_center_activity");
                } else {
                    //去登录
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("needJump", true);
                    RouterUtils.startActivity("/login/login_activity",bundle);
                    LoignSuccessUtils.getInstance().setRunnable(new Runnable() {
                        @Override
                        public void run() {
                            RouterUtils.startActivity("/mine/mine_msg_center_activity");
                        }
                    });
                }
            });
        }

        /**
         * 是否登录
         */
        private boolean isLogin() {
            boolean isLogin = false;
            // A missing key falls back to "", so any empty stored user info counts as logged out.
            String userInfo = SPController.getInstance().getValue(SpContants.id.APP_USER_INFO, "");
            if (!TextUtils.isEmpty(userInfo)) {
                isLogin = true;
            }
            return isLogin;
        }

        @Override
        public void setData(Object object) {
            // This is how setShow reaches holders that already exist: notifyDataSetChanged rebinds
            // them and this line refreshes the title.
            tv_bar_title.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * No notify here; callers need a later rebind, for example through setShow or setMessageUi,
     * before the value is used.
     */
    public void setUserInfo(UserInfoExRes.UserInfoExResBean userInfoExResBean) {
        this.userInfoExResBean = userInfoExResBean;
    }

    public void setShow(boolean show) {
        // Returning early when the value is unchanged avoids a needless full rebind.
        if (this.show==show){
            return;
        }
        this.show = show;
        notifyDataSetChanged();
    }

    //更新消息
    @SuppressLint("SetTextI18n")
    private void updateMineMsgUi(MineTopSingleAdapter.MineTopSingleHolder holders) {
        // Without a share user id, both badge views are hidden whatever count holds.
        if (TextUtils.isEmpty(WchatUtils.getShareUserId())) {
            holders.mTvMineMsg.setVisibility(View.INVISIBLE);
            holders.mTvMineMsgOver.setVisibility(View.INVISIBLE);
        } else {
            if (count > 0) {
                // mTvMineMsg shows a single digit, and mTvMineMsgOver shows two digits or the 99+
                // cap; for example 7 gives "7", 42 gives "42" and 150 gives "99+".
                if (count >= 100) {
                    holders.mTvMineMsgOver.setText("99+");
                    holders.mTvMineMsgOver.setVisibility(View.VISIBLE);
                    holders.mTvMineMsg.setVisibility(View.INVISIBLE);
                } else if (count >= 10) {
                    holders.mTvMineMsgOver.setText(count + "");
                    holders.mTvMineMsgOver.setVisibility(View.VISIBLE);
                    holders.mTvMineMsg.setVisibility(View.INVISIBLE);
                } else {
                    holders.mTvMineMsg.setText(count + "");
                    holders.mTvMineMsg.setVisibility(View.VISIBLE);
                    holders.mTvMineMsgOver.setVisibility(View.INVISIBLE);
                }
            } else {
                holders.mTvMineMsg.setVisibility(View.INVISIBLE);
                holders.mTvMineMsgOver.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void setMessageUi(int data) {
        // Any int is accepted, and a full rebind redraws the badge from it.
        this.count = data;
        notifyDataSetChanged();
    }
}
