/*
 * Parameter type with no state of its own; both constructors forward their arguments unchanged to
 * OrderBaseParams.
 */
package com.prisalin.biz_order.para;

import java.util.Map;

public class ShoppingCarOrderListRequest extends OrderBaseParams {
    public ShoppingCarOrderListRequest(int methodType) {
        super(methodType);
    }

    public ShoppingCarOrderListRequest(int methodType, Map<String, Object> mapdata) {
        super(methodType, mapdata);
    }
}
