// Stand-in for the Alibaba Baichuan trade SDK (AlibcTrade), written for this project because no registry
// serves the SDK. The SDK is not rebuilt: nothing here talks to Taobao.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

/**
 * Opens Taobao pages. Without the SDK nothing can be opened: every call reports a failure through
 * the callback and returns the failure code.
 */
public class AlibcTrade {

    public static int openByUrl(Activity activity, String identity, String url, WebView webView,
                                WebViewClient webViewClient, WebChromeClient webChromeClient,
                                AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                                Map<String, String> trackParams, AlibcTradeCallback callback) {
        if (callback != null) {
            callback.onFailure(AlibcTradeSDK.CODE_NOT_AVAILABLE, "Alibaba Baichuan SDK not available");
        }
        return AlibcTradeSDK.CODE_NOT_AVAILABLE;
    }
}
