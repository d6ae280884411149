/*
 * Subclass of LoginBaseParams with no fields; both constructors pass the method id and optional
 * map to the superclass.
 */
package com.prisalin.biz_login.param;

import java.util.Map;

public class VerifyCodeParams extends LoginBaseParams {
    public VerifyCodeParams(int methodId) {
        super(methodId);
    }

    public VerifyCodeParams(int methodId, Map<String, Object> params) {
        super(methodId, params);
    }
}
