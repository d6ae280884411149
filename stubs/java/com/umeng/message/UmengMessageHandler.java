// Stand-in for Umeng's SDK (written for this project): the served com.umeng.umsdk builds fail the JVM's
// bytecode verifier under Robolectric, and analytics and push services are not rebuilt here.
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.umeng.message.entity.UMessage;

/** Receives push messages (PushAgent.deliver hands them in). */
public class UmengMessageHandler {
    public void dealWithCustomMessage(Context context, UMessage message) {
    }

    /** Shows the notification getNotification builds. */
    public void dealWithNotificationMessage(Context context, UMessage message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(message.hashCode(), getNotification(context, message));
    }

    /** The notification to show for a message: a plain one with its title and text. */
    public Notification getNotification(Context context, UMessage message) {
        return new Notification.Builder(context).setContentTitle(message.title).setContentText(message.text).build();
    }
}
