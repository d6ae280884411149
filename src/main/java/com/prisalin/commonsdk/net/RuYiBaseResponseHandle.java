/*
 * Response handler base that maps a failure's throwable to a user-facing Chinese message and
 * passes it, with the status code as text, to the two-argument onFailure.
 */
package com.prisalin.commonsdk.net;

import com.blankj.utilcode.util.EmptyUtils;
import com.example.func_http.base.BaseResponseHandle;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Headers;

public abstract class RuYiBaseResponseHandle<T> extends BaseResponseHandle<T> {

    private static final String LOG_TAG = "BaseResponseHandle";

    public RuYiBaseResponseHandle() {
        super();
    }

    public RuYiBaseResponseHandle(Class<T> cls) {
        this(cls, "UTF-8");
    }

    public RuYiBaseResponseHandle(Class<T> cls, String encode) {
        super(cls);
    }

    @Override
    public void onFailure(int statusCode, Headers headers, String responseString, Throwable throwable) {
        String errorString = null;
        // Branches are tested in order and the first match wins; SocketTimeoutException is an
        // IOException, so its check must stay ahead of the generic IO branch.
        if (throwable instanceof JsonSyntaxException) {
            errorString = ("服务器返回数据格式有误");
        } else if (throwable instanceof SocketTimeoutException) {
            errorString = ("网络连接超时");
        } else if (throwable instanceof IOException && !(throwable instanceof UnknownHostException)) {
            if (!("请检查您的网络".equals(throwable.getMessage()))) {
            }
            errorString = throwable.getMessage();
        } else if (throwable instanceof UnknownHostException) {
            errorString = ("服务器异常");
        }

        // Covers a null or unmatched throwable and an IO error whose message is null or empty.
        if (EmptyUtils.isEmpty(errorString)) {
            errorString = ("网络异常");
        }

        onFailure("" + statusCode, errorString);
    }


}
