/*
 * Callback interface with one method that receives a MessageModel for each observer.
 */
package com.prisalin.commonsdk.base;

import com.prisalin.commonsdk.entitiy.MessageModel;

/**
 * 观察者推送内部接口
 */
public interface PushObserverListener {
    void onReceverMessage(MessageModel message);
}
