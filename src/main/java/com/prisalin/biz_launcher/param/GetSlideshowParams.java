/*
 * Request parameters for slideshow images. Both constructors pass the request code, and the map
 * when given, to LauncherBaseParams.
 */
package com.prisalin.biz_launcher.param;

import java.util.Map;

/**
 * 获取轮播图
 *
 */
public class GetSlideshowParams extends LauncherBaseParams{

    public GetSlideshowParams(int requestWhat) {
        super(requestWhat);
    }

    public GetSlideshowParams(int requestWhat, Map<String, Object> paramsMap) {
        super(requestWhat, paramsMap);
    }
}
