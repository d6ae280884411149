/*
 * Logs to Logcat at info, debug and error level only while isDebug is true, and the one-argument
 * forms use the tag "LogUtils". isDebug starts as the build's DEBUG flag and is a public static
 * field, so other code can change it at runtime.
 */
package com.prisalin.commonsdk.utils;

import android.util.Log;

import com.prisalin.commonsdk.BuildConfig;

/**
 * 日志工具类，只在debug包输出
 */
public class LogUtils {

    private static final String TAG = "LogUtils";

    public static boolean isDebug = BuildConfig.DEBUG;

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (isDebug) {
            // String.valueOf turns a null message into the text "null".
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (isDebug) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
