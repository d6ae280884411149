package com.example.func_http.base;

import java.io.IOException;

/**
 * Reports a response whose HTTP status is not 2xx; the message is the status line's reason.
 */
public class HttpResponseException extends IOException {

    private static final long serialVersionUID = -7186627969477257933L;

    private final int statusCode;

    public HttpResponseException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
