package com.prisalin.biz_login.param;

import com.umeng.biz_res_com.params.BaseParams;

import java.util.Map;

/**
 * Login-module name for BaseParams; all behaviour is inherited.
 */
public class LoginBaseParams extends BaseParams {

    public LoginBaseParams(int requestWhat) {
        super(requestWhat);
    }

    public LoginBaseParams(int requestWhat, Map<String, Object> params) {
        super(requestWhat, params);
    }
}
