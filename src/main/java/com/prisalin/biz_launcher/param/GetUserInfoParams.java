/*
 * Request parameters for user info. Both constructors pass the request code, and the map when
 * given, to LauncherBaseParams.
 */
package com.prisalin.biz_launcher.param;

import java.util.Map;

/**
 * 个人中心获取个人信息
 *
 */
public class GetUserInfoParams extends LauncherBaseParams{

    public GetUserInfoParams(int requestWhat) {
        super(requestWhat);
    }

    public GetUserInfoParams(int requestWhat, Map<String, Object> paramsMap) {
        super(requestWhat, paramsMap);
    }
}
