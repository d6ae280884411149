/*
 * Subclass of LoginBaseParams with no state of its own; each constructor forwards the method id
 * and optional parameter map unchanged.
 */
package com.prisalin.biz_login.param;

import java.util.Map;

public class GetLoginSmsCodeRequestParams extends LoginBaseParams {
    public GetLoginSmsCodeRequestParams(int methodId) {
        super(methodId);
    }

    public GetLoginSmsCodeRequestParams(int methodId, Map<String, Object> params) {
        super(methodId, params);
    }
}
