package com.prisalin.commonsdk;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.prisalin.commonsdk";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1020001;
  public static final String VERSION_NAME = "2.0.1";
  // Field from default config.
  public static final String versionName = "2.0.1";
  // Field from default config.
  public static final String user_login_data = "user_login_data";
  // Field from the external build config file.
  public static final String H5_IP = "https://www.shop-app.example/";
  // Field from the external build config file.
  public static final String ID = "com.prisalin.ruyigou";
  // Field from the external build config file.
  public static final String MAIN_IP = "https://api.shop-app.example/";
  // Field from the external build config file.
  public static final String NEW_H5_IP = "https://www.shop-app.example/";
  // Field from the external build config file.
  public static final String RESOURCE_IP = "https://res.shop-app.example/";
  // Field from the external build config file.
  public static final String APP_USER_INFO = "APP_USER_INFO";
}
