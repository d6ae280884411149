/*
 * Subclass of LoginBaseParams that stores nothing itself; both constructors forward the method id
 * and optional parameter map upward.
 */
package com.prisalin.biz_login.param;

import java.util.Map;

public class RegisterUserRequestParams extends LoginBaseParams {
    public RegisterUserRequestParams(int methodId) {
        super(methodId);
    }

    public RegisterUserRequestParams(int methodId, Map<String, Object> params) {
        super(methodId, params);
    }
}
