/*
 * Static helpers that read the login token and the cached user profile from SPController, plus one
 * network call for the user's integral total. The profile is the JSON stored under APP_USER_INFO
 * and is parsed again on every getter call, so each getter returns 0 when nothing is cached.
 */
package com.umeng.biz_res_com;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.umeng.biz_res_com.bean.UserInfoExRes;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.utils.SPController;
import com.prisalin.commonsdk.utils.StringUtils;
import com.prisalin.network.LaShouGouApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;

import me.goldze.mvvmhabit.http.BaseLongResponse;

public class UserUtils {


    /**
     * The user counts as logged out when the stored token is empty; a missing key reads as the ""
     * default.
     */
    public static boolean notLogin() {
        return StringUtils.isEmpty(SPController
                .getInstance().getValue(SpContants.id.USER_LOGIN_TOKEN, ""));
    }


    /**
     * Returns null when no profile is cached; otherwise Gson builds a new object from the stored
     * JSON on each call.
     */
    public static UserInfoExRes.UserInfoExResBean getUserInfo() {
        UserInfoExRes.UserInfoExResBean userInfoExResBean = null;
        String s = SPController.getInstance().getValue(SpContants.id.APP_USER_INFO, "");
        if (!TextUtils.isEmpty(s)) {
            Gson gson1 = new Gson();
            userInfoExResBean = gson1.fromJson(s, UserInfoExRes.UserInfoExResBean.class);
        }
        return userInfoExResBean;
    }


    public static String getUserInfoString() {
        String s = SPController.getInstance().getValue(SpContants.id.APP_USER_INFO, "");
        return s;

    }

    public static int getUserPoint() {
        UserInfoExRes.UserInfoExResBean userInfo = getUserInfo();
        if (userInfo == null) return 0;
        return userInfo.getTotalUserPoint();
    }

    /**
     * The balance passes through BigDecimal and intValue drops the fraction, so 12.99 becomes 12
     * and -3.7 becomes -3.
     */
    public static int getUserFormartBalance() {
        UserInfoExRes.UserInfoExResBean userInfo = getUserInfo();
        if (userInfo == null) return 0;

        double balance = userInfo.getBalance();
        BigDecimal bigDecimal = new BigDecimal(balance);
        return bigDecimal.intValue();
    }


    public static String getUserToken() {
        return SPController.getInstance().getValue(SpContants.id.USER_LOGIN_TOKEN, "");

    }

    public static long getUserId() {
        UserInfoExRes.UserInfoExResBean userInfo = getUserInfo();
        if (userInfo == null) return 0;

        return userInfo.getId();
    }

    public static void getUserIntegral(final MutableLiveData<Long> mutableLiveData) {
        // The request and the validate step run on an io thread, and results are then delivered on
        // the main thread, where MutableLiveData.setValue must be called.
        Observable<BaseLongResponse> longResponseObservable = LaShouGouApi.getIntegralService().queryUserTotalIntegral()
                .subscribeOn(Schedulers.io())
                .doOnNext(baseLongResponse -> baseLongResponse.validate(baseLongResponse))
                .observeOn(AndroidSchedulers.mainThread());

        Consumer<Disposable> showProgressDialog = new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
            }
        };

        longResponseObservable
                .doOnSubscribe(showProgressDialog)
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                })
                .subscribe(new Consumer<BaseLongResponse>() {
                    @Override
                    public void accept(BaseLongResponse baseLongResponse) throws Exception {
                        // The Long is set with no null check, so null data leaves the LiveData
                        // holding null.
                        Long data = baseLongResponse.getData();
                        mutableLiveData.setValue(data);
                    }
                },new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });

    }
}
