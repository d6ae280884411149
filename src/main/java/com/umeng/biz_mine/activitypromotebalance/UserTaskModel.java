/*
 * Wraps user-service and integral-service calls as Observables that subscribe on the io scheduler
 * and deliver on the Android main thread. Because delivery is on the main thread, callers can
 * update views directly from the results.
 */
package com.umeng.biz_mine.activitypromotebalance;

import com.prisalin.network.LaShouGouApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseModel;
import me.goldze.mvvmhabit.data.user.request.SaveUserTaskInfo;
import me.goldze.mvvmhabit.data.user.response.UserTaskInfo;
import me.goldze.mvvmhabit.data.user.response.UserTaskInfos;
import me.goldze.mvvmhabit.http.BaseBooleanResponse;
import me.goldze.mvvmhabit.http.BaseListResponse;
import me.goldze.mvvmhabit.http.BaseLongResponse;
import me.goldze.mvvmhabit.http.BaseObjectResponse;
import me.goldze.mvvmhabit.http.BaseStringResponse;

public class UserTaskModel extends BaseModel {

    public Observable<BaseListResponse<UserTaskInfo>> queryUserTaskInfo() {
        Observable<BaseListResponse<UserTaskInfo>> observable = LaShouGouApi.getUserService().queryUserTaskInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        return observable;
    }

    public Observable<BaseObjectResponse<UserTaskInfos>> queryNewUserTaskInfo() {
        Observable<BaseObjectResponse<UserTaskInfos>> observable = LaShouGouApi.getUserService().queryNewUserTaskInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        return observable;
    }

    public Observable<BaseBooleanResponse> saveUserTaskInfo(SaveUserTaskInfo saveUserTaskInfo) {
        // Sends the given request object unchanged and returns the boolean response.
        Observable<BaseBooleanResponse> observable = LaShouGouApi.getUserService().saveUserTaskInfo(saveUserTaskInfo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        return observable;
    }

    public Observable<BaseStringResponse> getBanance(){
        HashMap<String, String> param = new HashMap<>();
        // The balance request always carries the single fixed parameter flag=flag.
        param.put("flag","flag");
        Observable<BaseStringResponse> observable = LaShouGouApi.getUserService().getBanance(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return observable;
    }

    public Observable<BaseLongResponse> getUserTotalIntegral() {
        // validate runs in doOnNext before observeOn, so it executes on the io thread. Any
        // exception it throws reaches the subscriber as onError instead of the response.
        Observable<BaseLongResponse> observable = LaShouGouApi.getIntegralService().queryUserTotalIntegral()
                .subscribeOn(Schedulers.io())
                .doOnNext(baseLongResponse -> baseLongResponse.validate(baseLongResponse))
                .observeOn(AndroidSchedulers.mainThread());
        return observable;
    }

}
