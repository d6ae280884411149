/*
 * Opens an item page in the trade web activity once the needed logins and authorisation data are
 * in place. taoBaoView first requires an app user ID from WchatUtils.getShareUserId; when it is
 * empty, the user is sent to the login route and the rest of the flow is queued as a runnable.
 * Each entry path then requires an Alibc session, unless YdRouterUtils.isDetailDownload returns
 * true. gotoTaoBaoWebView fetches authorisation URLs from the server when no relation ID is
 * stored, and activityIntent packs everything into a Bundle for the /good/taobao_activity route. A
 * failed Alibc login or authorisation request stops the flow without opening the page.
 */
package com.umeng.biz_res_com;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.example.func_http.user.YDRestClient;
import com.umeng.biz_res_com.bean.CommonGoodBean;
import com.umeng.biz_res_com.bean.TBaoCoupon;
import com.umeng.biz_res_com.bean.TaoBaoAuthorBean;
import com.umeng.biz_res_com.params.BaseParams;
import com.prisalin.commonsdk.base.BaseActivity;
import com.prisalin.commonsdk.net.RuYiBaseResponseHandle;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.commonsdk.utils.AppManager;
import com.prisalin.commonsdk.utils.LoignSuccessUtils;
import com.prisalin.commonsdk.utils.ToastUtils;
import com.prisalin.commonservice.route.RouterUtils;

import java.net.URLDecoder;

public class TaoBaoController {

    public void taoBaoView(Context context, String detailUrl, int userType) {
        if (TextUtils.isEmpty(WchatUtils.getShareUserId())) {
            Bundle bundle = new Bundle();
            // The login route receives needJump set to true. The rest of the flow is stored in
            // LoignSuccessUtils rather than run now.
            bundle.putBoolean("needJump", true);
            RouterUtils.startActivity("/login/login_activity", bundle);
            LoignSuccessUtils.getInstance().setRunnable(new Runnable() {
                @Override
                public void run() {
                    taoBaoLoginAction(context, userType, detailUrl);
                }

            });
        } else {
            taoBaoLoginAction(context, userType, detailUrl);
        }
    }

    private void taoBaoLoginAction(Context context, int userType, String finalUrl) {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        // Login is shown only when there is no Alibc session and isDetailDownload returns false.
        // Otherwise the page opens straight away.
        if (!alibcLogin.isLogin() && !YdRouterUtils.isDetailDownload(context, userType)) {
            alibcLogin.showLogin(new AlibcLoginCallback() {
                @Override
                public void onSuccess(int loginResult, String openId, String userNick) {
                    // This path always passes discount 0, no coupon, an empty relationId and no
                    // goods bean.
                    gotoTaoBaoWebView(context, finalUrl, userType, 0, false, null, "", null);
                }

                @Override
                public void onFailure(int code, String msg) {
                    //登录失败
                }
            });
        } else {
            gotoTaoBaoWebView(context, finalUrl, userType, 0, false, null, "", null);
        }
    }

    private static void gotoTaoBaoWebView(Context context, String finalUrl, int userType, int discount, boolean hascoupon, TBaoCoupon baoCoupon, String relationId, CommonGoodBean goodBean) {
        //获取淘宝授权url
        if (TextUtils.isEmpty(WchatUtils.getRelationId())) {
            //需要绑定
            showLoadingDialog();
            BaseParams params = new BaseParams(0);
            YDRestClient.post(params, UrlConstant.GET_TAOBAO_AUTHORIZEURL,
                    new RuYiBaseResponseHandle<TaoBaoAuthorBean>(TaoBaoAuthorBean.class) {
                @Override
                public void onSuccess(TaoBaoAuthorBean result) {
                    dismiss();
                    // The response code must equal "2000", data must be present, and both URLs
                    // must be non-empty. Any other response shows the same failure toast as a
                    // request failure.
                    if (result != null && result.getCode() != null && "2000".equals(result.getCode())
                            && result.getData() != null && !TextUtils.isEmpty(result.getData().getCallbackUrl())
                            && !TextUtils.isEmpty(result.getData().getH5AuthUrl())) {
                        // Each URL is decoded once before being passed on; for example, "%3A"
                        // becomes ":" and "+" becomes a space.
                        String authorUrl = URLDecoder.decode(result.getData().getH5AuthUrl());
                        String codeUrl = URLDecoder.decode(result.getData().getCallbackUrl());
                        activityIntent(finalUrl, userType, discount, hascoupon, baoCoupon, relationId, goodBean, authorUrl, codeUrl);
                    } else {
                        ToastUtils.showToastSafe("授权页获取失败");
                    }
                }

                @Override
                public void onFailure(String errorCode, String errorMsg) {
                    dismiss();
                    ToastUtils.showToastSafe("授权页获取失败");
                }
            });
        } else {
            activityIntent(finalUrl, userType, discount, hascoupon, baoCoupon, relationId, goodBean, "", "");
        }
    }

    private static void showLoadingDialog() {
        try {
            // Nothing is shown when the current activity is not a BaseActivity, and any exception
            // is printed and swallowed. dismiss below follows the same rule.
            Activity activity = AppManager.getAppManager().currentActivity();
            if (activity instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) activity;
                baseActivity.showLoadingDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void dismiss() {
        try {
            Activity activity = AppManager.getAppManager().currentActivity();
            if (activity instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) activity;
                baseActivity.dismissLoadingDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * relationId is added only when non-empty, tBaoCoupon only when hascoupon is true, and
     * commonBean only when goodBean is non-null. The receiving activity must therefore treat those
     * three keys as possibly absent.
     */
    private static void activityIntent(String finalUrl, int userType, int discount, boolean hascoupon, TBaoCoupon baoCoupon, String relationId, CommonGoodBean goodBean, String authorUrl, String codeUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("url", finalUrl);
        bundle.putString("authorUrl", authorUrl);
        bundle.putString("codeUrl", codeUrl);
        bundle.putInt("discount", discount);
        bundle.putInt("usertype", userType);
        bundle.putBoolean("hascoupon", hascoupon);
        if (!TextUtils.isEmpty(relationId)) {
            bundle.putString("relationId", relationId);
        }
        if (hascoupon) {
            bundle.putSerializable("tBaoCoupon", baoCoupon);
        }
        if (goodBean != null) {
            bundle.putSerializable("commonBean", goodBean);
        }
        RouterUtils.startActivity("/good/taobao_activity", bundle);
    }

    public void taobao(Context context, String mCoupon_url, String mUrl, int mDiscount, int userType,
                       long mStartTime, long mEndTime, String mJogo_id, boolean hascoupon, String id, String relationId, CommonGoodBean goodBean) {
        // The coupon URL is preferred; when mCoupon_url is empty or null, mUrl is used instead.
        String url = mCoupon_url;
        if (TextUtils.isEmpty(mCoupon_url)) {
            url = mUrl;
        }
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        // Note the argument order: the end time is passed before the start time.
        TBaoCoupon tBaoCoupon = new TBaoCoupon(mDiscount, mEndTime, mStartTime, mJogo_id, id);
        if (!alibcLogin.isLogin() && !YdRouterUtils.isDetailDownload(context, userType)) {
            // url is reassigned above, so the anonymous callback needs this effectively final copy
            // to capture it.
            String finalUrl = url;
            alibcLogin.showLogin(new AlibcLoginCallback() {
                @Override
                public void onSuccess(int loginResult, String openId, String userNick) {
                    gotoTaoBaoWebView(context, finalUrl, userType, mDiscount, hascoupon, tBaoCoupon, relationId, goodBean);
                }

                @Override
                public void onFailure(int code, String msg) {
                    //登录失败
                }
            });
        } else {
            gotoTaoBaoWebView(context, url, userType, mDiscount, hascoupon, tBaoCoupon, relationId, goodBean);
        }
    }

    /**
     * Delegates with a null goods bean, so no commonBean entry is put in the Bundle.
     */
    public void taobao(Context context, String mCoupon_url, String mUrl, int mDiscount, int userType,
                       long mStartTime, long mEndTime, String mJogo_id, boolean hascoupon, String id, String relationId) {
        taobao(context, mCoupon_url, mUrl, mDiscount, userType,
                mStartTime, mEndTime, mJogo_id, hascoupon, id, relationId, null);
    }
}
