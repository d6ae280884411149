/*
 * Exposes the system file separator and the external storage root path as constants, computed once
 * when the class loads.
 */
package com.prisalin.commonsdk.utils;

import android.os.Environment;

/**
 * File management class
 *
 */
public class FileManager {
    public static final String fileSeparator =System.getProperty("file.separator");
    public static final String SD_Rootpath = Environment.getExternalStorageDirectory().getAbsolutePath();
}
