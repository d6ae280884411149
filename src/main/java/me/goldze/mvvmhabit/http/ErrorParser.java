package me.goldze.mvvmhabit.http;

import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Turns an error from a request chain into the text shown to the user.
 */
public class ErrorParser {

    private ErrorParser() {
    }

    public static String parse(Throwable throwable) {
        if (throwable instanceof ApiException) {
            // The server message, or the ErrorCode text for its code.
            return throwable.getMessage();
        }
        if (throwable instanceof HttpException) {
            // The status message, which the client's interceptor sets to readable text.
            String message = ((HttpException) throwable).message();
            return TextUtils.isEmpty(message) ? "服务器错误" : message;
        }
        if (throwable instanceof SocketTimeoutException) {
            return "网络连接超时";
        }
        if (throwable instanceof UnknownHostException || throwable instanceof ConnectException) {
            return "网络连接失败，请检查您的网络";
        }
        if (throwable instanceof JsonParseException || throwable instanceof MalformedJsonException) {
            return "数据解析错误";
        }
        if (throwable instanceof IOException && !TextUtils.isEmpty(throwable.getMessage())) {
            return throwable.getMessage();
        }
        return "未知错误";
    }
}
