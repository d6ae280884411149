/*
 * Holds the display state for one free-order invite entry, built from a FreeingGoodsBean. The
 * constructor posts the invite counts, progress percentage, image and remaining time to LiveData
 * for binding. It also records the wall-clock time at construction. The remaining time is treated
 * as milliseconds, since elapsed System.currentTimeMillis differences are subtracted from it. On
 * click, updateTime recomputes the time left. When none is left the bean is pushed as an
 * activity-over message; otherwise the invite page opens with the bean's pull code.
 */
package com.umeng.biz_mine.sharefreeofcharge;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.umeng.biz_res_com.bean.promotionnewuser.response.FreeingGoodsBean;
import com.prisalin.commonsdk.entitiy.MessageModel;
import com.prisalin.commonsdk.utils.LogUtils;
import com.prisalin.commonsdk.utils.PushUtils;
import com.prisalin.commonservice.route.RouterUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class FreeingOfChargeGoodsItemModel extends BaseViewModel {


    public final MutableLiveData<Integer> pullTotal = new MutableLiveData<>(0);
    public final MutableLiveData<Integer> needCount = new MutableLiveData<>(0);
    public final MutableLiveData<Integer> alreadyPullNumber = new MutableLiveData<>();
    public final MutableLiveData<Integer> progress = new MutableLiveData<>(0);
    public final MutableLiveData<Long> countDownTime = new MutableLiveData<>(null);//剩余时间

    private final FreeingGoodsBean freeingGoodsBean;
    public final MutableLiveData<String> imageUrl = new MutableLiveData<>("");
    public final MutableLiveData<Boolean> dividerLineVisible = new MutableLiveData<>(true);
    /**
     * Snapshot of the remaining time taken at construction; updateTime subtracts elapsed time from
     * this base, and coundDown lowers it by 1000 per tick.
     */
    public long temCountDownTime = 0L;
    /**
     * Wall-clock time at construction, the start point for the elapsed time in updateTime.
     */
    public long currentTimeMillis = 0L;

    public FreeingOfChargeGoodsItemModel(@NonNull Application application, FreeingGoodsBean freeingGoodsBean) {
        super(application);
        this.freeingGoodsBean = freeingGoodsBean;

        // Invites still needed: for example a total of 5 with 2 already done posts 3. postValue
        // delivers asynchronously, so observers see these values later on the main thread.
        needCount.postValue(freeingGoodsBean.getPullTotal() - freeingGoodsBean.getAlreadyPullNumber());
        pullTotal.postValue(freeingGoodsBean.getPullTotal());
        alreadyPullNumber.postValue(freeingGoodsBean.getAlreadyPullNumber());
        progress.postValue(getProgress());
        imageUrl.postValue(freeingGoodsBean.getGoodsImageUrl());
        temCountDownTime = getRemainingTime();
        countDownTime.postValue(getRemainingTime());
        currentTimeMillis = System.currentTimeMillis();
    }

    /**
     * 点击跳转事件
     */
    public BindingCommand toChooseSuccessActivity = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // setValue inside updateTime is synchronous, so the getValue on the next line reads
            // the freshly computed time and not the constructor's posted value.
            updateTime();
            Long countDownTime = FreeingOfChargeGoodsItemModel.this.countDownTime.getValue();
            if(countDownTime<=0L){
                // With no time left, a MINE_ACTIVITY_OVER message carrying this bean is pushed
                // instead of opening the invite page.
                PushUtils.pushMessage(new MessageModel(MessageModel.MINE_ACTIVITY_OVER,freeingGoodsBean));
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("pullCode", freeingGoodsBean.getPullCode());//某个拉新单code
            RouterUtils.startActivity("/mine/mine_invite_free_order_activity", bundle);
        }
    });

    private void coundDown() {
        // Each second, on the main thread, this lowers temCountDownTime by 1000 and clamps it at
        // 0; addSubscribe ties the subscription to this view model.
        Disposable subscribe = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    temCountDownTime -=1000L;
                    if (temCountDownTime <=0L)temCountDownTime =0L;
                    LogUtils.e("countDownTime 正在倒计时"+temCountDownTime);
                });
        addSubscribe(subscribe);
    }

    //拉新进度条
    public int getProgress() {
        // Integer percentage, truncated: 2 of 3 gives 0.666… × 100 = 66.6, returned as 66.
        return (int) ((1.0 * freeingGoodsBean.getAlreadyPullNumber() / freeingGoodsBean.getPullTotal()) * 100);
    }

    //倒计时
    public long getRemainingTime() {
        return freeingGoodsBean.getRemainingTime();
    }

    public void updateTime(){
        long nowTime = System.currentTimeMillis();
        long dTime = nowTime-currentTimeMillis;
        // Remaining time is the snapshot minus the elapsed time: a snapshot of 60000 with 15000
        // elapsed gives 45000, and anything at or below zero is clamped to 0.
        long countDown = temCountDownTime -dTime;
        if(countDown<=0){
            countDown=0;
        }
        // setValue must run on the main thread, which the click command path requires.
        countDownTime.setValue(countDown);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        LogUtils.e("FreeingOfChargeGoodsItemModelonCleared");
    }
}
