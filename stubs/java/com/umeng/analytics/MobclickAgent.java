// Stand-in for Umeng's SDK (written for this project): the served com.umeng.umsdk builds fail the JVM's
// bytecode verifier under Robolectric, and analytics and push services are not rebuilt here.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

/** Umeng analytics: events are dropped. */
public class MobclickAgent {
    public static void setSessionContinueMillis(long millis) {
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> values) {
    }
}
