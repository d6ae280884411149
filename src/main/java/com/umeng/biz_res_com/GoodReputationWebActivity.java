/*
 * Shows a web page, loaded from the url extra, in an X5 web view with a title bar, a back button
 * and a share button. initView wires the views and listeners, a BaseJsBridge exposed to JS as
 * nativeApp, and a chrome client that takes the page title when no title extra was given. initData
 * then reads the extras and loads the page. Back walks the page history before finishing, and the
 * share button asks a BaseJsBridge to start a share.
 */
package com.umeng.biz_res_com;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.EmptyUtils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.prisalin.commonsdk.base.BaseActivity;
import com.prisalin.commonsdk.h5.BaseJsBridge;
import com.prisalin.commonsdk.h5.BaseJsCallBack;
import com.prisalin.commonsdk.h5.widget.YdX5WebView;
import com.prisalin.commonsdk.utils.YdUtils;

/**
 * 好评返现
 */
@Route(path = "/good/good_reputation_activity")
public class GoodReputationWebActivity extends BaseActivity implements BaseJsCallBack {

    public static final String TAG = GoodReputationWebActivity.class.getSimpleName();
    public static final String URL = "url";
    public static final String TITLE = "title";
    private YdX5WebView mWebView;
    private String url;
    private String mTitle;
    private TextView mTextView;
    private ImageView iv_share;
    private int type;
    private BaseJsBridge baseJsBridge;
    private boolean loadWebViewFinish = false;

    @Override
    @NonNull
    public int getLayoutId() {
        setNeedSetStatusBarFlag(false, true);
        return R.layout.biz_good_reputation_activity;
    }

    @Override
    public void initView() {
        mWebView = (YdX5WebView) findViewById(R.id.webView);
        mWebView.getSettings().setDomStorageEnabled(true);
        mTextView = (TextView) findViewById(R.id.tv_bar_title);
        iv_share = (ImageView)findViewById(R.id.iv_share);
        initListeners();
        // The field and the instance registered for JS are separate objects built from the same
        // activity and web view. The share button only ever calls the field's instance.
        baseJsBridge = new BaseJsBridge(activity, mWebView);
        mWebView.addJavascriptInterface(new BaseJsBridge(activity, mWebView), "nativeApp");
        WebChromeClient webChromeClient = new WebChromeClient() {
            private static final int MAX_LENGTH = 8;

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // With no title extra, every page title received replaces the bar text, including
                // one set through onChangeTitle. Titles over 8 characters are cut to 8 plus "...",
                // so a 12-character title shows as 8 characters and "...".
                if (TextUtils.isEmpty(mTitle)) {
                    if (mTextView == null) return;
                    if (TextUtils.isEmpty(title)) return;
                    if (mTextView != null && title.length() > MAX_LENGTH) {
                        mTextView.setText(title.subSequence(0, MAX_LENGTH) + "...");
                    } else {
                        mTextView.setText(title);
                    }
                }

            }

        };
        mWebView.setWebChromeClient(webChromeClient);
    }


    private void initListeners() {
        findViewById(R.id.iv_back).setOnClickListener(view -> {
            goBack();
        });
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored whenever YdUtils.isMulitClick() returns true.
                if (YdUtils.isMulitClick())
                    return;
                baseJsBridge.callH5ShareWexin();
            }
        });
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            url = getIntent().getStringExtra("url");
            mTitle = getIntent().getStringExtra("title");
            type = getIntent().getIntExtra("type",0);
            if (!TextUtils.isEmpty(url)) {
                // An empty url leaves the web view blank.
                mWebView.loadUrl(url);
            }
            if (!TextUtils.isEmpty(mTitle)) {
                mTextView.setText(mTitle);
            }
        }
    }

    @Override
    public void onBackPressedSupport() {
        goBack();
    }

    private void goBack() {
            // Walks back through page history first and finishes the activity only when none is
            // left.
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        try {
            // super.onDestroy runs first; the web view is then detached from its parent before
            // destroy. Exceptions are caught and printed.
            super.onDestroy();
            mWebView.clearCache(true);
            if (mWebView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            }
            mWebView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onChangeTitle(String title) {
        if (mTextView != null && EmptyUtils.isNotEmpty(title)) {
            // The title is set as given, so any line breaks stay in it.
            mTextView.setText(title);
        }
    }
}
