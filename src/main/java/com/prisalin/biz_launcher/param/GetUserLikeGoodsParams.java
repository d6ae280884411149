/*
 * Request parameters for liked-goods suggestions. Both constructors pass the request code, and the
 * map when given, to LauncherBaseParams.
 */
package com.prisalin.biz_launcher.param;

import java.util.Map;

/**
 * 获取猜你喜欢
 *
 */
public class GetUserLikeGoodsParams extends LauncherBaseParams{


    public GetUserLikeGoodsParams(int requestWhat) {
        super(requestWhat);
    }

    public GetUserLikeGoodsParams(int requestWhat, Map<String, Object> paramsMap) {
        super(requestWhat, paramsMap);
    }
}
