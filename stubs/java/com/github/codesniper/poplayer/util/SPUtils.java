// Stand-in for PopLayer (com.github.codesniper.poplayer, SPUtils), written for this project because no
// registry serves the library. Own code: only the members the app uses.
package com.github.codesniper.poplayer.util;

import android.content.Context;
import android.content.SharedPreferences;

/** Key-value storage in the library's own SharedPreferences file. */
public class SPUtils {
    private static final String FILE_NAME = "poplayer_sp";
    private static volatile SPUtils sInstance;

    private final SharedPreferences mPrefs;

    private SPUtils(Context context) {
        mPrefs = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance(Context context) {
        if (sInstance == null) {
            synchronized (SPUtils.class) {
                if (sInstance == null) {
                    sInstance = new SPUtils(context);
                }
            }
        }
        return sInstance;
    }

    /** The stored text, or "" when there is none. */
    public String getString(String key) {
        return mPrefs.getString(key, "");
    }

    public int getInt(String key, int defValue) {
        return mPrefs.getInt(key, defValue);
    }

    public void put(String key, String value) {
        mPrefs.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        mPrefs.edit().putInt(key, value).apply();
    }
}
