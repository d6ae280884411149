/*
 * Parameter type that adds nothing of its own; both constructors pass their arguments unchanged to
 * OrderBaseParams.
 */
package com.prisalin.biz_order.para;

import java.util.Map;

public class PinduoduoOrderListRequest extends OrderBaseParams {
    public PinduoduoOrderListRequest(int methodType) {
        super(methodType);
    }

    public PinduoduoOrderListRequest(int methodType, Map<String, Object> mapdata) {
        super(methodType, mapdata);
    }
}
