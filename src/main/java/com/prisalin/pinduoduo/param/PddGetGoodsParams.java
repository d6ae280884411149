/*
 * Both constructors pass the flag, and optionally a parameter map, straight to
 * PinduoduoBaseParams.
 */
package com.prisalin.pinduoduo.param;

import java.util.Map;

/**
 * 拼多多-商品搜索
 */
public class PddGetGoodsParams extends PinduoduoBaseParams {
    public PddGetGoodsParams(int flag) {
        super(flag);
    }

    public PddGetGoodsParams(int flag, Map<String, Object> params) {
        super(flag, params);
    }
}
