/*
 * Returns the device model and OS release string straight from android.os.Build.
 */
package com.prisalin.commonsdk.utils;

import android.os.Build;

/**
 * 系统信息
 */
public class SystemUtils {

    /**
     * 手机型号
     */
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * 系统版本号，如 "10"
     */
    public static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }
}
