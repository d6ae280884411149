/*
 * Turns an OkHttp response, received on one of the client's worker threads, into callbacks on the
 * main thread. Each send method posts one Runnable to a main-Looper Handler, so the callbacks run
 * in the same order the send methods were called. sendResponseMessage reads the body, then chooses
 * success or failure from the status code.
 */
package com.example.func_http.base;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Response;

/**
 * Handler receiving the raw response bytes. onStart, onSuccess/onFailure and onFinish run on the
 * main thread, in that order.
 */
public abstract class AsyncHttpResponseHandler implements ResponseHandlerInterface {

    /**
     * Bound to the main Looper whichever thread builds the handler, so every callback runs on the
     * UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AsyncHttpResponseHandler() {
    }

    public void onStart() {
    }

    public void onFinish() {
    }

    public abstract void onSuccess(int statusCode, Headers headers, byte[] responseBody);

    public abstract void onFailure(int statusCode, Headers headers, byte[] responseBody, Throwable error);

    @Override
    public void sendStartMessage() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                onStart();
            }
        });
    }

    @Override
    public void sendResponseMessage(Response response) throws IOException {
        int statusCode = response.code();
        Headers headers = response.headers();
        // The whole body is read here, on the caller's thread; if reading throws, the IOException
        // propagates before any success or failure message is posted.
        byte[] responseBody = response.body().bytes();
        // isSuccessful covers 2xx codes, e.g. a 404 goes to failure with an
        // HttpResponseException(404, reason) and the body bytes still passed along.
        if (response.isSuccessful()) {
            sendSuccessMessage(statusCode, headers, responseBody);
        } else {
            sendFailureMessage(statusCode, headers, responseBody, new HttpResponseException(statusCode, response.message()));
        }
    }

    private void sendSuccessMessage(final int statusCode, final Headers headers, final byte[] responseBody) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                onSuccess(statusCode, headers, responseBody);
            }
        });
    }

    @Override
    public void sendFailureMessage(final int statusCode, final Headers headers, final byte[] responseBody, final Throwable error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                onFailure(statusCode, headers, responseBody, error);
            }
        });
    }

    @Override
    public void sendFinishMessage() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                onFinish();
            }
        });
    }
}
