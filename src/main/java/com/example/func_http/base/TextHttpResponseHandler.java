/*
 * Decodes the raw body bytes from AsyncHttpResponseHandler into a String and forwards it to the
 * text overloads of onSuccess and onFailure, still on the main thread.
 */
package com.example.func_http.base;

import java.nio.charset.Charset;

import okhttp3.Headers;

/**
 * Handler receiving the response body as text decoded with its charset (UTF-8 unless given).
 */
public abstract class TextHttpResponseHandler extends AsyncHttpResponseHandler {

    public static final String DEFAULT_CHARSET = "UTF-8";

    private String responseCharset = DEFAULT_CHARSET;

    public TextHttpResponseHandler() {
        this(DEFAULT_CHARSET);
    }

    public TextHttpResponseHandler(String encoding) {
        super();
        // The name is not checked here; Charset.forName resolves it at each decode.
        responseCharset = encoding;
    }

    public abstract void onSuccess(int statusCode, Headers headers, String responseString);

    public abstract void onFailure(int statusCode, Headers headers, String responseString, Throwable throwable);

    @Override
    public void onSuccess(int statusCode, Headers headers, byte[] responseBody) {
        onSuccess(statusCode, headers, getResponseString(responseBody, responseCharset));
    }

    @Override
    public void onFailure(int statusCode, Headers headers, byte[] responseBody, Throwable error) {
        // When no response arrived, statusCode is 0 and the bytes are null, so subclasses get a
        // null responseString together with the error.
        onFailure(statusCode, headers, getResponseString(responseBody, responseCharset), error);
    }

    /**
     * Null bytes (no response arrived) give a null string.
     */
    public static String getResponseString(byte[] bytes, String charset) {
        if (bytes == null) {
            return null;
        }
        return new String(bytes, Charset.forName(charset));
    }
}
