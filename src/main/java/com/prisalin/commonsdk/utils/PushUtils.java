/*
 * Passes a MessageModel from any thread to a Handler on the main looper. The Handler casts each
 * message's obj back and calls onReceverMessage on every listener in PushOberver's list, in list
 * order.
 */
package com.prisalin.commonsdk.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.prisalin.commonsdk.base.PushOberver;
import com.prisalin.commonsdk.base.PushObserverListener;
import com.prisalin.commonsdk.entitiy.MessageModel;

import java.util.List;

/**
 * 将推送消息转到主线程分发给所有观察者
 */

public class PushUtils {

    public static void pushMessage(MessageModel messageModel) {
        Message message = Message.obtain();
        message.what = 100;
        message.obj = messageModel;
        handler.sendMessage(message);
    }

    private static Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void dispatchMessage(Message msg) {
            // The base dispatch runs first. Every message reaching this handler is treated as a
            // MessageModel, whatever its what value.
            super.dispatchMessage(msg);
            //此处收到消息
            MessageModel messageModel = (MessageModel) msg.obj;
            List<PushObserverListener> list = PushOberver.getList();
            for (PushObserverListener listener : list) {
                listener.onReceverMessage(messageModel);
            }


        }
    };
}
