package com.prisalin.biz_order.para;

import com.umeng.biz_res_com.params.BaseParams;

import java.util.Map;

/**
 * Order-module name for BaseParams; all behaviour is inherited.
 */
public class OrderBaseParams extends BaseParams {

    public OrderBaseParams(int requestWhat) {
        super(requestWhat);
    }

    public OrderBaseParams(int requestWhat, Map<String, Object> params) {
        super(requestWhat, params);
    }
}
