// Stand-in for Umeng's SDK (written for this project): the served com.umeng.umsdk builds fail the JVM's
// bytecode verifier under Robolectric, and analytics and push services are not rebuilt here.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.entity.UMessage;

import java.util.UUID;

/**
 * Umeng push: no push server is reached. register() gives this install a device token of its own
 * (kept for the process) on the main thread, as the real SDK hands one back. A message arrives
 * only when the host or a test hands one to deliver(); open() is the user tapping its
 * notification.
 */
public class PushAgent {
    private static PushAgent instance;
    private Context context;
    private String deviceToken;
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler notificationClickHandler;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    public void setDisplayNotificationNumber(int number) {
    }

    public void setNotificaitonOnForeground(boolean show) {
    }

    public void register(final IUmengRegisterCallback callback) {
        if (deviceToken == null) {
            deviceToken = UUID.randomUUID().toString().replace("-", "");
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(deviceToken));
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    /** The token register() handed out, or null before the first register(). */
    public String getRegistrationId() {
        return deviceToken;
    }

    /** A notification message arrives: the message handler shows it (on the main thread). */
    public void deliver(final UMessage message) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (messageHandler != null) {
                messageHandler.dealWithNotificationMessage(context, message);
            }
        });
    }

    /** The user taps the message's notification: the click handler gets the custom action. */
    public void open(final UMessage message) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (notificationClickHandler != null) {
                notificationClickHandler.dealWithCustomAction(context, message);
            }
        });
    }
}
