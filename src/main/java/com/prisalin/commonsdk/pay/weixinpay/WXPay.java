/*
 * Wraps the WeChat open SDK to launch an app payment and turn its result into WXPayResultCallBack
 * calls. doPay stores the callback, checks that WeChat is installed and new enough, then copies
 * the PayInfoBean fields into a PayReq and sends it. The result arrives later, when the payment
 * callback page passes WeChat's error code to onResp. The stored callback is the state shared by
 * these two calls, and onResp clears it, so each doPay expects at most one onResp.
 */
package com.prisalin.commonsdk.pay.weixinpay;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付封装，单例
 * <p>
 * 使用方法：
 * 1.通过 WXPay.getInstance(Context, appid) 获取WXPay对象（构造时已注册appid）
 * <p>
 * 2.调用 doPay(PayInfoBean, WXPayResultCallBack) 发起支付
 * <p>
 * 3.在微信支付回调页面中，将微信返回的错误码传入 onResp(int)
 */

public class WXPay {

    public static final int NO_OR_LOW_WX = 1;
    public static final int ERROR_PAY_PARAM = 2;
    public static final int ERROR_PAY = 3;

    /**
     * Process-wide instance that keeps the IWXAPI created from the first caller's context and
     * appid.
     */
    private static WXPay mWXPay;
    private IWXAPI mWXApi;
    private WXPayResultCallBack mCallback;
    private PayInfoBean mpayInfoBean;


    /**
     * 内部构造函数，生成wxapi对象并注册appid
     */
    private WXPay(Context context, String wx_appid) {
        mWXApi = WXAPIFactory.createWXAPI(context, wx_appid);
        mWXApi.registerApp(wx_appid);
    }

    /**
     * Only the first call creates the instance; later calls return it and ignore their context and
     * appid, so every payment uses the appid registered first.
     */
    public static WXPay getInstance(Context context, String wx_appid) {
        if (mWXPay == null) {
            mWXPay = new WXPay(context, wx_appid);
        }
        return mWXPay;

    }

    public IWXAPI getWXApi() {
        return mWXApi;
    }

    /**
     * 支付对外接口，调用此方法，返回结果回调在{@link WXPayResultCallBack}中
     *
     * @param payInfoBean 支付相关数据
     * @param callback    回调函数
     */
    public void doPay(PayInfoBean payInfoBean, WXPayResultCallBack callback) {
        this.mpayInfoBean = payInfoBean;
        this.mCallback = callback;
        if (!check()) {
            if (mCallback != null) {
                mCallback.onError(NO_OR_LOW_WX);
            }
            return;
        }
        PayReq req = new PayReq();
        req.appId = payInfoBean.getAppId();
        req.partnerId = payInfoBean.getPartnerId();
        req.prepayId = payInfoBean.getPrepayId();
        req.packageValue = payInfoBean.getWxPackage();
        req.nonceStr = payInfoBean.getNonceStr();
        req.timeStamp = payInfoBean.getTimeStamp();
        req.sign = payInfoBean.getSign();
        mWXApi.sendReq(req);
    }

    /**
     * 在微信支付结果回调时调用
     *
     * @param error_code 微信跳转三方时返回的错误码
     */
    public void onResp(int error_code) {
        if (mCallback == null) {
            return;
        }
        // Maps 0 to success, -1 to ERROR_PAY and -2 to cancel; any other code triggers no
        // callback, but the callback is still cleared below.
        if (error_code == 0) {
            mCallback.onSuccess();
        } else if (error_code == -1) {
            mCallback.onError(ERROR_PAY);
        } else if (error_code == -2) {
            mCallback.onCancel();
        }
        mCallback = null;

    }

    // 已安装微信且微信版本支持支付
    private boolean check() {
        // Requires WeChat to be installed and its supported API level to be at or above this fixed
        // threshold.
        return (mWXApi.isWXAppInstalled() && (mWXApi.getWXAppSupportAPI() >= 0x22000001));
    }


    public interface WXPayResultCallBack {
        /*成功状态码ERR_OK = 0(用户同意)
        * */
        void onSuccess();

        /*
         * 错误信息
         * NO_OR_LOW_WX = 1,//未安装微信或微信版本不支持
         * ERROR_PAY = 3,//微信返回ERR_COMM = -1
         */
        void onError(int error);

        /*取消
         * ERR_USER_CANCEL = -2；（用户取消）
         */
        void onCancel();
    }
}
