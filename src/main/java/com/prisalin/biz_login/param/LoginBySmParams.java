/*
 * Subclass of LoginBaseParams with no own state; constructors pass the method id and optional map
 * up unchanged.
 */
package com.prisalin.biz_login.param;

import java.util.Map;

public class LoginBySmParams extends LoginBaseParams {
    public LoginBySmParams(int methodId) {
        super(methodId);
    }

    public LoginBySmParams(int methodId, Map<String, Object> params) {
        super(methodId, params);
    }
}
