/*
 * A PinduoduoBaseParams subtype whose two constructors hand the flag and optional map straight
 * upward.
 */
package com.prisalin.pinduoduo.param;

import java.util.Map;

/**
 * 今日流行商列表
 */
public class TodayFaddishParams extends PinduoduoBaseParams {
    public TodayFaddishParams(int flag) {
        super(flag);
    }

    public TodayFaddishParams(int flag, Map<String, Object> params) {
        super(flag, params);
    }
}
