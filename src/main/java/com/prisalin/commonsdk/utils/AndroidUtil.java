/*
 * Static helpers that read display metrics, window size and system settings from a given Context;
 * the private constructor prevents instantiation.
 */
package com.prisalin.commonsdk.utils;

import android.content.Context;
import android.graphics.Point;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * 屏幕尺寸、单位换算和设备信息
 */
public class AndroidUtil {

    private AndroidUtil() {
    }

    /**
     * dp转px
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest integer; for
        // example, 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * sp转px
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Uses the same rounding with scaledDensity, which follows the user's font size setting,
        // so results change when that setting does.
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * 屏幕宽高，x为宽，y为高
     */
    public static Point getScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        windowManager.getDefaultDisplay().getSize(point);
        return point;
    }

    /**
     * 设备标识(ANDROID_ID)，取不到时返回空串
     */
    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null from the settings provider is turned into an empty string, so callers never get
        // null.
        return androidId == null ? "" : androidId;
    }

    /**
     * 应用包名
     */
    public static String getApplicationId(Context context) {
        return context.getPackageName();
    }
}
