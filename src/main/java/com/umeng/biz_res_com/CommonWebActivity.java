/*
 * Full-screen web page reached through the router path; it loads the URL extra and shows a title
 * in the bar. The title comes from the TITLE extra or from a later onChangeTitle call made by page
 * script. Only while neither is set does the page's own title fill the bar, cut to eight
 * characters. Back, from the toolbar or from the system, steps through web history before it
 * closes the activity.
 */
package com.umeng.biz_res_com;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prisalin.commonsdk.base.BaseActivity;
import com.prisalin.commonsdk.h5.BaseJsBridge;
import com.prisalin.commonsdk.h5.BaseJsCallBack;
import com.prisalin.commonsdk.h5.widget.YdX5WebView;
import com.prisalin.commonsdk.utils.LogUtils;

@Route(path = "/good/common_activity")
public class CommonWebActivity extends BaseActivity implements BaseJsCallBack {
    public static final String TAG = CommonWebActivity.class.getSimpleName();

    public static final String TITLE = "title";
    public static final String URL = "url";
    public static final String TYPE = "type";


    private YdX5WebView mWebView;
    private TextView mTextView;
    private String mTitle;

    @NonNull
    @Override
    public int getLayoutId() {
        setNeedSetStatusBarFlag(false, true);
        return R.layout.biz_good_detail_activity;
    }
    @Override
    public void initView() {
        mWebView = findViewById(R.id.webView);
        mWebView.getSettings().setDomStorageEnabled(true);
        mTextView = findViewById(R.id.tv_bar_title);
        initListeners();
        BaseJsBridge androidToJs = new BaseJsBridge(activity, mWebView);
        // Page scripts reach the BaseJsBridge under the global name nativeApp.
        mWebView.addJavascriptInterface(androidToJs, "nativeApp");

        com.tencent.smtt.sdk.WebChromeClient chromeClient = new com.tencent.smtt.sdk.WebChromeClient() {
            // A longer page title shows its first eight characters plus "...". For example, a
            // 12-character title becomes 8 characters followed by three dots.
            private static final int MAX_LENGTH = 8;

            @Override
            public void onProgressChanged(com.tencent.smtt.sdk.WebView view, int newProgress) {
            }


            @Override
            public void onReceivedTitle(com.tencent.smtt.sdk.WebView view, String title) {
                // A non-empty mTitle, from the intent or from onChangeTitle, takes priority over
                // page titles.
                if (TextUtils.isEmpty(mTitle)) {
                    if (mTextView != null && !TextUtils.isEmpty(title)) {
                        if (mTextView != null && title.length() > MAX_LENGTH) {
                            mTextView.setText(title.subSequence(0, MAX_LENGTH) + "...");
                        } else {
                            mTextView.setText(title);
                        }
                    }
                }
            }


        };
        mWebView.setWebChromeClient(chromeClient);
    }

    private void initListeners() {
        findViewById(R.id.iv_back).setOnClickListener(view -> {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
        });

    }

    @Override
    public void initData() {
        // Relies on initView having set mWebView and mTextView. A missing or empty URL means
        // nothing is loaded.
        if (getIntent() != null) {
            String url = getIntent().getStringExtra(URL);
            mTitle = getIntent().getStringExtra(TITLE);
            LogUtils.e(TAG, "url" + url);
            LogUtils.e(TAG, "title" + mTitle);
            if (!TextUtils.isEmpty(url)) {
                mWebView.loadUrl(url);
            }
            if (!TextUtils.isEmpty(mTitle)) {
                mTextView.setText(mTitle);
            }
        }
    }

    @Override
    public void onBackPressedSupport() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    public void onChangeTitle(String title) {
        if (mTextView != null && !TextUtils.isEmpty(title)) {
            // Storing the title here also stops later page titles from replacing it.
            mTitle = title;
            mTextView.setText(title);
        }
    }

    @Override
    protected void onDestroy() {
        try {
            super.onDestroy();
            // The view is cleared, removed from its parent and then destroyed. Any exception along
            // the way is printed, and the rest of the cleanup is skipped.
            mWebView.clearCache(true);
            if (mWebView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            }
            mWebView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
