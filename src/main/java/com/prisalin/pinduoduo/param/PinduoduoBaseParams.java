/*
 * Both constructors pass their arguments straight to BaseParams, so requestWhat and the map mean
 * exactly what they mean there.
 */
package com.prisalin.pinduoduo.param;

import com.umeng.biz_res_com.params.BaseParams;

import java.util.Map;

/**
 * Pinduoduo-module name for BaseParams; all behaviour is inherited.
 */
public class PinduoduoBaseParams extends BaseParams {

    public PinduoduoBaseParams(int requestWhat) {
        super(requestWhat);
    }

    public PinduoduoBaseParams(int requestWhat, Map<String, Object> params) {
        super(requestWhat, params);
    }
}
