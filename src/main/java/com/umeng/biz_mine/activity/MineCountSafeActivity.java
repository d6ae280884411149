/*
 * Shows the signed-in user's mobile number from a cached JSON user record and offers three rows:
 * two open the SMS-code route with different extras, and the third toggles the WeChat link. The
 * WeChat row runs bingWeixinAction, which either shows a confirm dialog leading to unBindWeiXin,
 * or runs getWeiXiCode, whose authorization code goes to hasWXBindPhone. Both server calls share
 * one RxJava shape: request on the io scheduler, results on the main thread, a loading dialog for
 * the call's duration, and validation in doOnNext before success. On success, refreshUserInfo
 * replaces the shared userInfo field, updates the label, writes the record back to SPController
 * and broadcasts a change message. userInfo is loaded once in initView, so the WeChat row only
 * acts after that load found a stored record.
 */
package com.umeng.biz_mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.umeng.biz_mine.R;
import com.prisalin.commonsdk.base.BaseActivity;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.entitiy.MessageModel;
import com.prisalin.commonsdk.utils.DialogUtils;
import com.prisalin.commonsdk.utils.PushUtils;
import com.prisalin.commonsdk.utils.SPController;
import com.prisalin.commonsdk.utils.ToastUtils;
import com.prisalin.commonsdk.utils.YdUtils;
import com.prisalin.commonsdk.wxlogin.WXLogin;
import com.prisalin.commonservice.route.RouterUtils;
import com.prisalin.network.LaShouGouApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import me.goldze.mvvmhabit.data.user.response.UserInfo;
import me.goldze.mvvmhabit.http.BaseObjectResponse;
import me.goldze.mvvmhabit.http.ErrorParser;

@Route(path = "/mine/mine_count_safe")
public class MineCountSafeActivity extends BaseActivity {
    /**
     * Mobile number label, set at startup and again after every successful bind or unbind.
     */
    private TextView tvMobile;
    /**
     * Cached user record; stays null when nothing is stored, and then the WeChat row does nothing.
     */
    private UserInfo userInfo;

    @Override
    public int getLayoutId() {
        setNeedSetStatusBarFlag(false, true);
        return R.layout.mine_activity_count_safe;
    }

    @Override
    public void initView() {
        tvMobile = findViewById(R.id.tv_mobile);

        // The result is stored in userInfo, which the check below and the WeChat handler both
        // read.
        getUserInfo();

        if (userInfo != null) {
            tvMobile.setText(userInfo.getMobile());
        }

        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // This row and the next open the same SMS-code route and differ only in extras: type 5
        // with updatePwd true here, type 3 alone below.
        findViewById(R.id.cl_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 5);
                bundle.putBoolean("updatePwd", true);
                RouterUtils.startActivity("/login/need_smc_code_activity", bundle);
            }
        });
        findViewById(R.id.cl_content1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 3);
                RouterUtils.startActivity("/login/need_smc_code_activity", bundle);
            }
        });
        findViewById(R.id.cl_content2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bingWeixinAction();
            }
        });
    }

    private void bingWeixinAction() {
        // Returns early when YdUtils.isMulitClick reports a repeated tap, so one burst of taps
        // opens at most one dialog or authorization.
        if (YdUtils.isMulitClick()) {
            return;
        }
        if (null != userInfo) {
            // The bind flag comes from the last stored or server-returned record, so after a
            // successful call the next tap takes the other branch.
            if (userInfo.isBindWeixin()) {
                showUnbindWeiXinDialog();

            } else {
                toBindWeiXin();
            }
        }
    }

    /**
     * 现在没有绑定，直接获取验证码，发送code到后台
     */
    private void toBindWeiXin() {
        getWeiXiCode();
    }

    /**
     * Sends the WeChat authorization code under the key "authorCode"; the response carries the
     * updated user record.
     */
    public void hasWXBindPhone(String code) {
        HashMap<String, String> map = new HashMap<>();
        map.put("authorCode", code);
        LaShouGouApi.getUserService()
                .bindWeiXin(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissLoadingDialog();
                    }
                })
                .doOnNext(new Consumer<BaseObjectResponse<UserInfo>>() {
                    @Override
                    public void accept(BaseObjectResponse<UserInfo> response) throws Exception {
                        // If validate throws, RxJava sends that exception to the error consumer,
                        // so the success toast and refresh are skipped.
                        response.validate(response);
                    }
                })
                .subscribe(new Consumer<BaseObjectResponse<UserInfo>>() {
                    @Override
                    public void accept(BaseObjectResponse<UserInfo> baseResponse) throws Exception {
                        showToast("绑定成功");
                        // Stores the server's copy of the user, which carries the new bind state.
                        refreshUserInfo(baseResponse.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable param) throws Exception {
                        // ErrorParser turns the throwable into message text for the toast.
                        String error = ErrorParser.parse(param);
                        showToast(error);
                    }
                });
    }

    private void getWeiXiCode() {
        // Starts WeChat authorization; only onSuccess sends a request, while a refusal or a cancel
        // just shows a toast.
        WXLogin.getInstance(activity, "YOUR_WX_APP_ID").doLogin(new WXLogin.WXLoginResultCallBack() {
            @Override
            public void onSuccess(String data) {
                hasWXBindPhone(data);
            }

            @Override
            public void onError(int errorCode) {
                ToastUtils.showToastSafeNew("用户拒绝授权");
            }

            @Override
            public void onCancel() {
                ToastUtils.showToastSafeNew("用户取消");
            }
        });
    }

    private void showUnbindWeiXinDialog() {
        // Only the confirm button calls unBindWeiXin; the second listener does nothing of its own.
        DialogUtils.createDialog(activity, "",
                "此操作将取消微信账号和本账号的关联",
                "确定", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        unBindWeiXin();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
    }

    private void unBindWeiXin() {
        LaShouGouApi.getUserService()
                .unBindWeiXin()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissLoadingDialog();
                    }
                })
                .doOnNext(new Consumer<BaseObjectResponse<UserInfo>>() {
                    @Override
                    public void accept(BaseObjectResponse<UserInfo> response) throws Exception {
                        // Same validation step as in the bind request: a throw here skips the
                        // refresh and toast below.
                        response.validate(response);
                    }
                })
                .subscribe(new Consumer<BaseObjectResponse<UserInfo>>() {
                    @Override
                    public void accept(BaseObjectResponse<UserInfo> baseResponse) throws Exception {
                        refreshUserInfo(baseResponse.getData());
                        showToast("解绑成功");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable param) throws Exception {
                        String error = ErrorParser.parse(param);
                        showToast(error);
                    }
                });
    }

    /**
     * Updates four places in order: the field, the label, the persisted JSON read by getUserInfo,
     * and a USER_INFO_CHANGED message for other listeners.
     */
    private void refreshUserInfo(UserInfo data) {
        userInfo = data;
        tvMobile.setText(userInfo.getMobile());
        SPController.getInstance().setValue(SpContants.id.APP_USER_INFO, new Gson().toJson(userInfo));
        PushUtils.pushMessage(new MessageModel(MessageModel.USER_INFO_CHANGED, null));
    }

    /**
     * Returns the in-memory record first; otherwise reads the stored JSON (default ""), parses it
     * with Gson and caches it in the field. An empty string returns null and leaves the field
     * null.
     */
    private UserInfo getUserInfo() {
        if (userInfo != null) {
            return userInfo;
        }

        String userInfoJsonStr = SPController.getInstance().getValue(SpContants.id.APP_USER_INFO, "");
        if (!TextUtils.isEmpty(userInfoJsonStr)) {
            Gson gson = new Gson();
            userInfo = gson.fromJson(userInfoJsonStr, UserInfo.class);
            return userInfo;
        }
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Hides the soft keyboard 200 ms after resuming, posted on the label's view queue; any
            // exception thrown while posting is only printed.
            tvMobile.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideInputs();
                }
            }, 200);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing to load here; initView does all setup.
     */
    @Override
    public void initData() {

    }
}
