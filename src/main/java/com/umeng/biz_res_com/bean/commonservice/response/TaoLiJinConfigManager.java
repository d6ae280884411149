/*
 * Keeps one shared manager that fetches the activity configuration and broadcasts each result to a
 * list of registered callbacks. Callbacks are wrapped in RxJava 1 Observers when registered and
 * found by reference when removed. getTaoLiJinConfigConfig polls the service on an interval, and
 * getTaoLiJinConfigConfigSingle makes one request with an optional loading dialog and caller
 * observer; both end in notifyObserver. A failed request becomes EMPTY_DATA when the service
 * reports no success and NO_CHANGE_DATA for any other error, so observers receive a value instead
 * of an error.
 */
package com.umeng.biz_res_com.bean.commonservice.response;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.LogUtils;
import com.prisalin.commonsdk.base.ViewLoading;
import com.prisalin.commonsdk.utils.RxUtil;
import com.prisalin.network.LaShouGouApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.http.ApiNotSuccessException;

import rx.Observer;
import rx.functions.Action1;
import rx.observers.Observers;

public class TaoLiJinConfigManager {


    public static final String TAG=TaoLiJinConfigManager.class.getSimpleName() ;


    private static TaoLiJinConfigManager taoLiJinConfigManager ;


    /**
     * Created on the first call; later calls return the same instance.
     */
    public static TaoLiJinConfigManager getTaoLiJinConfigManager(){
        if(taoLiJinConfigManager==null){
            taoLiJinConfigManager=new TaoLiJinConfigManager() ;
        }
        return taoLiJinConfigManager ;
    }

    /**
     * Null callbacks are ignored. Each call appends a new entry, so a callback added twice is
     * notified twice.
     */
    public void addObserver(Action1<TaoLiJinConfig> onNext){
        if(onNext==null){
            return ;
        }

        if(observerList==null){
            observerList = new ArrayList<>() ;
        }

        Observer<TaoLiJinConfig> sellConfigObserver = Observers.create(onNext);
        ObserverMap observerMap = new ObserverMap(onNext, sellConfigObserver);
        observerList.add(observerMap);

    }


    /**
     * Matches by reference, not by equals, the same way removeObserver does.
     */
    private synchronized boolean containsObserver(Action1<TaoLiJinConfig> onNext){
        if (EmptyUtils.isEmpty(observerList)){
            return false;
        }

        for (ObserverMap observerMap:observerList){
            if (observerMap.getOnNext() == onNext){
                LogUtils.e(TAG, "观察者已存在");
                return true;
            }
        }

        return false;
    }

    /**
     * Pairs the caller's callback, kept for lookup by reference, with the Observer that
     * notifyObserver actually calls.
     */
    private class ObserverMap{
        private Action1<TaoLiJinConfig> onNext;
        private Observer<TaoLiJinConfig> observer;

        public ObserverMap(Action1<TaoLiJinConfig> onNext,
                           Observer<TaoLiJinConfig> observer) {
            this.onNext = onNext;
            this.observer = observer;
        }

        public Action1<TaoLiJinConfig> getOnNext() {
            return onNext;
        }

        public void setOnNext(Action1<TaoLiJinConfig> onNext) {
            this.onNext = onNext;
        }

        public Observer<TaoLiJinConfig> getObserver() {
            return observer;
        }

        public void setObserver(Observer<TaoLiJinConfig> observer) {
            this.observer = observer;
        }

    }
    private Disposable disposable ;



    /**
     * Created by the first addObserver and null until then, which every reader checks before
     * iterating.
     */
    List<ObserverMap> observerList ;


    /***
     * 轮询获取淘礼金的活动
     */
    private Disposable subscribe;
    /**
     * Errors that still reach the subscriber are not retried, because retryUntil returns true.
     * Observers then get EMPTY_DATA and the poll ends.
     */
    public void getTaoLiJinConfigConfig(){
        // Disposes any earlier poll first, so only one interval runs from this manager.
        cancelTask();

        // One-element array, so the filter and subscribe lambdas can share a flag they capture and
        // change it.
        Boolean [] canQuery = {true};
        // The first tick comes after 1 second, then one every 300 seconds. Ticks pass the filter
        // only while canQuery[0] is true.
        subscribe = Observable.interval(1, 5 * 60, TimeUnit.SECONDS).filter(new Predicate<Long>() {
            @Override
            public boolean test(Long aLong) throws Exception {
                LogUtils.e(TAG,"可以轮训？ = "+String.valueOf(canQuery[0]));
                return canQuery[0];
            }
        }).flatMap(aLong -> {
            // Validation errors thrown in doOnNext are also caught by onErrorReturn, so a failed
            // request emits a marker instead of ending the interval.
            Observable<TaoLiJinConfig> compose = LaShouGouApi.getCommonService()
                    .getTaoLiJinConfig()
                    .doOnNext(sellConfig -> sellConfig.validate(sellConfig))
                    .map(taoLiJinConfigBaseObjectResponse -> taoLiJinConfigBaseObjectResponse.getData()).onErrorReturn(throwable -> {
                        throwable.printStackTrace();
                        if (throwable instanceof ApiNotSuccessException){
                            LogUtils.e(TAG, "接口异常,返回数据 EMPTY_DATA");
                            return TaoLiJinConfig.EMPTY_DATA;
                        }else {
                            LogUtils.e(TAG, "其他异常,返回不需要修改");
                            return TaoLiJinConfig.NO_CHANGE_DATA;
                        }
                    }).compose(RxUtil.io_main());

            return compose;
        }).retryUntil(() -> true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sellConfig -> {
                    // While the activity is in warm-up or running, later ticks are filtered out.
                    // Only a result can set the flag back to true, so polling stays paused until
                    // getTaoLiJinConfigConfig is called again. The marker instances have all-zero
                    // times, so they count as ended and polling continues.
                    if (activityVisible(sellConfig)) {
                        LogUtils.e(TAG, "设置不能轮训");
                        canQuery[0] = false;
                    }else {
                        LogUtils.e(TAG, "设置能轮训");
                        canQuery[0] = true;
                    }
                    notifyObserver(sellConfig);
                }, throwable -> notifyObserver(TaoLiJinConfig.EMPTY_DATA));
    }

    /***
     * 获取淘礼金配置数据
     */
    public void getTaoLiJinConfigConfigSingle() {
        // Plain refresh with no dialog and no caller observer; the result is only broadcast.
        getTaoLiJinConfigConfigSingle(false, null, null);
    }

    public void getTaoLiJinConfigConfigSingle(boolean showDialog, ViewLoading viewLoading, io.reactivex.Observer<TaoLiJinConfig> taoLiJinConfigObserver) {
        // Cancels a single request still in flight, so its result cannot be delivered after the
        // new one starts.
        if (disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
         // The subscribeOn(mainThread) below doOnSubscribe makes the loading dialog show on the
         // main thread, while the subscribeOn(io) above it keeps the request on an IO thread.
         // doFinally hides the dialog on success, error or disposal.
         Observable<TaoLiJinConfig> observable = LaShouGouApi.getCommonService()
                .getTaoLiJinConfig()
                 .subscribeOn(Schedulers.io())
               .doOnSubscribe(new Consumer<Disposable>() {
                           @Override
                           public void accept(Disposable disposable) throws Exception {
                               if (showDialog && viewLoading != null){
                                   viewLoading.showLoadingDialog();
                               }
                           }
                       }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(sellConfig -> sellConfig.validate(sellConfig))
                .map(taoLiJinConfigBaseObjectResponse -> taoLiJinConfigBaseObjectResponse.getData()).onErrorReturn(throwable -> {
                    throwable.printStackTrace();
                    if (throwable instanceof ApiNotSuccessException){
                        LogUtils.e(TAG, "接口异常,返回数据 EMPTY_DATA");
                        return TaoLiJinConfig.EMPTY_DATA;
                    }else {
                        LogUtils.e(TAG, "其他异常,返回不需要修改");
                        return TaoLiJinConfig.NO_CHANGE_DATA;
                    }
                }).subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .doFinally(new Action() {
                     @Override
                     public void run() throws Exception {
                         if (showDialog && viewLoading != null){
                             viewLoading.dismissLoadingDialog();
                         }
                     }
                 })
                 ;

         // Without a caller observer, the result is only broadcast to the registered callbacks.
         if (taoLiJinConfigObserver == null){
             disposable = observable.subscribe(sellConfig -> {
                         if (taoLiJinConfigObserver != null) {
                             taoLiJinConfigObserver.onNext(sellConfig);
                         }
                         notifyObserver(sellConfig);
                     }, throwable -> {
                         notifyObserver(TaoLiJinConfig.EMPTY_DATA);
                         if (taoLiJinConfigObserver != null) {
                             taoLiJinConfigObserver.onNext(TaoLiJinConfig.EMPTY_DATA);
                         }
                     });
         }else{
             observable.subscribe(new io.reactivex.Observer<TaoLiJinConfig>() {
                 @Override
                 public void onSubscribe(Disposable d) {
                    // Stored so the next call can cancel this request as well.
                    disposable = d;
                 }

                 @Override
                 public void onNext(TaoLiJinConfig taoLiJinConfig) {
                     // The caller hears first, then the registered callbacks get the same value.
                     // On error they get EMPTY_DATA, while the caller gets the error itself.
                     taoLiJinConfigObserver.onNext(taoLiJinConfig);
                     notifyObserver(taoLiJinConfig);
                 }

                 @Override
                 public void onError(Throwable e) {
                     notifyObserver(TaoLiJinConfig.EMPTY_DATA);
                     taoLiJinConfigObserver.onError(e);
                 }

                 @Override
                 public void onComplete() {

                 }
             });
         }


    }


    private void delaynotifyObserver(TaoLiJinConfig sellConfig){
        if (EmptyUtils.isEmpty(observerList)){
            return;
        }

        Observable.timer(100, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    for (ObserverMap observerMap:observerList){
                        observerMap.getObserver().onNext(sellConfig);
                    }
                });
    }

    /**
     * Visible means warm-up or running, and each check recomputes the phase from the current
     * clock.
     */
    private boolean activityVisible(TaoLiJinConfig sellConfig) {
        return sellConfig.activitiesInProgress() || sellConfig.activitiesInPreProgress();
    }

    /**
     * 通知观察者更新内容
     * @param taoLiJinConfig
     */
    private void notifyObserver(TaoLiJinConfig taoLiJinConfig){
        // Runs on the thread that delivers the result, which is the main thread for both fetch
        // paths, and calls each callback in registration order.
        if (EmptyUtils.isEmpty(observerList)){
            return;
        }

        for (ObserverMap observerMap:observerList){
            observerMap.getObserver().onNext(taoLiJinConfig);
        }
    }


    /**
     * 取消后台任务
     */
    public void cancelTask(){
        // Stops only the poll; a pending single request keeps running.
        if (this.subscribe != null && !subscribe.isDisposed()){
            subscribe.dispose();
        }
    }

    /***
     * 移除观察者
     * @param onNext
     */
    public synchronized void removeObserver(Action1<TaoLiJinConfig> onNext){
        if (EmptyUtils.isEmpty(observerList)){
            return;
        }

        for (ObserverMap observerMap:observerList){
            if (observerMap.getOnNext() == onNext){
                // Returns right after removing, so the for-each loop never advances over the
                // changed list, which would throw ConcurrentModificationException. Only the first
                // matching entry is removed.
                observerList.remove(observerMap);
                return;
            }
        }
    }

    public synchronized void removeAllObserver(){
        if (EmptyUtils.isEmpty(observerList)){
            return;
        }

        observerList.clear();
    }

}
