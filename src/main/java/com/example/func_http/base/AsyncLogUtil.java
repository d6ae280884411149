/*
 * One static flag, true at start, gates Log.d and Log.e for the module; while
 * setLoggingEnabled(false) holds, d and e return without writing anything.
 */
package com.example.func_http.base;

import android.util.Log;

/**
 * Log output of the HTTP module; AsyncHttpClient.setLoggingEnabled switches it on and off.
 */
public class AsyncLogUtil {

    private static boolean loggingEnabled = true;

    private AsyncLogUtil() {
    }

    public static void setLoggingEnabled(boolean enabled) {
        loggingEnabled = enabled;
    }

    public static void d(String tag, String msg) {
        if (loggingEnabled) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg, Throwable throwable) {
        if (loggingEnabled) {
            Log.e(tag, msg, throwable);
        }
    }
}
