package com.example.func_http.base;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Response;

/**
 * What AsyncHttpClient calls on a request's handler. The client calls these on its own threads;
 * implementations hand the results on to the main thread.
 */
public interface ResponseHandlerInterface {

    /**
     * Called when the request is sent.
     */
    void sendStartMessage();

    /**
     * Called with the response of a request that reached the server; reads the body.
     */
    void sendResponseMessage(Response response) throws IOException;

    /**
     * Called when the request failed; statusCode is 0 and headers/responseBody are null when no
     * response arrived.
     */
    void sendFailureMessage(int statusCode, Headers headers, byte[] responseBody, Throwable error);

    /**
     * Called last, after success or failure.
     */
    void sendFinishMessage();
}
