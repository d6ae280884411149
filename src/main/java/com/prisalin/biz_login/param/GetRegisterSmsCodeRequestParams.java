/*
 * Subclass of LoginBaseParams that only forwards its constructor arguments, a method id and
 * optionally a parameter map, to the superclass.
 */
package com.prisalin.biz_login.param;

import java.util.Map;

public class GetRegisterSmsCodeRequestParams extends LoginBaseParams {
    public GetRegisterSmsCodeRequestParams(int methodId) {
        super(methodId);
    }

    public GetRegisterSmsCodeRequestParams(int methodId, Map<String, Object> params) {
        super(methodId, params);
    }
}
