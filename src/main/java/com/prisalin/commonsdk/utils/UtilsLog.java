/*
 * Logs only while isDebug is true, tagging each line with the calling class's simple name and
 * source line.
 */
package com.prisalin.commonsdk.utils;

import android.util.Log;

import com.prisalin.commonsdk.BuildConfig;

/**
 * 日志工具类，tag取调用处的类名和行号，只在debug包输出
 */
public class UtilsLog {

    public static boolean isDebug = BuildConfig.DEBUG;

    private static String getTag() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        // [0] getTag, [1] e/i, [2] the caller
        if (trace.length > 2) {
            StackTraceElement caller = trace[2];
            String className = caller.getClassName();
            className = className.substring(className.lastIndexOf('.') + 1);
            return className + "(" + caller.getLineNumber() + ")";
        }
        // Used when the stack is too short to name a caller.
        return "UtilsLog";
    }

    public static void e(Object msg) {
        if (isDebug) {
            Log.e(getTag(), String.valueOf(msg));
        }
    }

    public static void e(String msg, Throwable tr) {
        if (isDebug) {
            Log.e(getTag(), msg, tr);
        }
    }

    public static void i(Object msg) {
        if (isDebug) {
            Log.i(getTag(), String.valueOf(msg));
        }
    }
}
