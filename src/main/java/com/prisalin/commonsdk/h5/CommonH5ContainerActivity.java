/*
 * Web container screen that loads the URL from the launching intent's "URL" extra into a
 * YdX5WebView with JavaScript and DOM storage on. It registers a BaseJsBridge that page scripts
 * reach as "nativeApp". mWebView is set in initView and used by every later method. When no
 * fragments are on the back stack, back presses go to the page through nativeCallJSGoBack, while
 * goBack steps through web history or finishes. setNeedLoginState reads the stored login token and
 * either opens the login route or passes the token to the page.
 */
package com.prisalin.commonsdk.h5;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.biz_res_com.R;
import com.prisalin.commonsdk.base.BaseActivity;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.h5.widget.YdX5WebView;
import com.prisalin.commonsdk.utils.LogUtils;
import com.prisalin.commonsdk.utils.SPController;
import com.prisalin.commonservice.route.RouterUtils;

/**
 * 公用的h5容器页，根据跳转路由来加载网址
 */
@Route(path = "/good/common_h5_activity")
public class CommonH5ContainerActivity extends BaseActivity {

    private YdX5WebView mWebView;
    private boolean mNeedLogin = false;

    public static final String TAG = CommonH5ContainerActivity.class.getSimpleName();

    public static final String NAME_URL = "URL";

    @Override
    public int getLayoutId() {
        setNeedSetStatusBarFlag(false, true);
        return R.layout.biz_common_h5_container_activity;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        mWebView = findViewById(R.id.webView);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // The bridge is handed this activity and the web view, and page JavaScript calls it
        // through window.nativeApp.
        mWebView.addJavascriptInterface(new BaseJsBridge(this, mWebView), "nativeApp");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is cleared and detached from its parent before destroy, so the layout no longer
        // holds a destroyed view.
        mWebView.clearCache(true);
        if (mWebView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
        }
        mWebView.destroy();
    }

    @Override
    public void onBackPressedSupport() {
        // With an empty fragment back stack the activity does not close itself here. The page's
        // nativeCallJSGoBack decides what happens, and its result is ignored because the callback
        // is null.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {//表示不加载Fragmnet
            mWebView.evaluateJavascript("javascript:nativeCallJSGoBack()", null);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        // With no extras nothing is loaded and the page stays blank.
        if (bundle != null) {
            String url = bundle.getString(NAME_URL);
            LogUtils.e("TAG", "webview act url---> " + url);
            mWebView.loadUrl(url);
        }

    }

    /**
     * Goes back one web history step when there is one, otherwise closes the screen. Any exception
     * is printed and swallowed.
     */
    public void goBack() {
        try {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置是否需要跳转登录
     */
    public void setNeedLoginState(boolean b) {
        // Passing false only stores the flag. When true, a missing token (which reads as the
        // empty-string default) opens the login route instead of calling the page.
        mNeedLogin = b;
        if (mNeedLogin) {
            //判断token
            String token = SPController.getInstance().getValue(SpContants.id.USER_LOGIN_TOKEN, "");
            if (TextUtils.isEmpty(token)) {//跳转登陆
                RouterUtils.startActivity("/login/login_activity");
            } else {
                //这个javasvript是任意名称，前端可以取得这个token
                mWebView.evaluateJavascript("javascript:nativeCallJSToken('" + token + "')", null);
            }
        }

    }
}
