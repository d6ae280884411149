package com.example.func_http.user;

/**
 * Error envelope of a user-module response: {"errorcode": "...", "msg": "..."}.
 */
public class ResponseError {

    private String errorcode;
    private String msg;

    public String getErrorcode() {
        return errorcode;
    }

    public String getMsg() {
        return msg;
    }
}
