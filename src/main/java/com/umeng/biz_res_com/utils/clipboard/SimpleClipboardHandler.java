/*
 * Turns clipboard text into a goods-search dialog. handleClipboard skips empty clips, clips
 * labelled "Order" and clips whose last item reads "handler", then posts the first item's text to
 * a SingleLiveEvent. Each started FragmentActivity whose name doesn't match the listed screens
 * observes that event and passes the text to a PublishSubject. The subject's subscriber either
 * shows a cached result or calls the goods search API. Results go into one reused
 * GoodsClipSearchDialog per activity, which is queued through PopManager or held back until a
 * DelayHanlderClipBoard activity reports it is ready. The static showClipSearchDialog flag can
 * stop the flow at delivery and at display.
 */
package com.umeng.biz_res_com.utils.clipboard;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipDescription;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.github.codesniper.poplayer.PopLayerView;
import com.github.codesniper.poplayer.config.LayerConfig;
import com.github.codesniper.poplayer.pop.PopManager;
import com.github.codesniper.poplayer.pop.PopType;
import com.github.codesniper.poplayer.pop.Popi;
import com.umeng.biz_res_com.bean.goods.request.ClipboardGoodsSerarchReq;
import com.umeng.biz_res_com.bean.goods.response.ClipboardGoodsSerarchRes;
import com.umeng.biz_res_com.dialog.GoodsClipSearchDialog;
import com.prisalin.commonsdk.utils.AppManager;
import com.prisalin.commonsdk.utils.clipboard.ClipboardHandler;
import com.prisalin.commonsdk.utils.clipboard.ClipboardUtils;
import com.prisalin.commonsdk.widget.dialog.SimpleDialogLayerImpl;
import com.prisalin.network.LaShouGouApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.data.goods.response.GoodsDetailBean;
import me.goldze.mvvmhabit.http.ApiNotSuccessException;

public class SimpleClipboardHandler implements ClipboardHandler, Application.ActivityLifecycleCallbacks {
    public static final String TAG = SimpleClipboardHandler.class.getSimpleName();
    /**
     * When false, the LiveData observer drops text and showGoodsClipSearchDialog returns early. A
     * request already in flight still completes, but it shows nothing.
     */
    public static boolean showClipSearchDialog = true;
    public static boolean mayLogin = false;
    public static long startLoginTime = 0l;

    private PublishSubject<String> publishSubject;
    /**
     * Only one search runs at a time. A new keyword disposes the previous request, so a late reply
     * can't show stale goods.
     */
    Disposable currentSubscribe;
    /**
     * Keyed by clipboard text. A null value is stored on purpose for one error code, so
     * containsKey still skips the request for that text.
     */
    private Map<String, GoodsDetailBean> cache = new HashMap<>();

    private SingleLiveEvent<String> currentText1 = new SingleLiveEvent<>();
    /**
     * One dialog per activity. Later results reuse it and only change its content.
     */
    HashMap<Activity, GoodsClipSearchDialog> dialogHashMap = new HashMap<>();
    /**
     * At most one waiting observer per activity, which keeps repeated texts from stacking several
     * deferred pushes.
     */
    HashMap<Activity, Observer<Boolean>> pendingObserverMap = new HashMap<>();

    public SimpleClipboardHandler() {
        initPublishSubject();
        publishSubject.subscribe(new Consumer<String>() {
            @Override
            public void accept(String keyWord) throws Exception {
                // containsKey is true even when the cached value is null, so such text shows the
                // dialog with no goods and sends no request.
                if (cache.containsKey(keyWord)) {
                    GoodsDetailBean goodsContent = cache.get(keyWord);
                    showGoodsClipSearchDialog(keyWord, goodsContent);
                } else {
                    getGoodsClipSearchData(keyWord);
                }
            }
        });
    }

    private void getGoodsClipSearchData(String keyWord) {
        if (currentSubscribe != null && !currentSubscribe.isDisposed()) {
            currentSubscribe.dispose();
        }
        // If validate throws, RxJava's lambda observer passes the exception to the error consumer
        // below.
        currentSubscribe = getSearchObservable(keyWord).subscribe(clipboardGoodsSerarchRes -> {
            clipboardGoodsSerarchRes.validate(clipboardGoodsSerarchRes);
            GoodsDetailBean goodsContent = clipboardGoodsSerarchRes.getData();
            showGoodsClipSearchDialog(keyWord, goodsContent);
            // A successful reply with null data shows the dialog but is not cached, so the same
            // text is searched again next time.
            if (goodsContent != null) {
                cache.put(keyWord, goodsContent);
            }
        }, throwable -> {
            LogUtils.e(TAG, throwable.getMessage());
            if (throwable instanceof ApiNotSuccessException) {
                ApiNotSuccessException apiNotSuccessException = (ApiNotSuccessException) throwable;
                // Only API error code 20300 caches a null entry. Other failures leave no entry,
                // and the text is retried on its next delivery.
                if ("20300".equals(apiNotSuccessException.getCode())) {
                    cache.put(keyWord, null);
                }
            }
            // Any failure still shows the dialog, with no goods content.
            showGoodsClipSearchDialog(keyWord, null);
        });
    }

    private void showGoodsClipSearchDialog(String keyWord, GoodsDetailBean goodsContent) {
        // The target is whatever activity AppManager reports as current, not necessarily the one
        // that observed the text.
        Activity activity = AppManager.getAppManager().currentActivity();
        if (activity == null) {
            return;
        }
        if (!showClipSearchDialog) {
            return;
        }
        GoodsClipSearchDialog goodsClipSearchDialog = dialogHashMap.get(activity);
        if (goodsClipSearchDialog == null) {
            // The keyword given at creation is overwritten by setContent on every call, so a
            // reused dialog shows the newest text.
            goodsClipSearchDialog = new GoodsClipSearchDialog(activity, keyWord);
            dialogHashMap.put(activity, goodsClipSearchDialog);
        }
        goodsClipSearchDialog.setContent(keyWord);
        goodsClipSearchDialog.setGoodsDetailBean(goodsContent);
        GoodsClipSearchDialog finalGoodsClipSearchDialog = goodsClipSearchDialog;
        if (activity instanceof DelayHanlderClipBoard) {
            DelayHanlderClipBoard delayHanlderClipBoard = (DelayHanlderClipBoard) activity;
            // An activity that implements the interface and isn't ready gets the dialog later,
            // when its LiveData emits true.
            if (!delayHanlderClipBoard.canHanlderClipBoard()) {
                // One pending observer per activity, tied to its lifecycle. The reused dialog
                // already holds the latest content, and the observer removes itself once it pushes.
                if (pendingObserverMap.containsKey(activity)) {
                    return;
                }
                Observer<Boolean> pendingObserver = new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        if (aBoolean) {
                            delayHanlderClipBoard.getHanderObserver().removeObserver(this);
                            pendingObserverMap.remove(activity);
                            pushToQueue(activity, finalGoodsClipSearchDialog);
                        }
                    }
                };
                pendingObserverMap.put(activity, pendingObserver);
                // Bound to the activity's lifecycle, so LiveData removes it on destroy. If the
                // LiveData already holds true, it fires as soon as the activity is active.
                delayHanlderClipBoard.getHanderObserver().observe((LifecycleOwner) activity, pendingObserver);
                return;
            }
        }
        // Activities without the interface, or ones already ready, get the dialog queued at once.
        pushToQueue(activity, goodsClipSearchDialog);
    }

    private void pushToQueue(Activity activity, GoodsClipSearchDialog goodsClipSearchDialog) {
        // Wraps the dialog in a PopLayerView and queues it on the activity's PopManager with fixed
        // id and priority values of 1000.
        PopLayerView mLayerView = new PopLayerView(activity,
                new SimpleDialogLayerImpl(goodsClipSearchDialog));
        Popi mUpgradePopi1 = new Popi.Builder()
                .setmPopType(PopType.DIALOG)
                .setmPopId(1000)//任务Id
                .setmPriority(1000)//优先级
                .setmCancelType(LayerConfig.TRIGGER_CANCEL)//关弹窗触发器
                .setLayerView(mLayerView)
                .build();
        PopManager.getInstance(activity).pushToQueue(mUpgradePopi1);
    }

    private void initPublishSubject() {
        // Creates the subject whose subscriber, set up in the constructor, turns each keyword into
        // a search or a cached dialog.
        publishSubject = PublishSubject.create();
        publishSubject
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String text) throws Exception {
                        if (!showClipSearchDialog) {
                            return false;
                        }
                        return !TextUtils.isEmpty(text);
                    }
                });
    }

    private void addLifeCycle(FragmentActivity activity) {
        String activityName = activity.getClass().getSimpleName();
        // The match is a substring test on the simple class name, so a name such as
        // MainSplashActivity is skipped as well. Skipped activities never observe the text, so no
        // dialog comes from them.
        if (activityName.contains("SplashActivity") ||
                activityName.contains("GuideActivity") ||
                activityName.contains("GetSmsCodeActivity") ||
                activityName.contains("ImageVerifyActivity") ||
                activityName.contains("LoginActivity") ||
                activityName.contains("LoginEntraceActivity") ||
                activityName.contains("NeedSMCCodeActivity") ||
                activityName.contains("SetPasswordActicity") ||
                activityName.contains("VerificationCodeActivity") ||
                activityName.contains("WeiXinBindActivity")) {
            return;
        }
        // Bound to the activity's lifecycle and removed again in onActivityStopped, so only
        // started activities pass text on.
        currentText1.observe(activity, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (!showClipSearchDialog) {
                    return;
                }
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                publishSubject.onNext(s);
            }
        });
    }

    private void removeLifeCycle(FragmentActivity activity) {
        currentText1.removeObservers(activity);
    }


    @Override
    public void handleClipboard() {
        ClipData clipData = ClipboardUtils.getLatestClipData();
        // A null or empty clip ends processing here, before any item is read.
        if (clipData == null || clipData.getItemCount() <= 0) {
            LogUtils.d(TAG, "剪切板不存在数据");
            return;
        }
        ClipDescription clipDescription = clipData.getDescription();
        if (clipDescription != null && clipDescription.getLabel() != null) {
            LogUtils.d(TAG, "剪切板标签" + clipDescription.getLabel());
            // Clips labelled "Order" are left for other handling and never searched.
            if ("Order".equals(clipDescription.getLabel().toString())) {
                LogUtils.d(TAG, "剪切板是订单");
                return;
            }
        }
        ClipData.Item lastItem = clipData.getItemAt(clipData.getItemCount() - 1);
        // A last item reading "handler" marks the clip as already processed.
        if ("handler".equals(lastItem.getText())) {
            LogUtils.d(TAG, "剪切板已处理");
            return;
        }
        // The search text comes from the first item, while the handled marker is read from the
        // last item.
        CharSequence text = clipData.getItemAt(0).getText();
        LogUtils.d(TAG, "剪切板内容" + text);
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // postValue lets this run off the main thread. Observers receive the text on the main
        // thread.
        currentText1.postValue(text.toString());
    }

    private Observable<ClipboardGoodsSerarchRes> getSearchObservable(String s) {
        ClipboardGoodsSerarchReq clipboardGoodsSerarchReq = new ClipboardGoodsSerarchReq(s);
        // The request runs on the io scheduler and the result comes back on the main thread, where
        // the dialog and the map code run.
        Observable<ClipboardGoodsSerarchRes> observable = LaShouGouApi.getGoodsService().serachClipBoardGoods(clipboardGoodsSerarchReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return observable;
    }

    private boolean filter(ClipData clipData) {
        String label = clipData.getDescription().getLabel().toString();
        if ("Order".equals(label)) {
            return false;
        }
        CharSequence textItem = clipData.getItemAt(0).getText();
        if (StringUtils.isEmpty(textItem)) {
            return false;
        }
        return true;
    }


    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        if (activity instanceof FragmentActivity) {
            addLifeCycle((FragmentActivity) activity);
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        if (activity instanceof FragmentActivity) {
            removeLifeCycle((FragmentActivity) activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Drops this activity's dialog and pending entry so the maps hold no destroyed activity.
        // LiveData has already removed the lifecycle-bound observer.
        dialogHashMap.remove(activity);
        pendingObserverMap.remove(activity);
    }


}
