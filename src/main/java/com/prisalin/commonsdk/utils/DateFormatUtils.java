/*
 * Reads the current time using the device's default locale and time zone.
 */
package com.prisalin.commonsdk.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 当前时间的格式化
 */
public class DateFormatUtils {

    /**
     * 按pattern格式化当前时间
     */
    public static String getCurrentDate(String pattern) {
        // Creates a new formatter on each call, because SimpleDateFormat instances must not be
        // shared across threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /**
     * 当前小时(24小时制)
     */
    public static int currentHour() {
        // The range is 0 to 23.
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    /**
     * 当前分钟
     */
    public static int currentMinute() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }
}
