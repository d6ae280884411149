/*
 * Opens trade pages in a WebView through the AlibcTrade SDK, first choosing between an
 * authorization flow and a product-detail flow. initData reads the intent extras and installs a
 * WebViewClient that checks every navigation for an authorization code. It then opens either
 * mAuthourUrl or the detail page via openDetailAndBindCoupon. When a redirect under mCodeUrl
 * carries a code, binSid posts it to the server; on success it refreshes the cached user info and
 * either finishes or moves on to the detail page. mWebViewClient must exist before openByUrl runs,
 * because every SDK call receives it.
 */
package com.umeng.biz_res_com;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.example.func_http.user.YDRestClient;
import com.google.gson.Gson;
import com.umeng.biz_res_com.bean.CommonGoodBean;
import com.umeng.biz_res_com.bean.TBaoBean;
import com.umeng.biz_res_com.bean.TBaoCoupon;
import com.umeng.biz_res_com.bean.UserInfoExRes;
import com.umeng.biz_res_com.params.BaseParams;
import com.prisalin.commonsdk.base.BaseActivity;
import com.prisalin.commonsdk.bean.BaseResponseBeans;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.net.RuYiBaseResponseHandle;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.commonsdk.utils.SPController;

import java.util.HashMap;
import java.util.Map;

/**
 * Registered with ARouter under this path, so callers start it by route and pass url, authorUrl,
 * codeUrl and the other extras that initData reads.
 */
@Route(path = "/good/taobao_activity")
public class TaoBaoWebViewActivity extends BaseActivity {

    private WebView mWebView;
    private TextView mTextView;
    private String mUrl = "";
    /**
     * initData replaces this default with the authorUrl extra whenever an intent is present, and
     * setClientType compares URLs against it with equals.
     */
    private String mAuthourUrl = "https://oauth.taobao.com/authorize?response_type=code&client_id=YOUR_CLIENT_ID&redirect_uri=http://127.0.0.1:12345/error/&state=1111&view=wap";
    /**
     * Redirect prefix that getCode matches; while it is empty, no code is ever extracted and every
     * navigation loads normally.
     */
    private String mCodeUrl = "";
    private String mRelationId;
    private boolean mHasCoupon;
    /**
     * Value 0 selects the taobao client type in setClientType and, when the first app is missing,
     * forces the download path in isDetailDownload; any other value selects tmall.
     */
    private int mUsertype;
    private TBaoCoupon mTBaoCoupon;
    /**
     * When non-null, a successful bind finishes the activity instead of opening the detail page.
     */
    private CommonGoodBean mCommonBean;
    /**
     * Created in initData and passed to every openByUrl call, so pages the SDK loads into mWebView
     * still go through the code-intercepting client.
     */
    private WebViewClient mWebViewClient;
    /**
     * Static handler created with the looper of the thread that initializes the class; it is used
     * only for the delayed finish.
     */
    private static Handler sHandler = new Handler();

    /**
     * @param url        通过url进行唤端。
     * @param webView    唤端时使用的webView。
     */
    private void openByUrl(String url, WebView webView) {
        // With OpenType.Auto the SDK picks between the native app and the WebView, and the client
        // type set next depends on the URL and on which apps are installed.
        AlibcShowParams showParams = new AlibcShowParams();
        showParams.setOpenType(OpenType.Auto);
        setClientType(showParams, url);
        showParams.setBackUrl("alisdk://");
        // If the native app cannot be opened, the SDK falls back to its download jump mode.
        showParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpDOWNLOAD);


        // The taoke params carry only a pid, and the tracking map stays empty.
        AlibcTaokeParams taokeParams = new AlibcTaokeParams("", "", "");
        taokeParams.setPid("YOUR_TAOKE_PID");
        Map<String, String> trackParams = new HashMap<>();


        // The SDK loads into mWebView with mWebViewClient, so redirects during authorization still
        // reach shouldOverrideUrlLoading.
        AlibcTrade.openByUrl(this, "", url, webView,
                mWebViewClient,
                new WebChromeClient(), showParams, taokeParams, trackParams,
                new AlibcTradeCallback() {
                    @Override
                    public void onTradeSuccess(AlibcTradeResult tradeResult) {
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Only failure code -1 shows its message to the user; other codes produce
                        // no feedback.
                        if (code == -1) {
                            Toast.makeText(TaoBaoWebViewActivity.this, msg, Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        setNeedSetStatusBarFlag(false,true);
        return R.layout.biz_webview_activity;
    }

    @Override
    public void initView() {
        mWebView = findViewById(R.id.webview);
        mTextView = findViewById(R.id.tv_bar_title);
        // The close button first walks back through the WebView history and finishes only when
        // there is none.
        findViewById(R.id.img_sell_title_close).setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        });

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // All setup is inside this check, so without an intent the WebView is neither configured
        // nor loaded.
        if (intent != null) {
            // An absent extra yields null and overwrites the field's default value.
            mUrl = intent.getStringExtra("url");
            mAuthourUrl = intent.getStringExtra("authorUrl");
            mCodeUrl = intent.getStringExtra("codeUrl");
            mRelationId = intent.getStringExtra("relationId");
            mHasCoupon = intent.getBooleanExtra("hascoupon", false);
            mUsertype = intent.getIntExtra("usertype", 0);
            mTBaoCoupon = ((TBaoCoupon) intent.getSerializableExtra("tBaoCoupon"));
            mCommonBean = ((CommonGoodBean) intent.getSerializableExtra("commonBean"));


            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.getSettings().setDomStorageEnabled(true);
            mWebViewClient = new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    String code = getCode(url);
                    if (!TextUtils.isEmpty(code)) {

                        binSid(code);
                        return true;
                    }
                    return false;
                }


                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }

            };
            mWebView.setWebViewClient(mWebViewClient);
            // Downloads are passed to an external ACTION_VIEW browsable intent rather than handled
            // inside the WebView.
            mWebView.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent,
                                            String contentDisposition, String mimetype,
                                            long contentLength) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    startActivity(intent);
                }
            });

            // With no stored relation id, authorization runs unless no suitable app is installed,
            // in which case the detail page opens directly under the download title; with an id
            // stored, the detail page always opens and only the title differs.
            if (TextUtils.isEmpty(WchatUtils.getRelationId())) {
                if (!isDetailDownload()) {
                    mTextView.setText("授权");
                    openByUrl(mAuthourUrl, mWebView);
                } else {
                    mTextView.setText("下载");
                    openDetailAndBindCoupon();
                }
            } else {
                if (isDetailDownload()) {
                    mTextView.setText("下载");
                } else {
                    mTextView.setText("商品详情");
                }
                openDetailAndBindCoupon();
            }
        }
    }


    /**
     * Returns the code only for URLs that contain "code=" and start with mCodeUrl; every other
     * case returns "", which the caller reads as "do not intercept".
     */
    private String getCode(String url) {
        if (TextUtils.isEmpty(url)) return "";
        if (url.contains("code=")) {
            if (TextUtils.isEmpty(mCodeUrl))
                return "";

            if (url.startsWith(mCodeUrl)) {
                // For mCodeUrl + "?code=ab12&state=1", the replace leaves "ab12&state=1" and the
                // split keeps "ab12".
                String code = url.replace(mCodeUrl + "?code=", "").trim();
                if (code.contains("&"))
                    return code.split("&")[0];
                return code;
            }
        }
        return "";
    }

    /**
     * Posts the code to TB_BIND_SID with the stored login token and platform header "3".
     */
    public void binSid(String code) {
        BaseParams baseParams = new BaseParams(0);
        baseParams.put("code", code);
        YDRestClient.getAsyncHttpClient().addHeader("token", SPController
                .getInstance().getValue(SpContants.id.USER_LOGIN_TOKEN, ""));
        YDRestClient.getAsyncHttpClient().addHeader("platform", "3");
        YDRestClient.post(baseParams, UrlConstant.TB_BIND_SID, new RuYiBaseResponseHandle<TBaoBean>
                (TBaoBean.class) {
            @Override
            public void onSuccess(TBaoBean jsonObject) {
                // On success the user info refresh is started without waiting for it; with a
                // commonBean present the activity finishes, otherwise it continues to the detail
                // page.
                if (jsonObject != null && successCode.equals(jsonObject.getCode())) {
                    getUserInfo();
                    if (mCommonBean != null) {
                        finish();
                    } else {
                        mTextView.setText("商品详情");
                        openDetailAndBindCoupon();
                    }
                } else if (jsonObject != null && "10031".equals(jsonObject.getCode())) {
                    showToast("你的淘宝账号已绑定过真香集其他账号");
                } else if (jsonObject != null && jsonObject.getCode() != null && !"8001"
                        .equals(jsonObject.getCode())) {
                    showToast(jsonObject.getMsg());
                }
            }


            @Override
            public void onFailure(String errorCode, String
                    errorMsg) {
                // A fixed retry message is shown when the failure carries no text.
                showToast(TextUtils.isEmpty(errorMsg) ? "绑定失败，请重试" : errorMsg);
            }
        });
    }

    @Override
    public void showToast(String msg) {
        // Empty messages are dropped, and gravity 17 is Gravity.CENTER, which centres the toast.
        if (TextUtils.isEmpty(msg)) return;
        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        toast.setGravity(17, 0, 0);
        toast.show();
    }

    /**
     * Sends the coupon bind request first, then normalizes mUrl and opens it.
     */
    private void openDetailAndBindCoupon() {
        bindCoupon();
        if (!mUrl.startsWith("http") && !mUrl.startsWith("https//")) {
            mUrl = "https:" + mUrl;
        }

        // The relation id is appended with '&', which requires that mUrl already has a query
        // string.
        if (!TextUtils.isEmpty(mRelationId)) {
            mUrl += "&relationId=" + mRelationId;
        }

        openByUrl(mUrl, mWebView);
        // When an app will open, the activity closes 50 ms after the hand-off; in the download
        // case it stays open so the detail page remains visible.
        if (!isDetailDownload()) {
            delayFinishActivity();
        }
    }


    private void delayFinishActivity() {
        sHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 50);
    }

    /**
     * Fetches the user detail with the login token and caches its data object as JSON under
     * APP_USER_INFO, where UserUtils.getUserInfo reads it back; a failed request leaves the cache
     * as it was.
     */
    public void getUserInfo() {
        BaseParams baseParams = new BaseParams(0);
        YDRestClient.getAsyncHttpClient().addHeader("token", SPController
                .getInstance().getValue(SpContants.id.USER_LOGIN_TOKEN, ""));
        YDRestClient.post(baseParams, UrlConstant.HOME_GET_USERDETAIL, new
                RuYiBaseResponseHandle<UserInfoExRes>(UserInfoExRes.class) {
                    @Override
                    public void onSuccess(UserInfoExRes baseResponseBeans) {
                        String code = baseResponseBeans.getCode();
                        if (successCode.equals(code)) {
                            UserInfoExRes.UserInfoExResBean userInfoExResBean = baseResponseBeans
                                    .getData();
                            if (userInfoExResBean != null) {
                                SPController.getInstance().setValue(SpContants.id
                                        .APP_USER_INFO, new Gson().toJson(userInfoExResBean));
                            }
                        }
                    }


                    @Override
                    public void onFailure(String errorCode, String errorMsg) {

                    }
                });
    }


    /**
     * Runs only when the intent flagged a coupon and also supplied one; a null couponId or itemId
     * is sent as an empty string.
     */
    public void bindCoupon() {
        if (!mHasCoupon || mTBaoCoupon == null) return;
        BaseParams baseParams = new BaseParams(0);
        baseParams.put("coupon", mTBaoCoupon.getCoupon());
        baseParams.put("couponEndTime", mTBaoCoupon.getCouponEndTime());
        baseParams.put("couponStartTime", mTBaoCoupon.getCouponStartTime());
        baseParams.put("couponId", mTBaoCoupon.getCouponId() == null ? "" : mTBaoCoupon.getCouponId
                ());
        baseParams.put("itemId", mTBaoCoupon.getItemId() == null ? "" : mTBaoCoupon.getItemId());
        YDRestClient.getAsyncHttpClient().addHeader("token", SPController
                .getInstance().getValue(SpContants.id.USER_LOGIN_TOKEN, ""));
        YDRestClient.getAsyncHttpClient().addHeader("platform", "3");
        YDRestClient.post(baseParams, UrlConstant.TB_BIND_COUPON,
                new RuYiBaseResponseHandle<BaseResponseBeans>(BaseResponseBeans.class) {
                    @Override
                    public void onSuccess(BaseResponseBeans jsonObject) {
                        String code = jsonObject.getCode();
                        if (successCode.equals(code)) {

                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {

                    }
                });
    }

    /**
     * 根据包名检测某个APP是否安装
     *
     * @param context     上下文
     * @param packageName 被检测的包名
     * @return 是否安装
     */

    public static boolean checkApkExist(Context context, String packageName) {
        // getApplicationInfo throws NameNotFoundException for a package that is not installed, and
        // that exception becomes false; an empty name returns false without a lookup.
        if (TextUtils.isEmpty(packageName))
            return false;
        try {
            context.getPackageManager()
                    .getApplicationInfo(packageName,
                            0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private boolean isTaoBaoInstall() {
        return checkApkExist(this, "com.taobao.taobao");
    }

    private boolean isTianMallInstall() {
        return checkApkExist(this, "com.tmall.wireless");
    }

    /**
     * For the authorization URL, or when the second app is installed, mUsertype picks the client
     * type (0 gives taobao, anything else gives tmall); in every other case taobao is used.
     */
    private void setClientType(AlibcShowParams showParams, String url) {
        if (url.equals(mAuthourUrl) || isTianMallInstall()) {
            if (mUsertype == 0) {
                showParams.setClientType("taobao");
            } else {
                showParams.setClientType("tmall");
            }
        } else {
            showParams.setClientType("taobao");
        }

    }


    //true 为跳转到详情后下载APP   false 为直接打开APP
    private boolean isDetailDownload() {
        // Example: with only the second app installed and mUsertype 1, neither branch matches, so
        // this returns false and the app opens directly; with mUsertype 0 it returns true.
        if (!isTaoBaoInstall() && !isTianMallInstall()) {
            return true;
        } else if (!isTaoBaoInstall() && mUsertype == 0) {
            return true;
        }
        return false;
    }


}
