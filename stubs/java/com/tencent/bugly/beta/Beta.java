// Stand-in for Tencent Bugly (crash reports and hotfix patches), written for this project: the
// served SDK reports to Bugly's own servers, a service that is not rebuilt here. Tinker itself is
// the real library.
package com.tencent.bugly.beta;

import com.tencent.bugly.beta.interfaces.BetaPatchListener;

/** Hotfix settings; with no patch server the listener is never called. */
public class Beta {
    public static boolean enableHotfix;
    public static boolean canAutoDownloadPatch;
    public static boolean canAutoPatch;
    public static boolean canNotifyUserRestart;
    public static BetaPatchListener betaPatchListener;
    public static String strNotificationDownloading = "正在下载";

    /** Bugly installs Tinker's patch handling here; the real Tinker loader already ran. */
    public static void installTinker(Object applicationLike) {
    }
}
