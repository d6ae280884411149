/*
 * Keeps one static, process-wide registry of PushObserverListener objects that callers add to,
 * remove from or iterate through getList. CopyOnWriteArrayList lets callers iterate while
 * listeners are added or removed, without a ConcurrentModificationException.
 */
package com.prisalin.commonsdk.base;

import java.util.concurrent.CopyOnWriteArrayList;

//观察者中心
public class PushOberver {
    private static CopyOnWriteArrayList<PushObserverListener> list = new CopyOnWriteArrayList<>();

    /**
     * Replaces the whole registry; listeners added before the swap remain only in the old list.
     */
    public static void setList(CopyOnWriteArrayList<PushObserverListener> list) {
        PushOberver.list = list;
    }

    private PushOberver() {
    }

    public static void add(PushObserverListener pushObserverListener) {
        list.add(pushObserverListener);
    }

    public static void remove(PushObserverListener pushObserverListener) {
        list.remove(pushObserverListener);
    }

    public static CopyOnWriteArrayList<PushObserverListener> getList() {
        return list;
    }
}
