/*
 * Keeps login state shared by every instance: a token and a user-info bean, each in a static
 * MutableLiveData seeded from SPController when the class loads. Observers watch the token to
 * follow login and logout. updateUserInfo posts the bean and stores it as JSON; loginOut clears
 * both LiveData values and both stored entries; loginIn sets only the token LiveData and writes
 * nothing to SPController. Hops to the main thread are done with
 * Observable.just(1).observeOn(mainThread) because LiveData's setValue and removeObservers must
 * run there.
 */
package com.prisalin.biz_login.user;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.utils.SPController;
import com.prisalin.commonservice.basebean.UserInfoExRes;
import com.prisalin.commonservice.service.UserManagerService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

@Route(path = "/user/usermanagerservice")
public class UserManagerServiceImpl implements UserManagerService {
    /**
     * Static, so every instance shares the same LiveData and stored values.
     */
    private static final MutableLiveData<UserInfoExRes.UserInfoExResBean> mLoginUserInfo = new MutableLiveData<>();
    private static final MutableLiveData<String> tokenInfo = new MutableLiveData<>();

    static {
        // Runs once when the class loads; since setValue asserts the main thread, the first load
        // of this class must happen on the main thread.
        tokenInfo.setValue(getToken());
        // Null when no user info was stored, or when an empty string was stored.
        mLoginUserInfo.setValue(getUserInfomation());
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public MutableLiveData<String> getTokenInfo() {
        return tokenInfo;
    }

    @Override
    public MutableLiveData<UserInfoExRes.UserInfoExResBean> getUserInfo() {
        return mLoginUserInfo;
    }

    @Override
    public void observeUserState(final LifecycleOwner lifecycleOwner, final Observer<String> observer) {
        // Per LiveData rules, an active observer also receives the current token at once, not only
        // later changes.
        tokenInfo.observe(lifecycleOwner, observer);
    }

    @Override
    public void unObserveUserState(final LifecycleOwner lifecycleOwner) {
        // The emitted 1 is only a trigger; observeOn moves removeObservers onto the main thread,
        // so the call returns before removal happens.
        Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                tokenInfo.removeObservers(lifecycleOwner);
            }
        });
    }

    @Override
    public void updateUserInfo(UserInfoExRes.UserInfoExResBean infoExResBean) {
        // postValue works from any thread but reaches observers later on the main thread, while
        // the SPController write below runs immediately.
        mLoginUserInfo.postValue(infoExResBean);
        if (infoExResBean == null) {
            // Null is stored as an empty string, which getUserInfomation reads back as null.
            SPController.getInstance().setValue(SpContants.id.APP_USER_INFO, "");
        } else {
            Gson gson = new Gson();
            SPController.getInstance().setValue(SpContants.id.APP_USER_INFO, gson.toJson(infoExResBean));
        }
    }

    @Override
    public void loginOut() {
        Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                // Runs on the main thread: the token is cleared first, so token observers fire
                // before the user info becomes null.
                tokenInfo.setValue("");
                mLoginUserInfo.setValue(null);
                SPController.getInstance().setValue(SpContants.id.APP_USER_INFO,"");
                SPController.getInstance().setValue(SpContants.id.USER_LOGIN_TOKEN,"");
            }
        });
    }

    @Override
    public void loginIn(final String token) {
        Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                tokenInfo.setValue(token);
            }
        });
    }

    private static String getToken() {
        // Returns an empty string when no token was saved.
        return SPController.getInstance().getValue(SpContants.id.USER_LOGIN_TOKEN,"");
    }

    private static UserInfoExRes.UserInfoExResBean getUserInfomation() {
        UserInfoExRes.UserInfoExResBean infoExResBean = null;
        String userInfo = SPController.getInstance().getValue(SpContants.id.APP_USER_INFO,"");
        // Missing or empty text yields null; non-empty text that is not valid JSON makes Gson
        // throw, which inside the static block would fail class loading.
        if (!TextUtils.isEmpty(userInfo)) {
            Gson gson = new Gson();
            infoExResBean = gson.fromJson(userInfo, UserInfoExRes.UserInfoExResBean.class);
        }
        return infoExResBean;
    }
}
