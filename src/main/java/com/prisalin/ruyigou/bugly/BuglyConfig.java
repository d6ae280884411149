/*
 * Holds the app ID and key strings used to set up Bugly crash reporting.
 */
package com.prisalin.ruyigou.bugly;

/**
 * bugly相关配置
 */
public class BuglyConfig {
    public static final String APP_ID = "YOUR_BUGLY_APP_ID";
    public static final String APP_KEY = "YOUR_BUGLY_APP_KEY";
 }
