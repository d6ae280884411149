// Stand-in for Umeng's SDK (written for this project): the served com.umeng.umsdk builds fail the JVM's
// bytecode verifier under Robolectric, and analytics and push services are not rebuilt here.
package com.umeng.commonsdk;

import android.content.Context;

/** Umeng's common init: records nothing, sends nothing. */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    public static void setLogEnabled(boolean enabled) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
