/*
 * Parses a JSON text response and routes it to the subclass's typed onSuccess(T) or
 * onFailure(code, message). A body with success=true is optionally decrypted by the static decrypt
 * delegate, then converted by Gson into classOfT; success=false reports the server's errorcode and
 * msg. The static relogin delegate can claim an error code first, and then no callback fires.
 * Transport failures map to -901 or -900, and unexpected parsing failures to -800.
 */
package com.example.func_http.user;

import com.example.func_http.base.AsyncLogUtil;
import com.example.func_http.base.HttpResponseException;
import com.example.func_http.base.TextHttpResponseHandler;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.Headers;

/**
 * 用户模块的回调
 */

public abstract class APPResponseHandler<T> extends TextHttpResponseHandler {
    private static final String LOG_TAG = "APPResponseHandler";
    private boolean needDecrypt = false;
    /**
     * Static, so shared by all handlers; null leaves cipher responses undecrypted.
     */
    private static APPResponseDecryptDelegate gDecryptDelegate = null;
    private static APPResponseReloginDelegate gReloginDelegate = null;
    /**
     * Stays null with the no-type constructors, so onSuccess then receives null.
     */
    private Class<T> classOfT;

    public APPResponseHandler() {
        super();
    }

    public APPResponseHandler(Class<T> type, String encoding, boolean needDecrypt) {
        super(encoding);
        this.needDecrypt = needDecrypt;
        classOfT = type;
    }

    public APPResponseHandler(boolean needDecrypt) {
        super();
        this.needDecrypt = needDecrypt;
    }

    public APPResponseHandler(Class<T> type) {
        this(type, "UTF-8", false);
    }

    public APPResponseHandler(Class<T> type, boolean needDecrypt) {
        this(type, "UTF-8", needDecrypt);
    }

    /**
     * Receives the final JSON text, decrypted where applicable, before Gson conversion; the
     * default does nothing.
     */
    public void onResultToString(String rawJsonData) {

    }

    @Override
    public void onSuccess(int statusCode, Headers headers, String responseString) {
        AsyncLogUtil.d(LOG_TAG, "接口返回" + responseString);
        try {
            Gson gson = new Gson();
            JsonObject jsonObject = new JsonParser().parse(responseString).getAsJsonObject();
            // A missing success field throws NullPointerException, which the catch-all turns into
            // -800.
            if (jsonObject.get("success").getAsBoolean()) {
                String jsonStr = responseString;
                // Requires isCipher to be the string true; with a delegate set, a missing isCipher
                // field ends in -800.
                if (gDecryptDelegate != null && "true".equals(jsonObject.get("isCipher").getAsString())) {
                    if (gReloginDelegate != null && gReloginDelegate.startReLogin(jsonObject.get("errorcode").getAsString())) {
                        // 重新登陆，不会回调 onFailure，onSuccess 业务回调
                        return;
                    }
                    // The whole raw response goes to the delegate, whose output must itself parse
                    // as a JSON object.
                    jsonStr = gDecryptDelegate.getDecryptString(responseString, needDecrypt);
                    jsonObject = new JsonParser().parse(jsonStr).getAsJsonObject();
                }
                onResultToString(jsonStr);
                T result = classOfT != null ? gson.fromJson(jsonObject, classOfT) : null;
                // An exception from the subclass's onSuccess is wrapped in OnSuccessException,
                // which the catch-all below turns into onFailure with -800.
                sendSuccessWithResult(result);
            } else {
                // The relogin delegate is asked first; returning true suppresses onFailure.
                if (gReloginDelegate != null && gReloginDelegate.startReLogin(jsonObject.get("errorcode").getAsString())) {
                    // 重新登陆，不会回调 onFailure，onSuccess 业务回调
                    return;
                }
                sendFailureCodeMsg(jsonObject.get("errorcode").getAsString(), jsonObject.get("msg").getAsString());
            }
        } catch (JsonSyntaxException e) {
            // Retries the body as a ResponseError; if that also fails, reports -800.
            ResponseError result;
            try {
                Gson gson = new Gson();
                JsonObject jsonObject = new JsonParser().parse(responseString).getAsJsonObject();
                result = gson.fromJson(jsonObject, ResponseError.class);
            } catch (Exception ex) {
                sendFailureWithCode(-800);
                return;
            }
            sendFailureCodeMsg(result.getErrorcode(), result.getMsg());
        } catch (Exception e) {
            sendFailureWithCode(-800);
        }
    }

    @Override
    public void onFailure(int statusCode, Headers headers, String responseString, Throwable throwable) {
        throwable.printStackTrace();
        // HTTP status errors keep their status code and message; SSL peer verification failures
        // give -901, anything else -900.
        if (throwable instanceof HttpResponseException) {
            HttpResponseException re = (HttpResponseException) throwable;
            onFailure(String.valueOf(re.getStatusCode()), re.getMessage());
        } else if (throwable instanceof SSLPeerUnverifiedException) {
            sendFailureWithCode(-901);
        } else {
            sendFailureWithCode(-900);
        }
    }

    public abstract void onSuccess(T bean);

    public abstract void onFailure(String errorCode, String errorMessage);

    private void sendSuccessWithResult(T result) {
        try {
            onSuccess(result);
        } catch (Exception e) {
            throw new OnSuccessException(e);
        }
    }

    private void sendFailureWithCode(int errorCode) {
        onFailure(String.valueOf(errorCode), APPResponseError.getCustomErrorMsg(errorCode));
    }

    private void sendFailureCodeMsg(String errorCode, String errorMsg) {
        onFailure(errorCode, errorMsg);
    }

    public static void setDecryptDelegate(APPResponseDecryptDelegate decrypt) {
        gDecryptDelegate = decrypt;
    }

    /**
     * Static setter that replaces the delegate for every handler.
     */
    public static void setReloginDelegate(APPResponseReloginDelegate relogin) {
        gReloginDelegate = relogin;
    }

    public interface APPResponseReloginDelegate {
        boolean startReLogin(String errorCode);
    }

    public interface APPResponseDecryptDelegate {
        /**
         * Receives the raw response and this handler's needDecrypt flag.
         */
        String getDecryptString(String cipher, boolean needDecrypt);
    }
}
