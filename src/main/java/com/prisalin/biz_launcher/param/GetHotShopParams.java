/*
 * Request parameters for hot shops. Both constructors pass the request code, and the map when
 * given, to LauncherBaseParams.
 */
package com.prisalin.biz_launcher.param;

import java.util.Map;

/**
 * 获取热门店铺
 *
 */
public class GetHotShopParams extends LauncherBaseParams{


    public GetHotShopParams(int requestWhat) {
        super(requestWhat);
    }

    public GetHotShopParams(int requestWhat, Map<String, Object> paramsMap) {
        super(requestWhat, paramsMap);
    }
}
