// Stand-in for the JD Kepler SDK (KeplerApiManager), written for this project because no registry serves the
// SDK. The SDK is not rebuilt: nothing here talks to JD.
package com.kepler.jd.login;

import android.app.Application;
import android.content.Context;

import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

/**
 * SDK entry point. Initialisation always fails, and the JD app is never reachable, so opening a
 * page reports the "JD app not installed" status with the url, leaving the caller to show it
 * itself.
 */
public class KeplerApiManager {

    /** Status passed to OpenAppAction when the JD app cannot be opened. */
    public static final int STATUS_NOT_INSTALLED = 3;

    private static final KeplerApiManager WEB_VIEW_SERVICE = new KeplerApiManager();

    public static void asyncInitSdk(Application application, String appKey, String appSecret,
                                    AsyncInitListener listener) {
        if (listener != null) {
            listener.onFailure();
        }
    }

    public static KeplerApiManager getWebViewService() {
        return WEB_VIEW_SERVICE;
    }

    public KelperTask openAppWebViewPage(Context context, String url,
                                         KeplerAttachParameter parameter, OpenAppAction action) {
        KelperTask task = new KelperTask();
        if (action != null) {
            action.onStatus(STATUS_NOT_INSTALLED, url);
        }
        return task;
    }
}
