/*
 * Request parameters for deleting an address; both constructors pass the code, and optionally a
 * parameter map, unchanged to BaseParams.
 */
package com.umeng.biz_mine.params;

import com.umeng.biz_res_com.params.BaseParams;

import java.util.Map;

public class DeleteAddressParams extends BaseParams {
    public DeleteAddressParams(int code) {
        super(code);
    }

    public DeleteAddressParams(int code, Map<String, Object> params) {
        super(code, params);
    }
}
