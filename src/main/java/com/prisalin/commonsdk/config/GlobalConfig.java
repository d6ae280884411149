/*
 * Holds the directory path for downloaded install packages in one eagerly created instance;
 * sdapkPath stays null until init runs. init prefers the app's external "apk" files directory and
 * falls back to an "apk" folder under internal storage when the external one is unavailable.
 */
package com.prisalin.commonsdk.config;

import android.content.Context;

import com.prisalin.commonsdk.utils.FileManager;

import java.io.File;

/**
 * 全局目录配置，在取得存储权限后 init 一次
 */
public class GlobalConfig {

    private static GlobalConfig instance = new GlobalConfig();

    /**
     * 下载的安装包存放目录
     */
    public String sdapkPath;

    private GlobalConfig() {
    }

    public static GlobalConfig getInstance() {
        return instance;
    }

    /**
     * 建好应用在sd卡上的目录
     */
    public static void init(Context context) {
        File dir = context.getExternalFilesDir("apk");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "apk");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Ends with the separator so callers can append a file name directly.
        instance.sdapkPath = dir.getAbsolutePath() + FileManager.fileSeparator;
    }
}
