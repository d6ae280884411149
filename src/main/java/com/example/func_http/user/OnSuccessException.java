/*
 * Unchecked wrapper carrying an exception thrown from a response handler's onSuccess callback.
 */
package com.example.func_http.user;

public class OnSuccessException extends RuntimeException {

    private static final long serialVersionUID = -6710914363381659854L;

    public OnSuccessException(Throwable throwable) {
        super(throwable);
    }
}
