/*
 * Request parameters for adding an address; both constructors hand the code, and optionally a
 * parameter map, straight to BaseParams.
 */
package com.umeng.biz_mine.params;

import com.umeng.biz_res_com.params.BaseParams;

import java.util.Map;

public class AddAddressParams extends BaseParams {
    public AddAddressParams(int code) {
        super(code);
    }

    public AddAddressParams(int code, Map<String, Object> params) {
        super(code, params);
    }
}
