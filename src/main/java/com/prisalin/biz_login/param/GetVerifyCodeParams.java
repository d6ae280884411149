/*
 * Subclass of LoginBaseParams adding no fields; both constructors hand the method id and optional
 * map to the superclass.
 */
package com.prisalin.biz_login.param;

import java.util.Map;

public class GetVerifyCodeParams extends LoginBaseParams {
    public GetVerifyCodeParams(int methodId) {
        super(methodId);
    }

    public GetVerifyCodeParams(int methodId, Map<String, Object> params) {
        super(methodId, params);
    }
}
