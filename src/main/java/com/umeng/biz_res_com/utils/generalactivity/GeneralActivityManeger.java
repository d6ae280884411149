/*
 * Fetches the popup activity configuration from the network and queues it as a dialog through the
 * PopManager popup queue. getGeneralActivityConfig runs the request on the io scheduler and
 * delivers it on the main thread. Its doOnNext step stores the response in the static
 * activityItemRes and resets the cache config of the first popup entry. Only after that does the
 * subscriber set the flag and call showGeneralActivity, if the activity is still alive. The two
 * static fields are the state shared between calls: showGeneralActivity reads the stored config
 * only while the flag is true. The mock path skips the network and builds one popup locally.
 */
package com.umeng.biz_res_com.utils.generalactivity;

import android.app.Activity;

import com.github.codesniper.poplayer.PopLayerView;
import com.github.codesniper.poplayer.config.LayerConfig;
import com.github.codesniper.poplayer.pop.PopManager;
import com.github.codesniper.poplayer.pop.PopType;
import com.github.codesniper.poplayer.pop.Popi;
import com.google.gson.JsonObject;
import com.umeng.biz_res_com.bean.generalactivity.GeneralActivityItemRes;
import com.umeng.biz_res_com.dialog.GeneralActivityDialog;
import com.prisalin.commonsdk.widget.dialog.SimpleDialogLayerImpl;
import com.prisalin.network.LaShouGouApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

import me.goldze.mvvmhabit.http.BaseObjectResponse;
import me.goldze.mvvmhabit.http.ErrorParser;

public class GeneralActivityManeger {
    /**
     * Gate checked first by both show methods: set true on a successful fetch or by the mock entry
     * point, reset to false when the request fails.
     */
    private static boolean showGeneralActivity = false;
    /**
     * Response data kept from the last successful fetch; showGeneralActivity reads its first popup
     * entry.
     */
    private static GeneralActivityItemRes activityItemRes=null;

    public static void getGeneralActivityConfig(Activity activity) {
        // Held weakly so the pending request does not keep the activity alive; the subscriber
        // checks it before showing anything.
        WeakReference<Activity> weakReference=new WeakReference<>(activity);
        Observable<BaseObjectResponse<GeneralActivityItemRes>> baseObjectResponseObservable = LaShouGouApi.getGeneralActivityService().getGeneralActivityConfig()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // doOnNext runs before the subscriber's onNext, so the data is stored and its cache reset
        // before the show step reads it. Any exception thrown here, including one from validate,
        // is routed to the error consumer instead.
        baseObjectResponseObservable.doOnNext(new Consumer<BaseObjectResponse<GeneralActivityItemRes>>() {
            @Override
            public void accept(BaseObjectResponse<GeneralActivityItemRes> baseStringResponse) throws Exception {
                baseStringResponse.validate(baseStringResponse);
                activityItemRes= baseStringResponse.getData();
                GeneralActivityItemRes.ActivityPopupBean activityPopupBean=activityItemRes.getActivityPopup().get(0);
                activityPopupBean.resetCacheConfig();
            }
        }).subscribe(new Consumer<BaseObjectResponse<GeneralActivityItemRes>>() {
            @Override
            public void accept(BaseObjectResponse<GeneralActivityItemRes> baseStringResponse) throws Exception {
                // The flag is set even when the activity is gone, so a later showGeneralActivity
                // call with another activity can still display the stored popup.
                showGeneralActivity=true;
                Activity current=weakReference.get();
                if(null!=current && !current.isFinishing()){
                    showGeneralActivity(current);
                    }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ErrorParser.parse(throwable);
                // Clearing the flag makes both show methods return at once until a later fetch
                // succeeds.
                showGeneralActivity=false;

            }
        });
    }
    public static void mockGeneralActivityConfig(Activity activity) {
        showGeneralActivity=true;
        mockShowGeneralActivity(activity);
    }
    public static void mockShowGeneralActivity(Activity activity){
        if(!showGeneralActivity)
            return;
        GeneralActivityItemRes.ActivityPopupBean activityPopupBean=new GeneralActivityItemRes.ActivityPopupBean();
        JsonObject extraInfo=new JsonObject();
        // Fixed extras, 3 for each key, feed the same resetCacheConfig and canShow checks used by
        // the real path.
        extraInfo.addProperty("timeEveryDay",3);
        extraInfo.addProperty("intervalDays",3);
        activityPopupBean.setImageUrl("http://203.0.113.10:8989/image/17-24d62106-1569-4ed9-89d9-651f822adc3020200925112605294.png");
        activityPopupBean.setExtraInfo(extraInfo);
        activityPopupBean.resetCacheConfig();
        if(!activityPopupBean.canShow()){
            return;
        }
        GeneralActivityDialog generalActivityDialog=new GeneralActivityDialog(activity,activityPopupBean);
        generalActivityDialog.setData(activityPopupBean);
        PopLayerView mLayerView = new PopLayerView(activity, new SimpleDialogLayerImpl(generalActivityDialog));
        // Pop id and priority are both 12 and cancel type is TRIGGER_CANCEL; PopManager decides
        // from its queue when the dialog actually appears.
        Popi mUpgradePopi1 = new Popi.Builder()
                .setmPopType(PopType.DIALOG)
                .setmPopId(12)
                .setmPriority(12)
                .setmCancelType(LayerConfig.TRIGGER_CANCEL)
                .setLayerView(mLayerView)
                .build();
        PopManager.getInstance(activity).pushToQueue(mUpgradePopi1);
    }
    public static void showGeneralActivity(Activity activity) {
        if(!showGeneralActivity)
            return;

        // Only the first popup entry of the stored config is ever shown.
        GeneralActivityItemRes.ActivityPopupBean activityPopupBean=activityItemRes.getActivityPopup().get(0);
        if(activityPopupBean==null)
            return;
        if(!activityPopupBean.canShow()){
            return;
        }
        GeneralActivityDialog generalActivityDialog=new GeneralActivityDialog(activity,activityPopupBean);
        generalActivityDialog.setData(activityPopupBean);
        PopLayerView mLayerView = new PopLayerView(activity, new SimpleDialogLayerImpl(generalActivityDialog));
        Popi mUpgradePopi1 = new Popi.Builder()
                .setmPopType(PopType.DIALOG)
                .setmPopId(12)
                .setmPriority(12)
                .setmCancelType(LayerConfig.TRIGGER_CANCEL)
                .setLayerView(mLayerView)
                .build();
        PopManager.getInstance(activity).pushToQueue(mUpgradePopi1);
    }
    /**
     * Forwards to the bean's own change method; a null bean is ignored.
     */
    public static void change(GeneralActivityItemRes.ActivityPopupBean activityPopupBean){
        if(activityPopupBean==null)
            return;
        activityPopupBean.change();
    }

}
