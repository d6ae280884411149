package com.example.func_http.user;

/**
 * Messages for the local error codes APPResponseHandler reports: -800 response could not be
 * handled, -900 request failed, -901 server certificate not verified.
 */
public class APPResponseError {

    private APPResponseError() {
    }

    public static String getCustomErrorMsg(int errorCode) {
        switch (errorCode) {
            case -800:
                return "数据解析异常";
            case -900:
                return "网络异常";
            case -901:
                return "证书校验失败";
            default:
                return "未知错误";
        }
    }
}
