/*
 * Request parameters for editing an address; both constructors pass the code, and optionally a
 * parameter map, unchanged to BaseParams.
 */
package com.umeng.biz_mine.params;

import com.umeng.biz_res_com.params.BaseParams;

import java.util.Map;

public class EditeAddressParams extends BaseParams {
    public EditeAddressParams(int code) {
        super(code);
    }

    public EditeAddressParams(int code, Map<String, Object> params) {
        super(code, params);
    }
}
