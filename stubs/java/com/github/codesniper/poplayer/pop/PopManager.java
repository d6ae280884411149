// Stand-in for PopLayer (com.github.codesniper.poplayer, PopManager), written for this project because no
// registry serves the library. Own code: only the members the app uses.
package com.github.codesniper.poplayer.pop;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A queue of pops per context (usually per activity): one pop shows at a time; pushToQueue adds a
 * pop whose id is not queued or showing yet, in priority order (smaller first, equal ones in
 * arrival order), and shows it if nothing is showing; onPopDimiss, called by the pop's owner when
 * it closes, shows the next one.
 */
public class PopManager {
    /** Id under which the app queues its goods clipboard-search pop. */
    private static final int GOODS_CLIP_SEARCH_POP_ID = 1000;

    private static final Map<Context, PopManager> sManagers = new WeakHashMap<>();

    private final List<Popi> mQueue = new ArrayList<>();
    private Popi mCurrent;

    private PopManager() {
    }

    /** Drops an activity's queue when the activity is destroyed. */
    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (sManagers) {
                    sManagers.remove(activity);
                }
            }
        });
    }

    public static PopManager getInstance(Context context) {
        synchronized (sManagers) {
            PopManager manager = sManagers.get(context);
            if (manager == null) {
                manager = new PopManager();
                sManagers.put(context, manager);
            }
            return manager;
        }
    }

    /**
     * Drops every queued goods clipboard-search pop; one that is the current pop is released and
     * the next pop shown.
     */
    public static void clearGoodsClipSearchDialog() {
        List<PopManager> managers;
        synchronized (sManagers) {
            managers = new ArrayList<>(sManagers.values());
        }
        for (PopManager manager : managers) {
            Iterator<Popi> it = manager.mQueue.iterator();
            while (it.hasNext()) {
                if (it.next().getPopId() == GOODS_CLIP_SEARCH_POP_ID) {
                    it.remove();
                }
            }
            if (manager.mCurrent != null && manager.mCurrent.getPopId() == GOODS_CLIP_SEARCH_POP_ID) {
                manager.onPopDimiss();
            }
        }
    }

    /** Adds popi unless a pop with its id is already queued or showing (a pop id names one pop). */
    public void pushToQueue(Popi popi) {
        if (mCurrent != null && mCurrent.getPopId() == popi.getPopId()) {
            return;
        }
        for (Popi queued : mQueue) {
            if (queued.getPopId() == popi.getPopId()) {
                return;
            }
        }
        int index = 0;
        while (index < mQueue.size() && mQueue.get(index).getPriority() <= popi.getPriority()) {
            index++;
        }
        mQueue.add(index, popi);
        if (mCurrent == null) {
            showNext();
        }
    }

    /** The current pop has closed: show the next one, if any. */
    public void onPopDimiss() {
        mCurrent = null;
        showNext();
    }

    private void showNext() {
        if (mQueue.isEmpty()) {
            return;
        }
        mCurrent = mQueue.remove(0);
        if (mCurrent.getLayerView() != null) {
            mCurrent.getLayerView().show();
        }
    }
}
