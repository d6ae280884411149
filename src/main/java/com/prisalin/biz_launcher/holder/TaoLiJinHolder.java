/*
 * Shows a promotional card in a RecyclerView list that counts down first to an activity's start
 * and then to its end, collapsing the row when there is no config or the activity is before its
 * preheat phase or over. Configs reach setData either from the adapter through initData or from
 * the config manager's observer that addTimeObserver registers. setData calls changeState on the
 * incoming config, keeps it in the shared taoLiJinConfig field and shows or collapses the row.
 * changeCountDown restarts the CountdownView when the view attaches, shortly after setData shows
 * the row, and when a countdown ends. onEnd then either switches to the running countdown or hides
 * the row and asks the manager for a new config.
 */
package com.prisalin.biz_launcher.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.umeng.biz_res_com.BaseItemHolder;
import com.umeng.biz_res_com.bean.commonservice.response.TaoLiJinConfig;
import com.umeng.biz_res_com.bean.commonservice.response.TaoLiJinConfigManager;
import com.prisalin.biz_launcher.R;
import com.prisalin.commonsdk.utils.YdUtils;

import java.util.Objects;

import rx.functions.Action1;

/**
 * Implementing the countdown end callback lets each finished countdown move the card to its next
 * phase through onEnd.
 */
public class TaoLiJinHolder extends BaseItemHolder implements View.OnAttachStateChangeListener, CountdownView.OnCountdownEndListener {
    /**
     * Guards initData so that observer registration and the first setData run only once per
     * holder.
     */
    boolean init;
    /**
     * Current config: null before any data and the EMPTY_DATA sentinel when there is none. The
     * click handler, changeCountDown and loadBack read it, and setData compares against it to skip
     * repeated updates.
     */
    private TaoLiJinConfig taoLiJinConfig;
    private final TextView tv_start_time;
    private final CountdownView countdownView;
    private final ImageView iv_tao_li_jin;
    /**
     * Created lazily on the first addTimeObserver call and reused afterwards, so every later
     * registration passes the manager the same Action1 instance.
     */
    private Action1<TaoLiJinConfig> onNext;

    public TaoLiJinHolder(View itemView, Context context) {
        super(itemView, context);
        MutableLiveData<Integer> mExamDeleted  = new MutableLiveData<Integer>(){
            @Override
            protected void onInactive() {
                super.onInactive();
            }

        };
        // A click opens the detail route with the activity id and start time. It does nothing
        // until a config is held, and it also does nothing when YdUtils reports a repeated click.
        itemView.setOnClickListener(v -> {
            if (taoLiJinConfig == null) {
                return;
            }
            if (YdUtils.isMulitClick()){
                return;

            }
            ARouter.getInstance().build("/mine/mine_tao_li_jin_activity")
                    .withString("activityId",taoLiJinConfig.getActivityId())
                    .withString("startTime",taoLiJinConfig.getStartTime())
                    .navigation();

        });
        tv_start_time = itemView.findViewById(R.id.tv_start_time);
        countdownView = itemView.findViewById(R.id.countdownview);
        iv_tao_li_jin = itemView.findViewById(R.id.iv_tao_li_jin);
        itemView.addOnAttachStateChangeListener(this);
        countdownView.setOnCountdownEndListener(this);
        // On detach the countdown is stopped. On attach it is started again from the config's
        // current phase and the clock.
        countdownView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                changeCountDown();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                countdownView.stop();
            }
        });
        // The cast requires the holder to be built with an AppCompatActivity context; any other
        // Context type throws ClassCastException here.
        mExamDeleted.observe((AppCompatActivity) context, new Observer<Integer>() {
            @Override
            public void onChanged(Integer aBoolean) {
            }
        });
    }

    @Override
    public void setData(Object data) {
        // NO_CHANGE_DATA is a sentinel compared by identity, meaning the UI must be left exactly
        // as it is.
        if (data == TaoLiJinConfig.NO_CHANGE_DATA){
            LogUtils.e(TaoLiJinConfigManager.TAG,"NO_CHANGE_DATA 不需要修改UI");

            return;
        }
        if (data != null){
            TaoLiJinConfig taoLiJinConfig = (TaoLiJinConfig) data;
            LogUtils.e(TaoLiJinConfigManager.TAG,"修改淘礼金配置状态");

            // The incoming config's state is updated before the equality check below, so a config
            // equal to the held one still gets its state refreshed.
            taoLiJinConfig.changeState();
        }


        // An equal config leaves the views and the running countdown untouched. Null data with no
        // held config also returns here, because Objects.equals(null, null) is true.
        if (Objects.equals(data,taoLiJinConfig)) {
            LogUtils.e(TaoLiJinConfigManager.TAG,"配置状态未修改");
            TaoLiJinConfig taoLiJinConfig1 = (TaoLiJinConfig) data;

            if (taoLiJinConfig1 != null && !taoLiJinConfig1.activitiesInProgress()){
                taoLiJinConfig1.activitiesInPreProgress();

            }
            return;
        }
        // The config is stored before the empty check, so null or EMPTY_DATA replaces the old
        // config and makes changeCountDown return early.
        taoLiJinConfig = (TaoLiJinConfig) data;
        // EmptyUtils.isEmpty also covers null data.
        if (EmptyUtils.isEmpty(data)|| taoLiJinConfig == TaoLiJinConfig.EMPTY_DATA){
            LogUtils.e(TaoLiJinConfigManager.TAG,"淘礼金配置是EMPTY_DATA");
            setViewVisible(false);
            countdownView.stop();
            LogUtils.e(TaoLiJinConfigManager.TAG,"定时器停止");
            return;
        }

        // Outside the preheat and running phases, the row is collapsed and any countdown is
        // stopped.
        if (taoLiJinConfig.activitiesBeforePreProgress() || taoLiJinConfig.activitiesEnd()){
            LogUtils.e(TaoLiJinConfigManager.TAG,"淘礼金配置当前不可见");
            setViewVisible(false);
            countdownView.stop();
            LogUtils.e(TaoLiJinConfigManager.TAG,"定时器停止");
            return;
        }
        LogUtils.e(TaoLiJinConfigManager.TAG,"淘礼金配置当前可见");

        setViewVisible(true);
        // The countdown start goes through the view's message queue 100 ms later instead of
        // running inline, so it happens after this setData call has finished changing the layout.
        countdownView.postDelayed(() -> {
            changeCountDown();
        },100);


    }

    /**
     * Picks the countdown for the current phase and passes it to CountdownView.start in
     * milliseconds. In preheat, 90000 ms remaining counts down 90 seconds, and onEnd then fires.
     * When running, it counts down to the activity's end. Once ended, neither the label nor the
     * countdown is changed.
     */
    private void changeCountDown() {
        if (taoLiJinConfig == null || taoLiJinConfig == TaoLiJinConfig.EMPTY_DATA){
            return;
        }
        if (taoLiJinConfig.activitiesInPreProgress()){
            tv_start_time.setText("距开抢仅剩");

            long preProgressRemainTime = taoLiJinConfig.getPreProgressRemainTime();
            LogUtils.e(TaoLiJinConfigManager.TAG,"活动越热中预热剩余时间" +preProgressRemainTime);

            countdownView.start(preProgressRemainTime);
        }else if (taoLiJinConfig.activitiesInProgress()){
            tv_start_time.setText("活动进行中");

            long millisecond = taoLiJinConfig.getactivitiesRemainTime();
            LogUtils.e(TaoLiJinConfigManager.TAG,"活动进行中活动剩余时间" +millisecond);

            countdownView.start(millisecond);

        }else if (taoLiJinConfig.activitiesEnd()){

            LogUtils.e(TaoLiJinConfigManager.TAG,"活动已结束");

        }
    }

    /**
     * Hiding also sets the height and margins to zero, not only GONE, so the RecyclerView leaves
     * no gap for the row. Showing restores wrap_content height and 10 dp margins: at density 3,
     * dp2px(10) is 30 px, giving margins of 30, 15, 30 and 0. The item's layout params must be
     * RecyclerView.LayoutParams for the cast to succeed.
     */
    private void setViewVisible(boolean visible) {
        if (visible) {
            itemView.setVisibility(View.VISIBLE);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();

            int marginHorizontal = SizeUtils.dp2px(10);
            params.setMargins(marginHorizontal, marginHorizontal / 2, marginHorizontal, 0);
            params.height = RecyclerView.LayoutParams.WRAP_CONTENT;

            itemView.setLayoutParams(params);
            loadBack();

        } else {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            params.height = 0;
            itemView.setLayoutParams(params);
            itemView.setVisibility(View.GONE);

        }
    }

    /**
     * Reads the held config, so it is only called from the visible path of setData, where the
     * config is non-null. If the image fails to load, the bundled back drawable is shown.
     */
    private void loadBack() {
        Glide.with(context)
                .load(taoLiJinConfig.getWrapImageUrl())
                .error(R.drawable.biz_tao_li_jin_back)
                .into(iv_tao_li_jin);

    }

    /**
     * Registers with the singleton manager so that later config pushes arrive through setData.
     */
    public void addTimeObserver() {

        if (onNext == null) {
            onNext = new Action1<TaoLiJinConfig>() {
                @Override
                public void call(TaoLiJinConfig taoLiJinConfig) {
                    setData(taoLiJinConfig);
                }
            };
        }
        TaoLiJinConfigManager taoLiJinConfigManager = TaoLiJinConfigManager.getTaoLiJinConfigManager();
        taoLiJinConfigManager.addObserver(onNext);

    }

    @Override
    public void onViewAttachedToWindow(View v) {

    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        View view = itemView;


    }

    void cancelTask() {
        countdownView.stop();


    }

    @Override
    public void onEnd(CountdownView cv) {
        // Running changeCountDown first restarts the countdown when the activity has moved from
        // preheat to running.
        changeCountDown();
        if (taoLiJinConfig == null){
            return;
        } if (taoLiJinConfig.activitiesEnd()) {
            LogUtils.e(TaoLiJinConfigManager.TAG,"活动倒计时结束");
            // Once the activity has ended, the row is hidden, a fresh config is requested and the
            // observer is registered again to receive it.
            cancelTask();
            setViewVisible(false);
            TaoLiJinConfigManager manager = TaoLiJinConfigManager.getTaoLiJinConfigManager();
            manager.getTaoLiJinConfigConfig();
            addTimeObserver();


        } else if (taoLiJinConfig.activitiesInProgress()) {
            //活动开始，改变为倒数结束时间
            LogUtils.e(TaoLiJinConfigManager.TAG,"活动预热倒计时结束，切换到活动进行中状态");

            changeCountDown();


        }
    }

    /**
     * Only the first call has any effect; later calls are ignored even with a different config,
     * and updates then arrive through the manager's observer.
     */
    public void initData(TaoLiJinConfig taoLiJinConfig) {
        if (init){
            return;
        }
        init = true;
        addTimeObserver();
        setData(taoLiJinConfig);

    }
}
