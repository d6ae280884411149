package com.prisalin.commonsdk.param;

import com.umeng.biz_res_com.params.BaseParams;

import java.util.Map;

/**
 * Params for the push-token upload; all behaviour is inherited from BaseParams.
 */
public class TokenBaseParams extends BaseParams {

    public TokenBaseParams(int requestWhat) {
        super(requestWhat);
    }

    public TokenBaseParams(int requestWhat, Map<String, Object> params) {
        super(requestWhat, params);
    }
}
