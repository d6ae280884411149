/*
 * Subclass of LoginBaseParams that adds no state; both constructors pass the method id, and
 * optionally a parameter map, straight to the superclass.
 */
package com.prisalin.biz_login.param;

import java.util.Map;

public class CheckMobileNoRequestParams extends LoginBaseParams {
    public CheckMobileNoRequestParams(int methodId) {
        super(methodId);
    }

    public CheckMobileNoRequestParams(int methodId, Map<String, Object> params) {
        super(methodId, params);
    }
}
