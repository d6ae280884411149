/*
 * Web screen with its own title bar. It loads the "URL" extra, shows the "title" extra in
 * tv_bar_title, and lets the back icon walk back through web history before finishing. setTitle
 * lets other code replace the bar text later.
 */
package com.prisalin.commonsdk.h5;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.umeng.biz_res_com.R;
import com.prisalin.commonsdk.base.BaseActivity;
import com.prisalin.commonsdk.h5.widget.YdX5WebView;
import com.prisalin.commonsdk.utils.LogUtils;

public class XcWebViewActivity extends BaseActivity {

    public static final String TAG = XcWebViewActivity.class.getSimpleName();

    public static final String NAME_URL = "URL";
    private String mTitle;
    private YdX5WebView mWebView;
    private TextView title;

    public
    @Override
    @NonNull
    int getLayoutId() {
        setNeedSetStatusBarFlag(false, true);
        return R.layout.xc_web_activity;
    }


    @Override
    public void initView() {

        title = findViewById(R.id.tv_bar_title);
        mWebView = findViewById(R.id.webView);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.addJavascriptInterface(new BaseJsBridge(this, mWebView), "nativeApp");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon pops one web history entry at a time and closes the screen only
                // when no history is left.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Null or empty titles are ignored, as are calls made before initView has found the title
     * view.
     */
    public void setTitle(String mTitle) {
        if (title != null && !TextUtils.isEmpty(mTitle))
            title.setText(mTitle);
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        // The URL is read only when it is non-null, so a bundle without "URL" loads nothing but
        // still has its title applied below.
        if (bundle != null && bundle.getString(NAME_URL) != null) {
            String url = bundle.getString(NAME_URL);
            if (url.startsWith("http")) {
            }
            LogUtils.e("TAG", "webview act url---> " + url);
            mWebView.loadUrl(url);
        }
        // The title extra is applied with the same empty check as setTitle.
        if (bundle != null) {
            mTitle = bundle.getString("title");
            if (title != null && !TextUtils.isEmpty(mTitle))
                title.setText(mTitle);
        }
    }



}
