/*
 * Starts a WeChat OAuth login through the OpenSDK and hands the outcome to one caller callback.
 * getInstance builds a single shared instance that creates the IWXAPI and registers the app id.
 * doLogin saves the callback, checks WeChat support and sends a SendAuth request; whatever
 * receives WeChat's response must pass it to onResp, which reports it and clears the callback.
 */
package com.prisalin.commonsdk.wxlogin;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信登录
 */
public class WXLogin {

    /**
     * Only NO_OR_LOW_WX is raised here; failures reported by WeChat reach onError as -4, not as
     * these constants.
     */
    public static final int NO_OR_LOW_WX = 1;//未安装微信或微信版本过低
    public static final int ERROR_PAY_PARAM = 2;//支付参数错误
    public static final int ERROR_PAY = 3;//支付失败

    public interface WXLoginResultCallBack {
        void onSuccess(String code);

        void onCancel();

        void onError(int error_code);
    }

    private WXLoginResultCallBack mCallback;

    private static WXLogin mWXPay;

    private IWXAPI mWXApi;

    private WXLogin(Context context, String wx_appid) {
        //初始化WXAPIFactory
        mWXApi = WXAPIFactory.createWXAPI(context, wx_appid);
        //将应用的appid注册到微信
        mWXApi.registerApp(wx_appid);
    }

    /**
     * @param context 一定要传application!!==
     */
    public static WXLogin getInstance(Context context, String wx_appid) {
        // Once created, the stored instance is returned and later context or wx_appid arguments
        // have no effect.
        if (mWXPay == null) {
            mWXPay = new WXLogin(context, wx_appid);
        }
        return mWXPay;
    }

    public IWXAPI getWXApi() {
        return mWXApi;
    }


    public void doLogin(WXLoginResultCallBack callback) {//信息封装
        // Stored before the check so the install error reaches this caller; a second doLogin
        // before any response replaces the first callback.
        this.mCallback = callback;
        if (!check()) {
            if (mCallback != null) {
                mCallback.onError(NO_OR_LOW_WX);
            }
            return;
        }

        //调起微信登录
        SendAuth.Req req = new SendAuth.Req();
        //获取用户信息
        req.scope = "snsapi_userinfo";
        //用于保持请求和回调的状态
        req.state = "wx_login_duzun";
        mWXApi.sendReq(req);
    }

    /**
     * Maps WeChat codes: 0 calls onSuccess(code), -2 calls onCancel, and any other value, e.g. -3,
     * calls onError(-4).
     */
    public void onResp(int error_code, String code) {//回调函数.
        if (mCallback == null) {
            return;
        }
        if (error_code == 0) {
            //登录成功
            mCallback.onSuccess(code);
        } else if (error_code == -2) {
            //用户取消登录
            mCallback.onCancel();
        } else if (error_code == -4) {
            //登录失败
            mCallback.onError(-4);
        } else {
            mCallback.onError(-4);
        }

        // Cleared so each login reports at most once; a repeated onResp then stops at the null
        // check above.
        mCallback = null;
    }


    private boolean check() {
        //判断是否安装了微信，并且微信版本是否达到登录需要版本
        return mWXApi.isWXAppInstalled() && mWXApi.getWXAppSupportAPI() >= 570425345;
    }

}
