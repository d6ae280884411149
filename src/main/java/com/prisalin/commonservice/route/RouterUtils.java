/*
 * Static helpers that wrap ARouter: each builds a postcard from a path, optionally with a group,
 * or from a Uri. Some overloads add a Bundle or transition animations, then navigate plainly, with
 * a context and callback, or for a result. Every overload that takes a callback replaces null with
 * MyCallback, which only logs routes that cannot be found. getFragment returns the object a
 * fragment route resolves to.
 */
package com.prisalin.commonservice.route;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prisalin.commonsdk.utils.LogUtils;

public class RouterUtils {
    private static final String TAG = RouterUtils.class.getSimpleName();

    /**
     * Default navigation callback; it reacts only to onLost by logging, and ignores found, arrival
     * and interrupt events.
     */
    static class MyCallback implements NavigationCallback {
        @Override
        public void onFound(Postcard postcard) {
        }

        @Override
        public void onLost(Postcard postcard) {
            LogUtils.e(TAG + ": 找不到目标页面");
        }

        @Override
        public void onArrival(Postcard postcard) {
        }

        @Override
        public void onInterrupt(Postcard postcard) {
        }
    }

    public static void startActivity(String url) {
        ARouter.getInstance().build(url).navigation();
    }

    /**
     * Null is replaced with MyCallback so a missing route is still logged instead of going
     * unreported.
     */
    public static void startActivity(Context context, String url, NavigationCallback callback) {
        if (callback == null) {
            callback = new MyCallback();
        }
        ARouter.getInstance().build(url).navigation(context, callback);
    }

    /**
     * The tag is passed as the group argument of build(path, group), replacing the group ARouter
     * would take from the first path segment.
     */
    public static void startActivity(String url, String tag) {
        ARouter.getInstance().build(url, tag).navigation();
    }

    public static void startActivity(Context context, String url, String tag, NavigationCallback callback) {
        if (callback == null) {
            callback = new MyCallback();
        }
        ARouter.getInstance().build(url, tag).navigation(context, callback);
    }

    public static void startActivity(Uri uri) {
        ARouter.getInstance().build(uri).navigation();
    }

    public static void startActivity(Context context, Uri uri, NavigationCallback callback) {
        if (callback == null) {
            callback = new MyCallback();
        }
        ARouter.getInstance().build(uri).navigation(context, callback);
    }

    /**
     * Passing the activity and requestCode starts the target for a result, which comes back to
     * that activity's onActivityResult.
     */
    public static void startActivityForResult(String url, String tag, Activity activity, int requestCode) {
        ARouter.getInstance().build(url, tag).navigation(activity, requestCode);
    }

    public static void startActivityForResult(String url, String tag, Activity activity, int requestCode, NavigationCallback callback) {
        if (callback == null) {
            callback = new MyCallback();
        }
        ARouter.getInstance().build(url, tag).navigation(activity, requestCode, callback);
    }

    public static void startActivityForResult(String url, Activity activity, int requestCode) {
        ARouter.getInstance().build(url).navigation(activity, requestCode);
    }

    /**
     * The bundle is added to the postcard's extras with with() before navigation.
     */
    public static void startActivityForResult(String url, Activity activity, Bundle bundle, int requestCode) {
        ARouter.getInstance().build(url).with(bundle).navigation(activity, requestCode);
    }

    public static void startActivityForResult(String url, Activity activity, int requestCode, NavigationCallback callback) {
        if (callback == null) {
            callback = new MyCallback();
        }
        ARouter.getInstance().build(url).navigation(activity, requestCode, callback);
    }

    public static void startActivity(String url, Bundle bundle) {
        ARouter.getInstance().build(url).with(bundle).navigation();
    }

    public static void startActivity(Context context, String url, Bundle bundle, NavigationCallback callback) {
        if (callback == null) {
            callback = new MyCallback();
        }
        ARouter.getInstance().build(url).with(bundle).navigation(context, callback);
    }

    /**
     * ARouter applies these animations only when the context is an Activity.
     */
    public static void startActivity(Context context, String url, int enterAnim, int exitAnim) {
        ARouter.getInstance().build(url).withTransition(enterAnim, exitAnim).navigation(context);
    }

    public static void startActivity(Context context, String url, int enterAnim, int exitAnim, NavigationCallback callback) {
        if (callback == null) {
            callback = new MyCallback();
        }
        ARouter.getInstance().build(url).withTransition(enterAnim, exitAnim).navigation(context, callback);
    }

    /**
     * A fragment route yields a new Fragment instance; a null result passes the cast as null,
     * while any other object type throws ClassCastException.
     */
    public static Fragment getFragment(String url) {
        return (Fragment) ARouter.getInstance().build(url).navigation();
    }
}
