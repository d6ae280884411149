/*
 * Holds the date and time patterns used across the order module, both as raw pattern strings and
 * as ready SimpleDateFormat instances built from them.
 */
package com.prisalin.biz_order.constant;

import java.text.SimpleDateFormat;

/**
 * 日期格式.
 *
 */

public interface DateFormatConstant {
    /**
     * 日期格式化格式
     */
    String Y_M_D_FORMAT = "yyyy-MM-dd";
    /**
     * Lowercase mm is minutes and ss is seconds, while HH below is the 24-hour hour.
     */
    String M_S_FORMAT = "mm:ss";
    String H_M_FORMAT = "HH:mm";
    String Y_M_D_H_M_S_FORMAT = "yyyy-MM-dd HH:mm:ss";
    SimpleDateFormat Y_M_D_SIMPLE_FORMAT = new SimpleDateFormat(Y_M_D_FORMAT);
    SimpleDateFormat Y_M_D_H_M_S_SIMPLE_FORMAT = new SimpleDateFormat(Y_M_D_H_M_S_FORMAT);
    SimpleDateFormat H_M_SIMPLE_FORMAT = new SimpleDateFormat(H_M_FORMAT);
    SimpleDateFormat M_S_SIMPLE_FORMAT = new SimpleDateFormat(M_S_FORMAT);
}
