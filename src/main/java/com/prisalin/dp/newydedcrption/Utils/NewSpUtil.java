/*
 * Stores and reads per-AppID key strings in the private "newkey" SharedPreferences file.
 * getTDESkey returns null when nothing is stored, and setTDESkey's synchronous commit reports
 * whether the write succeeded.
 */
package com.prisalin.dp.newydedcrption.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class NewSpUtil {
    /**
     * 获取除公钥外的密钥的键值对
     * @param pContext
     * @param pAppID
     * @return
     */

    public static String getTDESkey(Context pContext, String pAppID) {

        SharedPreferences sharedPreferences = pContext.getSharedPreferences("newkey",Context.MODE_PRIVATE);
        return sharedPreferences.getString(pAppID, null);
    }

    public static boolean setTDESkey(Context pContext, String pAppID, String pTDESkey) {
        SharedPreferences sharedPreferences = pContext.getSharedPreferences("newkey",Context.MODE_PRIVATE);

        return sharedPreferences.edit().putString(pAppID, pTDESkey).commit();
    }
}
