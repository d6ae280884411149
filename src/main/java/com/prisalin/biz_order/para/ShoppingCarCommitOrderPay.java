/*
 * Parameter type built through OrderBaseParams that also lets the map be swapped after
 * construction.
 */
package com.prisalin.biz_order.para;

import java.util.Map;

public class ShoppingCarCommitOrderPay extends OrderBaseParams {

    public ShoppingCarCommitOrderPay(int methodType) {
        super(methodType);
    }

    public ShoppingCarCommitOrderPay(int methodType, Map<String, Object> mapdata) {
        super(methodType, mapdata);
    }

    /**
     * Stores the given map itself in the inherited mParams, replacing whatever the constructor
     * set.
     */
    public void setMapdata(Map<String, Object> mapData) {
        mParams = mapData;
    }
}
