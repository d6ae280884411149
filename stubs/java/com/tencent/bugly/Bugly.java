// Stand-in for Tencent Bugly (crash reports and hotfix patches), written for this project: the
// served SDK reports to Bugly's own servers, a service that is not rebuilt here. Tinker itself is
// the real library.
package com.tencent.bugly;

import android.content.Context;

/** Nothing is reported and no patch is ever offered. */
public class Bugly {
    public static void init(Context context, String appId, boolean debug) {
    }

    public static void setAppChannel(Context context, String channel) {
    }

    public static void setIsDevelopmentDevice(Context context, boolean development) {
    }
}
