/*
 * Configures an X5 WebView so that each constructor enables JavaScript and installs a client. The
 * client keeps http and https navigations inside the view and passes any other URL to
 * ThirdAppJumpUtil. The nested ThirdAppUtils keeps a process-wide set of scheme strings that other
 * code can record and query.
 */
package com.prisalin.commonsdk.h5.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.prisalin.commonsdk.utils.ThirdAppJumpUtil;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashSet;
import java.util.Set;

/**
 * 应用内H5用的X5 WebView：开启js，http(s)链接在本页打开，其他scheme交给 ThirdAppJumpUtil 打开三方app
 */
public class YdX5WebView extends WebView {

    public YdX5WebView(Context context) {
        super(context);
        init();
    }

    public YdX5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public YdX5WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 页面通过 nativeApp 调用原生方法，需要开启js
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                // Passes an empty Runnable; returning true stops the WebView from trying to load
                // the non-web URL.
                ThirdAppJumpUtil.handlerUrlScheme(url, new Runnable() {
                    @Override
                    public void run() {
                    }
                });
                return true;
            }
        });
    }

    /**
     * 记录用户已经同意跳转过的三方app(scheme)，同一个app不再弹确认框
     */
    public static class ThirdAppUtils {

        private static final ThirdAppUtils INSTANCE = new ThirdAppUtils();

        /**
         * Kept only in memory for the life of the process; adding a scheme twice has no effect.
         */
        private final Set<String> thirdApps = new HashSet<>();

        private ThirdAppUtils() {
        }

        public static ThirdAppUtils getInstance() {
            return INSTANCE;
        }

        /**
         * This method is static, unlike addThirdApp, but both read and write the same single
         * INSTANCE set.
         */
        public static boolean contains(String scheme) {
            return INSTANCE.thirdApps.contains(scheme);
        }

        public void addThirdApp(String scheme) {
            thirdApps.add(scheme);
        }
    }
}
