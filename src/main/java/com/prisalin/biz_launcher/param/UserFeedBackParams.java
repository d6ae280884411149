/*
 * Request parameters for submitting feedback. Both constructors pass the request code, and the map
 * when given, to LauncherBaseParams.
 */
package com.prisalin.biz_launcher.param;

import java.util.Map;

/**
 * 提交反馈
 *
 */
public class UserFeedBackParams extends LauncherBaseParams {


    public UserFeedBackParams(int requestWhat) {
        super(requestWhat);
    }

    public UserFeedBackParams(int requestWhat, Map<String, Object> paramsMap) {
        super(requestWhat, paramsMap);
    }
}
