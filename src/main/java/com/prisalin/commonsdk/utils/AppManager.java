/*
 * Tracks activities in one static stack, with the most recently added on top; other code must call
 * addActivity and removeActivity to keep it in step. Lookups and finishing match by simple class
 * name and scan from the top down.
 */
package com.prisalin.commonsdk.utils;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/**
 * Activity栈管理：BaseActivity创建时入栈，销毁时出栈
 */
public class AppManager {

    private static Stack<Activity> activityStack = new Stack<>();
    private static AppManager instance;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加Activity到堆栈
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 从堆栈移除Activity(不finish)
     */
    public void removeActivity(Activity activity) {
        // Removing an activity that is not in the stack does nothing.
        activityStack.remove(activity);
    }

    /**
     * 当前Activity(栈顶)，栈为空时返回null
     */
    public Activity currentActivity() {
        if (activityStack.isEmpty()) {
            return null;
        }
        return activityStack.lastElement();
    }

    /**
     * 按类名(getSimpleName)找Activity，从栈顶往下找，找不到返回null
     */
    public Activity getActivityByName(String name) {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            // Simple-name matching cannot tell apart two classes with the same name in different
            // packages; the topmost match wins.
            if (activity.getClass().getSimpleName().equals(name)) {
                return activity;
            }
        }
        return null;
    }

    /**
     * finish掉指定类名的Activity以及它上面的所有Activity
     */
    public void finishActivityInRange(String name) {
        // Example: for stack [A, B, C, D] and name "B", index becomes 1, and the loop below
        // removes and finishes D, C and B, leaving A; an unknown name changes nothing.
        int index = -1;
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            if (activityStack.get(i).getClass().getSimpleName().equals(name)) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            return;
        }
        for (int i = activityStack.size() - 1; i >= index; i--) {
            // Removing from the top keeps lower indexes valid while the loop runs; activities that
            // are already finishing are only removed.
            Activity activity = activityStack.remove(i);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared after finishing, so later removeActivity calls find nothing to remove.
        activityStack.clear();
    }

    /**
     * 退出应用程序
     */
    public void AppExit(Context context) {
        try {
            finishAllActivity();
            // Runs after every activity has been asked to finish; the catch logs exceptions from
            // these calls instead of propagating them.
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
