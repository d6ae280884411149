/*
 * Adds device, platform and app-version headers to each OkHttp request, and in production it also
 * adds a fixed Host header. The built request then passes through an optional list of nested
 * Interceptor hooks, then goes to the network, and the response passes back through the same
 * hooks. LogInterceptor is one such hook: it fails the call when the device is offline and logs
 * text bodies. TokenLoginOutInterceptor is a separate OkHttp interceptor that adds token and
 * channel headers and inspects successful JSON replies for code 8001. Depending on the body's
 * data, it either stores a refresh token and retries once, or clears the stored login and logs
 * out.
 */
package com.prisalin.ruyigou.interceptor;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.meituan.android.walle.WalleChannelReader;
import com.prisalin.commonsdk.config.ConfigReader;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.entitiy.MessageModel;
import com.prisalin.commonsdk.utils.LogUtils;
import com.prisalin.commonsdk.utils.PushUtils;
import com.prisalin.commonsdk.utils.SPController;
import com.prisalin.commonsdk.utils.SystemUtils;
import com.prisalin.commonservice.service.UserManagerService;
import com.prisalin.ruyigou.AppConfig;

import java.io.IOException;
import java.util.List;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONObject;

/**
 * 请求头自定义参数
 */
public class YDUserAgentInterceptor implements okhttp3.Interceptor {

    private static final String USER_AGENT_HEADER_NAME = "User-Agent";
    private static final String USER_DEVICE_CODE_HEADER = "deviceCode";
    private static final String USER_DEVICE_TYPE_HEADER = "deviceType";

    private String userAgentHeaderValue;
    private String deviceCode;
    private String deviceType;
    /**
     * Hooks applied in list order, first to the request and then to the response; null means no
     * hooks run.
     */
    private List<Interceptor> interceptorList;

    /**
     * The list is kept by reference and not copied, so changing it later changes which hooks run.
     */
    public YDUserAgentInterceptor(List<Interceptor> interceptorList) {
        this();
        this.interceptorList = interceptorList;
    }

    public YDUserAgentInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request originalRequest = chain.request();
        Request.Builder requestBuilder = originalRequest.newBuilder();
        // addHeader appends rather than replaces, so innerVersion is removed first to avoid
        // sending two values.
        requestBuilder
                .removeHeader(USER_AGENT_HEADER_NAME)
                .removeHeader("innerVersion")
                .addHeader("terminal", SystemUtils.getDeviceModel())
                .addHeader("terminalVersion", SystemUtils.getOSVersion())
                .addHeader("platform", "3")
                .addHeader("appVersion", AppConfig.getAppVersionName())
                .addHeader("innerVersion", AppConfig.getAppVersionCode() + "");
        /**
         *  区分正式线 和测试
         */
        if ("PRO_ENVIRONMENT".equals((ConfigReader.environment))) {
            // OkHttp only fills in Host when it is absent, so in production the server sees this
            // name instead of the host taken from the URL.
            requestBuilder.addHeader("Host", "app.example");
        }

        Request mRequest = requestBuilder.build();
        // Each hook receives the previous hook's result. An IOException from any hook, such as the
        // offline check, aborts the call before it reaches the network.
        if (interceptorList != null) {
            for (Interceptor interceptor : interceptorList) {
                mRequest = interceptor.handleRequest(mRequest);
            }
        }

        //进行拦截器的责任链执行到服务请求
        Response response = chain.proceed(mRequest);
        // Response hooks run in the same order as request hooks, not in reverse.
        if (interceptorList != null) {
            for (Interceptor interceptor : interceptorList) {
                response = interceptor.handleResponse(response);
            }
        }
        return response;
    }


    /**
     * Hook that checks connectivity and, when enabled, logs the request and response to Logcat
     * under TAG.
     */
    public static final class LogInterceptor implements Interceptor {
        /**
         * When false, only the connectivity check in handleRequest still runs.
         */
        boolean log = true;

        public LogInterceptor(boolean log) {
            this.log = log;
        }

        @Override
        public Request handleRequest(Request request) throws IOException {
            // This check comes before the log flag, so an offline device fails the call whether or
            // not logging is on.
            if (!NetworkUtils.isConnected()) {
                throw new IOException("请检查您的网络");
            }
            if (!log) return request;
            logForRequest(request);
            return request;
        }

        @Override
        public Response handleResponse(Response response) {

            if (!log) return response;
            Response logResponse = logForResponse(response);
            return logResponse;
        }


        /**
         * All exceptions are swallowed, so a logging failure never affects the request that is
         * sent.
         */
        private void logForRequest(Request request) {
            try {
                String url = request.url().toString();
                Headers headers = request.headers();

                Log.i(YDUserAgentInterceptor.TAG, "========request'log=======");
                Log.i(YDUserAgentInterceptor.TAG, "method : " + request.method());
                Log.i(YDUserAgentInterceptor.TAG, "url : " + url);
                if (headers != null && headers.size() > 0) {
                    Log.i(YDUserAgentInterceptor.TAG, "headers : " + headers.toString());
                }
                RequestBody requestBody = request.body();
                if (requestBody != null) {
                    MediaType mediaType = requestBody.contentType();
                    if (mediaType != null) {
                        Log.i(YDUserAgentInterceptor.TAG, "requestBody's contentType : " + mediaType.toString());
                        // Only text-like bodies are printed; others, such as multipart file
                        // uploads, are only named.
                        if (isText(mediaType)) {
                            Log.i(YDUserAgentInterceptor.TAG, "requestBody's content : " + bodyToString(request));
                        } else {
                            Log.i(YDUserAgentInterceptor.TAG, "requestBody's content :  maybe [file part] , too large too print , ignored!");
                        }
                    }
                }
                Log.i(YDUserAgentInterceptor.TAG, "========request'log=======end");
            } catch (Exception e) {
            }

        }

        /**
         * A body counts as text if its type is text, or if its subtype is json, xml, html or
         * webviewhtml. For example, "application/json; charset=utf-8" is true and "image/png" is
         * false.
         */
        private boolean isText(MediaType mediaType) {
            if (mediaType.type() != null && mediaType.type().equals("text")) {
                return true;
            }
            if (mediaType.subtype() != null
                    && (mediaType.subtype().equals("json")
                    || mediaType.subtype().equals("xml")
                    || mediaType.subtype().equals("html")
                    || mediaType.subtype().equals("webviewhtml"))
                    )
                return true;
            return false;
        }

        /**
         * Writes the body into an in-memory Buffer and decodes it as UTF-8. An IOException gives a
         * placeholder string instead of failing.
         */
        private String bodyToString(final Request request) {
            try {
                final Request copy = request.newBuilder().build();
                final Buffer buffer = new Buffer();
                copy.body().writeTo(buffer);
                return buffer.readUtf8();
            } catch (IOException e) {
                return "something error when show requestBody.";
            }
        }

        /**
         * The built copy shares the same ResponseBody, so reading it also consumes the original.
         * That is why a text body is rebuilt from the string before returning.
         */
        private Response logForResponse(Response response) {
            try {
                Log.i(YDUserAgentInterceptor.TAG, "========response'log=======");
                Response.Builder builder = response.newBuilder();
                Response clone = builder.build();
                Log.i(YDUserAgentInterceptor.TAG, "url : " + clone.request().url());
                Log.i(YDUserAgentInterceptor.TAG, "code : " + clone.code());
                Log.i(YDUserAgentInterceptor.TAG, "protocol : " + clone.protocol());
                if (!TextUtils.isEmpty(clone.message()))
                    Log.i(YDUserAgentInterceptor.TAG, "message : " + clone.message());

                ResponseBody body = clone.body();
                if (body != null) {
                    MediaType mediaType = body.contentType();
                    if (mediaType != null) {
                        Log.i(YDUserAgentInterceptor.TAG, "responseBody's contentType : " + mediaType.toString());
                        if (isText(mediaType)) {
                            // Reads the whole text body into memory in order to print it.
                            String resp = body.string();
                            Log.i(YDUserAgentInterceptor.TAG, "responseBody's content : " + resp);

                            // the body was consumed above, so hand on a fresh copy
                            body = ResponseBody.create(mediaType, resp);
                            // This early return skips the closing "end" log line for text bodies.
                            return response.newBuilder().body(body).build();
                        } else {
                            Log.i(YDUserAgentInterceptor.TAG, "responseBody's content :  maybe [file part] , too large too print , ignored!");
                        }
                    }
                }

                Log.i(YDUserAgentInterceptor.TAG, "========response'log=======end");
            } catch (Exception e) {
            }

            // Reached for bodies that are not text and for bodies with no type, and also after any
            // swallowed exception.
            return response;
        }
    }


    /**
     * A standalone OkHttp interceptor, separate from the nested hook list, that handles token
     * headers and expired logins.
     */
    public static final class TokenLoginOutInterceptor implements okhttp3.Interceptor {
        public static final String TAG = TokenLoginOutInterceptor.class.getSimpleName();
        /**
         * Told about login changes: loginIn with the refresh token on a retry, and loginOut when
         * the token is cleared.
         */
        private UserManagerService userManagerService;

        public TokenLoginOutInterceptor(UserManagerService userManagerService) {

            this.userManagerService = userManagerService;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            // When no login is stored, this defaults to an empty string, so the token header is
            // still sent, with an empty value.
            String token = SPController.getInstance().getValue(SpContants.id.USER_LOGIN_TOKEN, "");
            // Each header is removed before it is added, so values set by an earlier interceptor
            // are replaced rather than duplicated.
            Request.Builder requestBuilder = request.newBuilder()
                    .removeHeader("token")
                    .removeHeader("innerVersion")
                    .addHeader("token", token)
                    .removeHeader("platform")
                    .addHeader("platform", "3")
                    .removeHeader("appVersion")
                    .removeHeader("innerVersion")
                    .addHeader("appVersion", AppConfig.getAppVersionName())
                    .addHeader("innerVersion", AppConfig.getAppVersionCode() + "");

            requestBuilder.removeHeader("channel");
            // The channel code is sent as a decimal string, for example "2".
            requestBuilder.addHeader("channel", getChannelValue(Utils.getApp()) + "");
            Request mRequest = requestBuilder.build();
            Response response = chain.proceed(mRequest);
            // May call chain.proceed again for a token-refresh retry, so one intercept call can
            // make two network requests.
            Response logResponse = logForResponse(response, mRequest, chain);


            return logResponse;
        }

        /**
         * Reads the channel name written into the APK and maps each listed store name to its
         * number; for example, the first listed name yields 2. A null channel or any unlisted name
         * yields 9, the same as the "官网" entry.
         */
        private int getChannelValue(Context context) {
            String channel = WalleChannelReader.getChannel(context.getApplicationContext());
            if ("小米应用商店".equals(channel)) {
                return 2;
            } else if ("华为".equals(channel)) {
                return 3;
            } else if ("oppo应用商店".equals(channel)) {
                return 4;
            } else if ("vivo应用商店".equals(channel)) {
                return 5;
            } else if ("腾讯".equals(channel)) {
                return 6;
            } else if ("360".equals(channel)) {
                return 7;
            } else if ("百度应用商店".equals(channel)) {
                return 8;
            } else if ("魅族".equals(channel)) {
                return 10;
            } else if ("官网".equals(channel)) {
                return 9;
            } else {
                return 9;
            }

        }

        /**
         * Same text test as LogInterceptor.isText; only text bodies can reach the JSON check.
         */
        private boolean isText(MediaType mediaType) {
            if (mediaType.type() != null && mediaType.type().equals("text")) {
                return true;
            }
            if (mediaType.subtype() != null
                    && (mediaType.subtype().equals("json")
                    || mediaType.subtype().equals("xml")
                    || mediaType.subtype().equals("html")
                    || mediaType.subtype().equals("webviewhtml"))
                    )
                return true;
            return false;
        }


        /**
         * Acts only on bodies whose subtype is json. Every other response, including one with no
         * body or no content type, is returned unchanged.
         */
        private Response logForResponse(Response response, Request request, Chain chain) {
            try {

                LogUtils.e(TAG, "正在处理response");
                Response.Builder builder = response.newBuilder();
                Response clone = builder.build();

                ResponseBody body = clone.body();
                if (body != null) {
                    MediaType mediaType = body.contentType();
                    if (mediaType != null) {
                        if (isText(mediaType)) {
                            if (isJson(mediaType)) {
                                // A 2xx status; the JSON code field decides what happens next.
                                if (response.isSuccessful()) {
                                    // This reads and consumes the body, so every return below must
                                    // supply a new body built from resp, or a different response.
                                    String resp = body.string();
                                    JSONObject jsonObject;
                                    try {
                                        // Text that is not a JSON object, such as the array
                                        // "[1,2]", throws here; the text is then passed on
                                        // unchanged in a new body.
                                        jsonObject = new JSONObject(resp);
                                    } catch (Exception e) {
                                        return response.newBuilder().body(ResponseBody.create(mediaType, resp)).build();
                                    }
                                    // optString turns a numeric 8001 into "8001", so the code
                                    // matches whether it arrives as a number or a string; a
                                    // missing code gives "".
                                    String code = jsonObject.optString("code");

                                    LogUtils.e(TAG, "code " + code);
                                    if ("8001".equalsIgnoreCase(code)) {
                                        /**
                                         * {"code":8001,
                                         *    "data":{"reason":"10033","refreshToken":"<refreshToken>"},
                                         *    "msg":"认证失败"}
                                         */

                                        JSONObject subjsonObject = jsonObject.optJSONObject("data");
                                        if (subjsonObject != null) {
                                            String reason = subjsonObject.optString("reason");
                                            String refreshToken = subjsonObject.optString("refreshToken");
                                            // A retry happens only when reason is exactly "10033"
                                            // and refreshToken is not empty, as in the sample body
                                            // above. Any other reason counts as an expired login.
                                            if ("10033".equals(reason) && EmptyUtils.isNotEmpty(refreshToken)) {
                                                LogUtils.e(TAG, "code 刷新token并重新请求");
                                                // The new token is stored first, so later requests
                                                // pick it up when the token header is built.
                                                SPController.getInstance().setValue(SpContants.id.USER_LOGIN_TOKEN, refreshToken);
                                                userManagerService.loginIn(refreshToken);
                                                // Built from the request already sent, so the
                                                // channel and version headers stay; only the token
                                                // header changes.
                                                Request.Builder mBuilder = request.newBuilder();
                                                Request newRequest = mBuilder.removeHeader("token")
                                                        .addHeader("token", refreshToken)
                                                        .build();
                                                // The retry's response is returned as it comes,
                                                // without passing through this 8001 check again.
                                                Response rsp = chain.proceed(newRequest);
                                                return rsp;
                                            } else {
                                                LogUtils.e(TAG, "code token确实失效，清空token");
                                                // Clears the stored user info and token, broadcasts
                                                // TOKEN_INVALID, and tells the user service to log
                                                // out.
                                                SPController.getInstance().setValue(SpContants.id.APP_USER_INFO, "");
                                                SPController.getInstance().setValue(SpContants.id.USER_LOGIN_TOKEN, "");
                                                PushUtils.pushMessage(new MessageModel(MessageModel.TOKEN_INVALID, null));
                                                userManagerService.loginOut();
                                                /**
                                                 * 重置token内容部分为
                                                 * {"code":8001,
                                                 *     "msg":"认证失败"}
                                                 */
                                                jsonObject.remove("data");
                                                String json = jsonObject.toString();
                                                LogUtils.e(TAG, "token过期后的返回体" + json);
                                                ResponseBody responseBody = ResponseBody.create(mediaType, json);
                                                // The caller receives the original status and code,
                                                // with data removed.
                                                return response.newBuilder().body(responseBody).build();
                                            }
                                        }else {
                                            // A code of 8001 without a data object is always
                                            // treated as an expired login. Unlike the branch
                                            // above, the body passes on unchanged at the next
                                            // step.
                                            SPController.getInstance().setValue(SpContants.id.APP_USER_INFO, "");
                                            SPController.getInstance().setValue(SpContants.id.USER_LOGIN_TOKEN, "");
                                            PushUtils.pushMessage(new MessageModel(MessageModel.TOKEN_INVALID, null));
                                            userManagerService.loginOut();
                                        }
                                    }
                                    // The original text is wrapped again because the stream was
                                    // consumed above.
                                    ResponseBody responseBody = ResponseBody.create(mediaType, resp);
                                    return response.newBuilder().body(responseBody).build();
                                } else {
                                    // For a JSON body with a status that is not 2xx, the status is
                                    // turned into a user-facing message. For example, 404 gives
                                    // "资源不存在", and 502, which is not listed, gives "网络错误".
                                    String message = "";
                                    switch (response.code()) {
                                        case 401:
                                            message = "操作未授权";
                                            break;
                                        case 403:
                                            message = "请求被拒绝";
                                            break;
                                        case 404:
                                            message = "资源不存在";
                                            break;
                                        case 408:
                                            message = "服务器执行超时";
                                            break;
                                        case 500:
                                            message = "服务器错误";
                                            break;
                                        case 503:
                                            message = "服务器错误";
                                            break;
                                        default:
                                            message = "网络错误";
                                            break;
                                    }
                                    MediaType contentType = MediaType.parse("text/plain;charset=utf-8");
                                    // The original body is closed before it is replaced, so its
                                    // stream is released.
                                    body.close();
                                    body = ResponseBody.create(contentType, message);
                                    // The message is set both as the plain-text body and as the
                                    // status message, so callers see the same text either way.
                                    return response.newBuilder().body(body).message(message).build();
                                }
                            }
                        }
                    }

                }

            } catch (Exception e) {
                // The exception is printed, and the response that was passed in is returned.
                e.printStackTrace();
            }

            return response;
        }

        /**
         * Checks only the subtype. For example, "application/json" is true, while
         * "application/problem+json" has the subtype "problem+json" and is false.
         */
        private boolean isJson(MediaType mediaType) {
            if (mediaType.subtype() != null && mediaType.subtype().equals("json")) {
                return true;
            }
            return false;
        }
    }


    /**
     * Hook used by YDUserAgentInterceptor: handleRequest may throw IOException to abort the call,
     * while handleResponse cannot throw checked exceptions.
     */
    public interface Interceptor {
        Request handleRequest(Request request) throws IOException;

        Response handleResponse(Response response);
    }

    /**
     * Log tag used by LogInterceptor.
     */
    public static final String TAG = "Okhttp";
}
