/*
 * Both constructors pass their arguments straight to the matching BaseParams constructor: one
 * takes a request code only, the other also takes a parameter map.
 */
package com.prisalin.biz_launcher.param;

import com.umeng.biz_res_com.params.BaseParams;

import java.util.Map;

/**
 * Launcher-module name for BaseParams; all behaviour is inherited.
 */
public class LauncherBaseParams extends BaseParams {

    public LauncherBaseParams(int requestWhat) {
        super(requestWhat);
    }

    public LauncherBaseParams(int requestWhat, Map<String, Object> params) {
        super(requestWhat, params);
    }
}
