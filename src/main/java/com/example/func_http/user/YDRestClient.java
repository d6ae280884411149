/*
 * Static facade over one shared AsyncHttpClient. getInstance lazily builds it with double-checked
 * locking from the default timeouts, and the request helpers send GETs and POSTs to DEFAULT_URL or
 * to a given address. POST bodies come from the params' string form, with the data entry
 * optionally replaced first by the static encrypt delegate's output. The request, cookie and
 * transfer helpers dereference the client field directly, so getInstance must have run before them
 * or they throw NullPointerException.
 */
package com.example.func_http.user;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.example.func_http.JsonUtils;
import com.example.func_http.base.AsyncHttpClient;
import com.example.func_http.base.AsyncHttpResponseHandler;
import com.example.func_http.base.ResponseHandlerInterface;
import com.example.func_http.cookie.YDCookieStore;
import com.example.func_http.param.YDBaseRequestParams;

import java.io.File;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.Dns;
import okhttp3.Headers;
import okhttp3.Interceptor;

public class YDRestClient {
    /**
     * 默认 timeout
     */
    private static int DEFAULT_CONNECT_TIMEOUT = 90000;
    private static int DEFAULT_WRITE_TIMEOUT = 90000;
    private static int DEFAULT_READ_TIMEOUT = 90000;

    private static final String DEFAULT_CHARSET = "utf-8";
    private static final String DEFAULT_CONTENTTYPE = "application/json";

    /**
     * 默认 URL
     */
    public static String DEFAULT_URL = "https://gateway.example:443/gateway/interface";

    public interface EncryptDelegate {
        String getEncryptString(String source);
    }
    /**
     * Static and shared; when null, needEncrypt has no effect.
     */
    private static EncryptDelegate gDelegate;

    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully built
     * client to other threads.
     */
    private static volatile AsyncHttpClient client;

    /**
     * The arguments are used only on the first call that builds the client; later calls return the
     * existing client and ignore them.
     */
    public static AsyncHttpClient getInstance(Interceptor httpEvent, Dns okHttpDns, Interceptor signInterceptor) {
        if (client == null) {
            synchronized (YDRestClient.class) {
                if (client == null) {
                    client = createDefaultClient(httpEvent, okHttpDns, signInterceptor);
                }
            }
        }
        return client;
    }

    private static AsyncHttpClient createDefaultClient(Interceptor httpEvent, Dns okHttpDns, Interceptor signInterceptor) {
        AsyncHttpClient client = new AsyncHttpClient(DEFAULT_CONNECT_TIMEOUT, DEFAULT_WRITE_TIMEOUT, DEFAULT_READ_TIMEOUT, httpEvent, okHttpDns, signInterceptor);
        client.addHeader("user-agent", "android");
        client.setCharset(DEFAULT_CHARSET);
        client.setLoggingEnabled(true);
        return client;
    }

    /**
     * 设置config
     */
    public static void setDefaultConfig(int connectTimeout, int writeTimeout, int readTimeout, String url) {
        // The timeouts only reach a client that getInstance builds afterwards, while the URL
        // change applies to the next request built from DEFAULT_URL.
        DEFAULT_CONNECT_TIMEOUT = connectTimeout;
        DEFAULT_WRITE_TIMEOUT = writeTimeout;
        DEFAULT_READ_TIMEOUT = readTimeout;
        DEFAULT_URL = url;
    }

    public static AsyncHttpClient getAsyncHttpClient() {
        return client;
    }

    /**
     * Returns null when the client has no cookie store.
     */
    public static List<Cookie> getCookies() {
        List<Cookie> myCookies = null;
        YDCookieStore st = client.getCookieStore();
        if (st != null) {
            myCookies = st.getCookies();
        }
        return myCookies;
    }

    public static void clearCookies() {
        YDCookieStore st = client.getCookieStore();
        if (st != null) {
            st.clear();
        }
    }

    /**
     * Appends the params' string as a query, e.g. the params string a=1&b=2 gives
     * DEFAULT_URL?a=1&b=2, while an empty or null string adds no question mark.
     */
    public static void get(YDBaseRequestParams params, ResponseHandlerInterface responseHandler) {
        StringBuilder url = new StringBuilder();
        url.append(DEFAULT_URL);
        if (params != null) {
            String pararmsString = params.getParamsString();
            if (pararmsString != null && !"".equals(pararmsString)) {
                url.append("?");
                url.append(pararmsString);
            }
        }
        client.get(url.toString(), responseHandler);
    }

    /**
     * Here action is the full URL, and DEFAULT_URL is not prepended.
     */
    public static void get(String action, ResponseHandlerInterface responseHandler) {
        client.get(action, responseHandler);
    }

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    /**
     * Without params the body is an empty string sent as application/json; with params, their own
     * content type is used.
     */
    public static void post(YDBaseRequestParams params, boolean needEncrypt, ResponseHandlerInterface responseHandler) {
        String contentType = DEFAULT_CONTENTTYPE;
        String paramStr = "";
        if (params != null) {
            contentType = params.getContentType();
            // Serializes the params' data entry to JSON, encrypts it and puts the ciphertext back,
            // changing the caller's params object before its string form is built.
            if (needEncrypt && gDelegate != null) {
                String encryptStr = gDelegate.getEncryptString(JsonUtils.objectToJson(params.getParams().get("data")));
                params.put("data", encryptStr);
            }
            paramStr = params.getParamsString();
        }
        client.post(DEFAULT_URL, paramStr, contentType, responseHandler);
    }

    /**
     * Same as the previous post, but sends to action as the full URL.
     */
    public static void post(String action, YDBaseRequestParams params, boolean needEncrypt, ResponseHandlerInterface responseHandler) {
        String contentType = DEFAULT_CONTENTTYPE;
        String paramStr = "";
        if (params != null) {
            contentType = params.getContentType();
            if (needEncrypt && gDelegate != null) {
                String encryptStr = gDelegate.getEncryptString(JsonUtils.objectToJson(params.getParams().get("data")));
                params.put("data", encryptStr);
            }
            paramStr = params.getParamsString();
        }
        client.post(action, paramStr, contentType, responseHandler);
    }

    /**
     * Never encrypts, and appends action to DEFAULT_URL, e.g. an action of /login posts to
     * DEFAULT_URL followed by /login.
     */
    public static void post(YDBaseRequestParams params, String action, ResponseHandlerInterface responseHandler) {
        String contentType = DEFAULT_CONTENTTYPE;
        String paramStr = "";
        if (params != null) {
            contentType = params.getContentType();
            paramStr =  params.getParamsString();
        }
        client.post(DEFAULT_URL + action, paramStr, contentType, responseHandler);
    }

    public interface CheckCodeDownLoadCallback {
        void onSuccess(String tag, Bitmap bitmap);
        void onFailure(String tag, int error, String msg);
    }

    /**
     * Posts unencrypted to DEFAULT_URL and decodes the body as a Bitmap; undecodable bytes and
     * transport failures both give error -1, and the tag passed back is DEFAULT_URL.
     */
    public static void downloadCheckCode(YDBaseRequestParams params, final CheckCodeDownLoadCallback callback) {
        post(params, false, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Headers headers, byte[] responseBody) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(responseBody, 0, responseBody.length);
                if (bitmap != null) {
                    callback.onSuccess(DEFAULT_URL, bitmap);
                } else {
                    callback.onFailure(DEFAULT_URL, -1,"验证码下载失败");
                }
            }

            @Override
            public void onFailure(int statusCode, Headers headers, byte[] responseBody, Throwable error) {
                callback.onFailure(DEFAULT_URL, -1,"验证码下载失败");
            }
        });
    }

    public static void downloadFile(String url, String destFileDir, String destFileName, AsyncHttpClient.FileCallback callback) {
        client.downloadFile(url, destFileDir, destFileName, callback);
    }

    /**
     * An instance method, unlike the rest, yet it still uses the static shared client.
     */
    public void uploadFile(String action, ResponseHandlerInterface responseHandler, File file, String uploadKey, AsyncHttpClient.Param... params) {
        client.uploadFile(action, responseHandler, file, uploadKey, params);
    }

    public void uploadFiles(String action, ResponseHandlerInterface responseHandler, File[] files, String[] key, AsyncHttpClient.Param... params) {
        client.uploadFiles(action, responseHandler, files, key, params);
    }

    /**
     * Affects every later encrypting post.
     */
    public static void setEncryptDelegate(EncryptDelegate encryptDelegate) {
        gDelegate = encryptDelegate;
    }
}
