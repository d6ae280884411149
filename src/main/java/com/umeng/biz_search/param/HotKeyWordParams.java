/*
 * Request parameters for the hot-keyword query, passing a flag and an optional parameter map
 * straight to BaseParams.
 */
package com.umeng.biz_search.param;

import com.umeng.biz_res_com.params.BaseParams;

import java.util.Map;

/**
 * @Description:热门关键字传参
 */
public class HotKeyWordParams extends BaseParams {
    public HotKeyWordParams(int mFlag) {
        super(mFlag);
    }

    public HotKeyWordParams(int mFlag, Map<String, Object> parameters) {
        super(mFlag, parameters);
    }
}
