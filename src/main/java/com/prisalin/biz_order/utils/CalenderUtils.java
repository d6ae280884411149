/*
 * Declares no fields or methods, so there is nothing on it to call.
 */
package com.prisalin.biz_order.utils;

public class CalenderUtils {
}
