// Stand-in for Umeng's SDK (written for this project): the served com.umeng.umsdk builds fail the JVM's
// bytecode verifier under Robolectric, and analytics and push services are not rebuilt here.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/** Told when a push notification is opened (PushAgent.open). */
public class UmengNotificationClickHandler {
    public void dealWithCustomAction(Context context, UMessage message) {
    }
}
