/*
 * Sizes and fills a home-feed card for a new-customer free offer with one or two rounded goods
 * images and a countdown clock, or collapses the card to zero height when it should not show.
 * setData decides visibility through isShowNewCustomerView, resizes the row through initUi, loads
 * the images, then starts the clock. The clock length comes from YdConfigPro's shared app config
 * manager, which hasConfigData feeds with the bean's countdown value before getClockTime is read.
 * TimeClock callbacks push hour, minute and second strings into three separate TextViews, and when
 * a countdown finishes, startClockUi runs again.
 */
package com.prisalin.biz_launcher.holder;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.biz_res_com.BaseItemHolder;
import com.umeng.biz_res_com.WchatUtils;
import com.umeng.biz_res_com.YdRouterUtils;
import com.umeng.biz_res_com.bean.HomeAdsBean;
import com.umeng.biz_res_com.bean.UserInfoExRes;
import com.umeng.biz_res_com.utils.TimeClock;
import com.umeng.biz_res_com.utils.YdConfigPro;
import com.youth.banner.util.BannerUtils;
import com.prisalin.biz_launcher.R;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.utils.AndroidUtil;
import com.prisalin.commonsdk.utils.AppManager;
import com.prisalin.commonsdk.utils.SPController;
import com.prisalin.commonsdk.utils.image.RoundedCornersTransform;

import java.util.List;

public class HomeNewCustomerAdapterHolder extends BaseItemHolder {
    ConstraintLayout mLinearLayout;
    /**
     * Drives the countdown; its timing state is what keeps startClockUi from restarting a clock
     * that is already running.
     */
    private final TimeClock mTextView;
    private final ConstraintLayout mConsClock;
    private final ConstraintLayout mConsOne;
    private final ConstraintLayout mConsTwo;
    private final ImageView mIvOne;
    private final ImageView mIvTwo;
    private final TextView mTvSec;
    private final TextView mTvMin;
    private final TextView mTvHour;

    private final View mItemView;

    public HomeNewCustomerAdapterHolder(View itemView, Context context) {
        super(itemView, context);

        mLinearLayout = itemView.findViewById(R.id.ll_all);
        mTextView = itemView.findViewById(R.id.tv_time);
        mConsClock = itemView.findViewById(R.id.cons_clock);
        mConsOne = itemView.findViewById(R.id.cons_one);
        mConsTwo = itemView.findViewById(R.id.cons_two);
        mIvOne = itemView.findViewById(R.id.iv_one);
        mIvTwo = itemView.findViewById(R.id.iv_two);
        mTvSec = itemView.findViewById(R.id.tv_sec);
        mTvMin = itemView.findViewById(R.id.tv_min);
        mTvHour = itemView.findViewById(R.id.tv_hour);

        mItemView = itemView;

        mTextView.setOnTimingListener(new TimeClock.OnTimingListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onTiming(String hour, String minutes, String seconds, TextView textView) {

            }

            @Override
            public void onFinish() {
                // Re-enters startClockUi once the count ends, so the clock starts again if the
                // config still reports a non-zero clock time.
                startClockUi();
            }

            @Override
            public void update(String hour, String minutes, String seconds) {
                // Each unit has its own TextView, so all three are written on every tick; any
                // exception is only printed, so one tick failing does not stop the timer.
                try {
                    // 更新小时组件
                    mTvHour.setText(hour);
                    // 更新分钟组件
                    mTvMin.setText(minutes);
                    // 更新秒组件
                    mTvSec.setText(seconds);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // A null argument always makes isShowNewCustomerView return false, so a new holder begins
        // collapsed at zero height until setData supplies a bean.
        initUi(isShowNewCustomerView(null));

        mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YdRouterUtils.doActionNewCustomer();

            }
        });


    }

    private void initUi(boolean isSHow) {
        // Height follows a 355:200 aspect on the screen width minus 20dp; for a 1080px screen at
        // density 3, w = 1080 - 60 = 1020, h = 1020 * 200 / 355.0 = 574.65, plus 0.5 rounds it to
        // 575 when cast.
        Point point = AndroidUtil.getScreenSize(AppManager.getAppManager().currentActivity());
        int w = point.x - SizeUtils.dp2px(20);
        double h = w * 200 / 355.0;
        h = h + 0.5;
        // The cast requires the item to be laid out by a RecyclerView, otherwise it throws
        // ClassCastException.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();

        if (isSHow) {
            layoutParams.height = (int) h;
        } else {
            // Zero height and zero margins together let a hidden card leave no gap in the list.
            layoutParams.height = SizeUtils.dp2px(0);
        }

        int margin = SizeUtils.dp2px(10);

        if (isSHow) {
            layoutParams.setMargins(0, margin, 0, 0);
        } else {
            layoutParams.setMargins(0, 0, 0, 0);

        }


        itemView.setLayoutParams(layoutParams);
    }

    @Override
    public void setData(Object object) {
        boolean showNewCustomerView = isShowNewCustomerView(object);

        initUi(showNewCustomerView);

        if (!showNewCustomerView) {
            return;
        }

        // This cast is only reached after isShowNewCustomerView accepted the object, which itself
        // casts to the same bean type.
        HomeAdsBean.DataBean.NewUserFreeResBean newUserFreeResBean = (HomeAdsBean.DataBean.NewUserFreeResBean) object;

        RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(context, BannerUtils.dp2px(8));
        roundedCornersTransform.setNeedCorner(true, true, true, true);
        RequestOptions requestOptions = new RequestOptions().transform(roundedCornersTransform);

        List<String> glist = newUserFreeResBean.getGoodsImageUrls();
        if (glist != null && glist.size() > 0) {
            // One URL shows only the first slot and hides the second; with two or more URLs only
            // the first two are used.
            if (glist.size() == 1) {
                loadImageUi(glist.get(0), mIvOne, mConsOne, requestOptions);
                mConsTwo.setVisibility(View.GONE);

            } else {
                loadImageUi(glist.get(0), mIvOne, mConsOne, requestOptions);
                loadImageUi(glist.get(1), mIvTwo, mConsTwo, requestOptions);
            }
        } else {
            // A null or empty URL list hides both image slots, but the countdown below still
            // starts.
            mConsOne.setVisibility(View.GONE);
            mConsTwo.setVisibility(View.GONE);
        }
        startClockUi();
    }


    /**
     * An empty URL hides the slot's container instead of loading, so a blank entry collapses its
     * slot.
     */
    private void loadImageUi(String url, ImageView imageView, View mConsOne, RequestOptions requestOptions) {
        if (!TextUtils.isEmpty(url)) {
            mConsOne.setVisibility(View.VISIBLE);
            Glide.with(context).load(url).apply(requestOptions).into(imageView);
        } else {
            mConsOne.setVisibility(View.GONE);

        }
    }

    /**
     * Reads the user info JSON stored in SharedPreferences; with nothing stored the user counts as
     * not new.
     */
    public boolean isNewUser() {
        String userInfoStr = SPController.getInstance().getValue(SpContants.id.APP_USER_INFO, "");
        if (!TextUtils.isEmpty(userInfoStr)) {
            UserInfoExRes.UserInfoExResBean dataBean = gson.fromJson(userInfoStr, UserInfoExRes.UserInfoExResBean.class);
            return dataBean.isNewUser();
        }

        return false;
    }


    /**
     * With no share user id the card shows whenever the bean has a constant URL; with a share user
     * id it also needs the stored user to be new.
     */
    public boolean isShowNewCustomerView(Object object) {
        if (object == null) {
            return false;
        }
        String shareUserId = WchatUtils.getShareUserId();
        if (TextUtils.isEmpty(shareUserId)) {
            HomeAdsBean.DataBean.NewUserFreeResBean newUserFreeResBean = (HomeAdsBean.DataBean.NewUserFreeResBean) object;

            return hasConfigData(newUserFreeResBean);
        } else {
            if (isNewUser()) {
                HomeAdsBean.DataBean.NewUserFreeResBean newUserFreeResBean = (HomeAdsBean.DataBean.NewUserFreeResBean) object;
                return hasConfigData(newUserFreeResBean);
            } else {
                return false;
            }

        }

    }

    private boolean hasConfigData(HomeAdsBean.DataBean.NewUserFreeResBean object) {
        try {
            HomeAdsBean.DataBean.NewUserFreeResBean newUserFreeResBean = (HomeAdsBean.DataBean.NewUserFreeResBean) object;

            // Passes the bean's countdown into the shared config manager before the check, so
            // getClockTime later reflects it; a null bean reaches the catch and yields false.
            YdConfigPro.getAppConfigManager().requestInfo(newUserFreeResBean.getCountDown());
            return newUserFreeResBean != null && !TextUtils.isEmpty(newUserFreeResBean.getConstantUrl());

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * 开启倒计时UI
     */

    private void startClockUi() {
        // Only acts while no countdown is running, so repeated setData calls on a recycled row do
        // not reset a live clock.
        if (!mTextView.isTiming()) {
            long clockTime = YdConfigPro.getAppConfigManager().getClockTime();
            System.out.println("applog: 倒计时" + clockTime);
            if (clockTime != 0) {
                mConsClock.setVisibility(View.VISIBLE);
                // The long clock time is turned into an int through its string form, so it must
                // fit in an int or parseInt throws.
                mTextView.setMaxTime(Integer.parseInt(clockTime + ""));
                mTextView.start();
            } else {
                mTextView.stop();
                // INVISIBLE rather than GONE keeps the clock's space in the layout when there is
                // no countdown.
                mConsClock.setVisibility(View.INVISIBLE);
            }
        }
    }


}
