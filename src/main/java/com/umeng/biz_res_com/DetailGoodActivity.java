/*
 * A routed screen that loads a promotion URL from its launch extras into an embedded web view. The
 * page can call back into the app through a JavaScript bridge, and the toolbar title is chosen
 * from the channel string.
 */
package com.umeng.biz_res_com;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.biz_res_com.bean.ShowDetailGoodRep;
import com.prisalin.commonsdk.base.BaseActivity;
import com.prisalin.commonsdk.h5.BaseJsBridge;
import com.prisalin.commonsdk.h5.widget.YdX5WebView;

@Route(path = "/good/good_detail_activity")
public class DetailGoodActivity extends BaseActivity {

    public static final String TAG = DetailGoodActivity.class.getSimpleName();
    private YdX5WebView mWebView;
    private TextView mTextView;

    @NonNull
    @Override
    public int getLayoutId() {
        setNeedSetStatusBarFlag(false,true);
        return R.layout.biz_good_detail_activity;
    }

    @Override
    public void initView() {
        mWebView = findViewById(R.id.webView);
        // DOM storage is turned on and the bridge is exposed to page scripts under the name
        // "nativeApp" before any URL is loaded.
        mWebView.getSettings().setDomStorageEnabled(true);
        BaseJsBridge androidToJs = new BaseJsBridge(activity, mWebView);
        mWebView.addJavascriptInterface(androidToJs, "nativeApp");
        mTextView = findViewById(R.id.tv_bar_title);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // Reads the "data" and "channel" extras. If the data or its URL is empty, no page is
        // loaded and the title is left unset.
        if ( getIntent() != null) {
            ShowDetailGoodRep.DataBean data = (ShowDetailGoodRep.DataBean) getIntent().getSerializableExtra("data");
            String title = getIntent().getStringExtra("channel");
            if (data != null && !TextUtils.isEmpty(data.getUrl())) {
                System.out.println("devlog: "+data.getUrl());
                mWebView.loadUrl(data.getUrl());
                mTextView.setText(getTitles(title));
            }
        }
    }

    private String getTitles(String title){
        // Channel strings "1", "2" and "3" map to three fixed titles; any other value gives an
        // empty title.
        if(title.equals("1")){
            return "拼多多";
        }else if(title.equals("2")) {
            return "京东";
        }else if(title.equals("3")) {
            return "唯品会";
        }else {
            return "";
        }
    }

    @Override
    public void onBackPressedSupport() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is removed from its parent before destroy, after its cache has been
        // cleared.
        if (mWebView != null) {
            mWebView.clearCache(true);
            if (mWebView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            }
            mWebView.destroy();
        }
    }
}
