package com.umeng.biz_res_com.bean;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Common reply envelope {code, msg, data}; "2000" is the success code.
 */
public class ResponseBean<T> implements Serializable {

    private String code;

    private String msg;

    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean success() {
        return "2000".equals(code);
    }

    /**
     * data as text: a string value (for example a token) is returned as is, anything else as its
     * JSON; null when there is no data.
     */
    public String getRawData() {
        if (data == null) {
            return null;
        }
        if (data instanceof String) {
            return (String) data;
        }
        return new Gson().toJson(data);
    }
}
