/*
 * Request parameters for the user-address goods query; both constructors pass the code, and
 * optionally a parameter map, unchanged to BaseParams.
 */
package com.umeng.biz_mine.params;

import com.umeng.biz_res_com.params.BaseParams;

import java.util.Map;

public class GetUserAddressGoodsParams extends BaseParams {
    public GetUserAddressGoodsParams(int code) {
        super(code);
    }

    public GetUserAddressGoodsParams(int code, Map<String, Object> params) {
        super(code, params);
    }
}
