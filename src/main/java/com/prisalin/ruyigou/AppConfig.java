/*
 * Supplies fixed build values (version name, version code and two debug flags) and works out the
 * distribution channel string. getChannel tries the Walle channel stored in the APK first. If that
 * is empty it reads the UMENG_CHANNEL manifest meta-data through getChanelValue, and if that is
 * also empty it uses a fixed fallback. It adds a "test" prefix last, and only when isDebug is
 * true. Nothing is cached, so every call reads the sources again.
 */
package com.prisalin.ruyigou;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.EmptyUtils;
import com.meituan.android.walle.WalleChannelReader;
import com.prisalin.commonsdk.utils.LogUtils;

/**
 * @desc: AppConfig app config
 */
public class AppConfig {

    /**
     * 获取app versionName
     */
    public static String getAppVersionName() {
        return "2.0.1";
    }

    /**
     * 获取app versionCode
     */
    public static int getAppVersionCode() {
        return 1020001;
    }

    /**
     * 是否为 debug
     */
    public static boolean isDebug() {
        // Both literals are the same, so the equals is true and this method returns false;
        // getChannel's prefix and the LeakCanary setup depend on it.
        return !"release".equals("release");
    }

    /**
     * 是否为外测正式
     */
    public static boolean isJustDevDebug() {
        // The two literals differ, so this returns false.
        return "release".equals("debug");
    }

    /**
     * 先获取 walle 设置的渠道, 若获取不到, 则获取 flavor 的渠道
     */
    public static String getChannel(Context context) {
        String chanel = "";
        chanel = WalleChannelReader.getChannel(context.getApplicationContext());
        LogUtils.e("Channel", "walle获取的渠道值为 " + chanel);

        // TextUtils.isEmpty treats null and "" alike, so either kind of Walle miss falls through
        // to the meta-data lookup.
        if (TextUtils.isEmpty(chanel)) {
            chanel = getChanelValue(context);
            LogUtils.e("Channel", "flavor获取的渠道值为 " + chanel);
        }

        // Catches the null that getChanelValue returns when there is no package manager, no
        // meta-data, no key or a lookup failure.
        if (EmptyUtils.isEmpty(chanel)) {
            chanel = "null_channel";
            LogUtils.e("Channel", "多方式获取到的渠道都为null 配置默认渠道" + chanel);
        }

        // The prefix is added after the fallback, so a debug build turns "huawei" into
        // "testhuawei" and the fallback into "testnull_channel".
        if (AppConfig.isDebug()) {
            chanel = "test" + chanel;
            LogUtils.e("Channel", "开发环境添加前缀渠道 " + chanel);
        }

        return chanel;
    }

    private static String getChanelValue(Context context) {
        String chanelValue = null;
        try {
            //packageManager
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                return null;
            }

            //applicationInfo
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo == null || applicationInfo.metaData == null) {
                return null;
            }
            // A missing key leaves the value null, so the empty check in getChannel
            // replaces it with the default channel.
            Object metaValue = applicationInfo.metaData.get("UMENG_CHANNEL");
            // Non-string meta-data is turned into text by concatenation; an integer value 123
            // becomes "123".
            chanelValue = metaValue == null ? null : "" + metaValue;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            LogUtils.e("Channel", e.getMessage());
        }
        return chanelValue;
    }
}
