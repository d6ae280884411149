/*
 * Opens deep links in other apps through an ACTION_VIEW intent started from the current activity.
 * A URL containing one of the registered schemes first gets a confirmation dialog, unless that
 * scheme is already recorded in YdX5WebView.ThirdAppUtils. Confirming records the scheme, so later
 * URLs with it launch directly. The caller's runnable is the fallback when no activity can handle
 * the URL.
 */
package com.prisalin.commonsdk.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.prisalin.commonsdk.h5.widget.YdX5WebView;

import java.util.ArrayList;
import java.util.List;

public class ThirdAppJumpUtil {

    /**
     * Checked in insertion order by substring, so the first registered scheme found anywhere in
     * the URL decides the app name shown.
     */
    public static final List<ThirdApp> THIRD_APPS = new ArrayList<>();

    static {
        THIRD_APPS.add(new ThirdApp("微信", "weixin://"));
        THIRD_APPS.add(new ThirdApp("淘宝", "taobao://"));
        THIRD_APPS.add(new ThirdApp("天猫", "tbopen://"));
        THIRD_APPS.add(new ThirdApp("京东", "openapp.jdmobile://"));
        THIRD_APPS.add(new ThirdApp("拼多多", "pinduoduo://"));
        THIRD_APPS.add(new ThirdApp("唯品会", "vipshop://"));
    }

    /**
     * 从url跳转到其他app
     *
     * @param intentUrl intentUrl
     */
    public static void handlerUrlScheme(final String intentUrl, final Runnable runnable) {
        // True means a dialog is showing and its buttons take over. Otherwise the URL is launched
        // here at once, and any launch failure, not just a missing handler, runs the fallback.
        if (!showConfirmJumpOtherAppDialog(intentUrl, runnable)) {
            try {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(intentUrl));
                AppManager.getAppManager().currentActivity().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                runnable.run();
            }
        }
    }

    /**
     * 弹出一个对话框说跳转到其他app
     *
     * @param intentUrl intentUrl
     */
    public static boolean showConfirmJumpOtherAppDialog(final String intentUrl, final Runnable runnable) {
        ThirdApp tthirdApp = null;
        for (ThirdApp thirdApp : THIRD_APPS) {
            // contains() rather than startsWith(), so a scheme appearing later in the URL also
            // matches.
            if (intentUrl.contains(thirdApp.scheme)) {
                tthirdApp = thirdApp;
                break;
            }
        }
        if (tthirdApp == null) {
            return false;
        }
        // For an already-approved scheme, false lets the caller launch without asking.
        if (YdX5WebView.ThirdAppUtils.contains(tthirdApp.scheme)) {
            return false;
        }

        final ThirdApp finalTthirdApp = tthirdApp;
        Activity activity = AppManager.getAppManager().currentActivity();
        try {
            DialogUtils.createDialog(activity, "跳转三方app", "真香集想要打开" + tthirdApp.name, "打开", "取消", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The scheme is recorded before launching, so the approval sticks even if the
                    // launch then fails.
                    YdX5WebView.ThirdAppUtils.getInstance().addThirdApp(finalTthirdApp.scheme);
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(Uri.parse(intentUrl));
                        view.getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // Only a missing handler runs the fallback; other exceptions propagate
                        // from the click.
                        runnable.run();
                    }
                }
            }, new View.OnClickListener() {
                // Cancelling neither records the scheme nor launches, so the next matching URL
                // asks again.
                @Override
                public void onClick(View view) {

                }
            }).show();
        } catch (Exception e) {
            e.printStackTrace();
            // If the dialog cannot be built or shown, false makes handlerUrlScheme launch directly
            // instead.
            return false;
        }
        return true;
    }

    /**
     * Pairs an app's display name with the scheme string searched for in URLs.
     */
    public static final class ThirdApp {

        String name;
        String scheme;

        public ThirdApp(String name, String scheme) {
            this.name = name;
            this.scheme = scheme;
        }
    }
}
