/*
 * Runs JavaScript in an X5 WebView, building call strings from a method name and string arguments.
 * Every quickCallJs overload ends in the callback-taking variant, which quotes and escapes each
 * argument and hands the script to callJs. callJs reposts itself onto the main looper when called
 * from another thread, so evaluateJavascript only runs on the main thread.
 */
package com.prisalin.commonsdk.h5.nativcalljs;

import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

/**
 * 原生调用H5的js方法：quickCallJs("method", "a", "b") 执行 javascript:method('a','b')，
 * 不在主线程时切到主线程执行
 */
public class JsAccessEntraceImpl implements JsAccessEntrace {

    private final WebView mWebView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private JsAccessEntraceImpl(WebView webView) {
        this.mWebView = webView;
    }

    /**
     * Returns a new wrapper on every call; instances share nothing but the WebView they are given.
     */
    public static JsAccessEntraceImpl getInstance(WebView webView) {
        return new JsAccessEntraceImpl(webView);
    }

    @Override
    public void callJs(String js) {
        callJs(js, null);
    }

    @Override
    public void callJs(final String js, final ValueCallback<String> callback) {
        // From a background thread, the same arguments are queued to the main thread, where this
        // check then passes.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    callJs(js, callback);
                }
            });
            return;
        }
        mWebView.evaluateJavascript(js, callback);
    }

    @Override
    public void quickCallJs(String method) {
        // The cast selects the varargs-only overload with a null array, which produces
        // "javascript:method()".
        quickCallJs(method, (String[]) null);
    }

    @Override
    public void quickCallJs(String method, ValueCallback<String> callback, String... params) {
        StringBuilder sb = new StringBuilder();
        sb.append("javascript:").append(method);
        // Example: method "show" with params "a" and "it's" builds javascript:show('a','it\'s');
        // the method name itself is inserted without escaping.
        if (params == null || params.length == 0) {
            sb.append("()");
        } else {
            sb.append("(");
            for (int i = 0; i < params.length; i++) {
                if (i > 0) {
                    sb.append(",");
                }
                sb.append("'").append(escapeJsString(params[i])).append("'");
            }
            sb.append(")");
        }
        callJs(sb.toString(), callback);
    }

    @Override
    public void quickCallJs(String method, String... params) {
        quickCallJs(method, null, params);
    }

    /**
     * Escapes a value for use inside a single-quoted JS literal; a null value becomes the text
     * null, which the caller still wraps in quotes, so JS receives the string 'null'.
     */
    private static String escapeJsString(String value) {
        if (value == null) {
            return "null";
        }
        StringBuilder out = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\') {
                out.append("\\\\");
            } else if (c == '\'') {
                out.append("\\'");
            } else if (c < 0x20 || c == 0x2028 || c == 0x2029) {
                out.append(String.format(Locale.US, "\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }
}
