/*
 * Listens for push messages and turns a share-goods callback into a task report on the user
 * service. The listener is a lazily created singleton, and the report goes through LaShouGouApi,
 * so that API must already be initialised when such a message arrives.
 */
package com.prisalin.network;

import com.prisalin.commonsdk.base.PushObserverListener;
import com.prisalin.commonsdk.entitiy.MessageModel;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import me.goldze.mvvmhabit.data.user.request.SaveUserTaskInfo;
import me.goldze.mvvmhabit.http.BaseBooleanResponse;

public class BaseServer implements PushObserverListener {
    private static BaseServer baseService;

    public static PushObserverListener getInstance() {
        // The instance is created on the first call and reused after that.
        if (baseService == null) {
            baseService = new BaseServer();
        }
        return baseService;
    }


    @Override
    public void onReceverMessage(MessageModel messageModel) {
        // Message types other than the share-goods callback are ignored.
        if(MessageModel.TASK_SHARE_GOODS_CALL_BACK == messageModel.getType()){
            SaveUserTaskInfo saveUserTaskInfo = new SaveUserTaskInfo();
            saveUserTaskInfo.setTaskName("分享商品");
            saveUserTaskInfo.setTaskId("share_goods");
            // The report runs on the RxJava io scheduler. Both consumers are empty, so the outcome
            // is discarded. Supplying an error consumer keeps a failed request from going to
            // RxJava's global error handler.
            LaShouGouApi.getUserService().saveUserTaskInfo(saveUserTaskInfo)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<BaseBooleanResponse>() {
                        @Override
                        public void accept(BaseBooleanResponse baseBooleanResponse) throws Exception {

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    });
        }
    }
}
