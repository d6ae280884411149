/*
 * Runs as the application body inside Tinker's application-like wrapper. onBaseContextAttached
 * installs MultiDex and Tinker first. onCreate then sets up Bugly hot-fix, preferences, ARouter
 * (main process only), the commonsdk ApplicationDelegate, activity lifecycle hooks, the X5 web
 * core, image loading, the event bus and the loading-view adapter. Static fields hold the
 * instance, the main thread id and a main-thread Handler once onCreate has set them. A lifecycle
 * callback injects ARouter fields and wires a shared toolbar on each activity's first start, using
 * an intent extra as a once-only flag.
 */
package com.prisalin.ruyigou;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.billy.android.loading.Gloading;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.squareup.leakcanary.LeakCanary;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.interfaces.BetaPatchListener;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.tinker.entry.DefaultApplicationLike;
import com.prisalin.commonsdk.ApplicationDelegate;
import com.prisalin.commonsdk.image_loader.GlideImageLoaderStrategy;
import com.prisalin.commonsdk.image_loader.ImageLoader;
import com.prisalin.commonsdk.utils.LogUtils;
import com.prisalin.commonsdk.utils.SPController;
import com.prisalin.commonsdk.widget.GlobalAdapter;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Locale;

/**
 * @desc: BaseApplicationLike app return
 */
public class BaseApplicationLike extends DefaultApplicationLike {
    protected static Context context;

    //友盟 appkey
    public static final String appKey = "YOUR_UMENG_APP_KEY";
    //友盟 keySecret
    public static final String keySecret = "YOUR_UMENG_KEY_SECRET";

    /**
     * Created in onCreate; onTerminate calls it, so it must not run before onCreate.
     */
    private ApplicationDelegate applicationDelegate;

    public BaseApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    private static Handler mMainThreadHandler;
    /**
     * Stays -1 until onCreate records the id of the thread running it.
     */
    private static int mMainThreadId = -1;//主线程id

    public static int getMainThreadId() {
        return mMainThreadId;
    }

    public static Handler getMainThreadHandler() {
        return mMainThreadHandler;
    }

    /**
     * Returns null until onCreate assigns YUN_DA_APPLICATION, which happens after the delegate and
     * ARouter setup.
     */
    public static BaseApplicationLike getInstance() {
        return YUN_DA_APPLICATION;
    }

    public static BaseApplicationLike YUN_DA_APPLICATION;

    public static final String PROJECT_NAME = "yundabmapp";

    public static final String TAG = "Activity";

    /**
     * Goes through Utils.getApp() instead of the static context field.
     */
    public static Context getContext() {
        return Utils.getApp();
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        // MultiDex is installed here, ahead of Tinker, so that classes in secondary dex files can
        // be loaded before onCreate runs any of them.
        MultiDex.install(base);
        Beta.installTinker(this);
    }

    /**
     * bugly 热更新
     */
    private void initBugly(Context mContext) {
        // The Beta flags and the listener are assigned before Bugly.init is called at the end of
        // this method.
        Beta.enableHotfix = true;
        Beta.canAutoDownloadPatch = true;

        /**
         * true表示补丁下载成功后自动应用
         * false表示用户需要手动点击实现应用，应用补丁的接口【applyDownloadedPatch()】
         */
        Beta.canAutoPatch = true;

        Beta.canNotifyUserRestart = false;//是否提示用户重启

        Beta.betaPatchListener = new BetaPatchListener() {
            final static String TAG = "bugly_hotfix";

            @Override
            public void onPatchReceived(String patchFile) {
                //补丁下载地址
                LogUtils.e(TAG, "onPatchReceived: 补丁下载地址" + patchFile);
            }

            @Override
            public void onDownloadReceived(long savedLength, long totalLength) {
                // The percentage uses long arithmetic. For example, 512 of 2048 bytes gives
                // 512*100/2048 = 25 and logs "... 25%". A zero total logs 0 instead of dividing by
                // zero.
                LogUtils.e(TAG, "onDownloadReceived: 补丁下载地址" + String.format(Locale.getDefault(),
                        "%s %d%%",
                        Beta.strNotificationDownloading,
                        (int) (totalLength != 0 ? savedLength * 100 / totalLength : 0)));
            }

            @Override
            public void onDownloadSuccess(String patchFilePath) {
                LogUtils.e(TAG, "onDownloadSuccess: 补丁下载成功");
            }

            @Override
            public void onDownloadFailure(String msg) {
                LogUtils.e(TAG, "onDownloadFailure: 补丁下载失败");
            }

            @Override
            public void onApplySuccess(String msg) {
                LogUtils.e(TAG, "onApplySuccess: 补丁应用成功");
            }

            @Override
            public void onApplyFailure(String msg) {
                LogUtils.e(TAG, "onApplyFailure: 补丁应用失败");
            }

            @Override
            public void onPatchRollback() {
                LogUtils.e(TAG, "onPatchRollback: 补丁应用失败");
            }
        };
        Bugly.init(getApplication(), "YOUR_BUGLY_APP_ID", AppConfig.isDebug());
        // The channel comes from AppConfig.getChannel, so debug builds report it with the "test"
        // prefix.
        Bugly.setAppChannel(getApplication(), AppConfig.getChannel(mContext));
        Bugly.setIsDevelopmentDevice(getApplication(), AppConfig.isDebug());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Bugly setup runs first, ahead of the rest of the startup work.
        initBugly(getApplication());

        // Times SPController initialisation and logs the elapsed milliseconds.
        long startTime = System.currentTimeMillis();
        SPController.getInstance().init(getApplication());
        long endTime = System.currentTimeMillis();
        LogUtils.e("SPController耗时" + (endTime - startTime));
        // ARouter is initialised only in the main process, and the lifecycle callback injects only
        // there for the same reason.
        if (isAppMainProcess()) {
            initArouter();
        }
        applicationDelegate = new ApplicationDelegate(getApplication());
        applicationDelegate.attachBaseContext(getApplication());
        // The instance is published only after the delegate exists, so code reached earlier in
        // onCreate gets null from getInstance.
        YUN_DA_APPLICATION = this;
        //注册activity生命周期callback
        registActivityCallBack();
        applicationDelegate.onCreate(getApplication());
        // onCreate runs on the main thread, so this id is the main thread's id, and the Handler
        // built with no Looper argument binds to that thread's Looper.
        mMainThreadId = android.os.Process.myTid();
        mMainThreadHandler = new Handler();
        //腾讯x5内核
        initX5Core();
        // Despite its name, delayInit runs synchronously here.
        delayInit();
        Gloading.initDefault(new GlobalAdapter());
        // LeakCanary is installed only when AppConfig.isDebug returns true.
        if (AppConfig.isDebug()) {
            LeakCanary.install(getApplication());
        }
    }

    private void delayInit() {
        ImageLoader.init(new GlideImageLoaderStrategy());
        initLiveEeventBus();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        applicationDelegate.onTerminate(getApplication());
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    /**
     * Clears Glide's memory cache only when called on the main thread; on any other thread it does
     * nothing, and any exception is printed and swallowed.
     */
    public void clearImageMemoryCache(Context context) {
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(context).clearMemory();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 注册activity生命周期callback
     */
    private void registActivityCallBack() {
        getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                LogUtils.e("Activity", "onActivityCreated" + activity.getClass().getSimpleName());
                if (isAppMainProcess()) {
                    ARouter.getInstance().inject(activity);
                }
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                // Called on every start, but the intent flag makes the toolbar setup run only on
                // the first start.
                addGloableTitleBar(activity);
                LogUtils.e("Activity", "onActivityStarted" + activity.getClass().getSimpleName());
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                LogUtils.e("Activity", "onActivityResumed" + activity.getClass().getSimpleName());

            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                LogUtils.e("Activity", "onActivityPaused" + activity.getClass().getSimpleName());

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                LogUtils.e("Activity", "onActivityStopped" + activity.getClass().getSimpleName());

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                // Removes the once-only flag that addGloableTitleBar stored in this activity's
                // Intent.
                activity.getIntent().removeExtra("isInitToolbar");
                LogUtils.e("Activity", "onActivityDestroyed" + activity.getClass().getSimpleName());
            }

        });
    }


    /**
     * 添加全局toolbar
     */
    private void addGloableTitleBar(Activity activity) {
        // The flag is set before any view lookup, so an activity without toolbar views is still
        // marked and not searched again.
        if (!activity.getIntent().getBooleanExtra("isInitToolbar", false)) {
            activity.getIntent().putExtra("isInitToolbar", true);
            if (activity.findViewById(com.prisalin.commonsdk.R.id.toolbar) != null) {
                // AppCompat activities get the support action bar. Other activities get the
                // framework Toolbar only on API 21 or later; below that they skip the action bar
                // but still get title and back handling.
                if (activity instanceof AppCompatActivity) {
                    ((AppCompatActivity) activity).setSupportActionBar((Toolbar) activity.findViewById(com.prisalin.commonsdk.R.id.toolbar));
//                    隐藏title
                    ((AppCompatActivity) activity).getSupportActionBar().setDisplayShowTitleEnabled(false);
                } else if (android.os.Build.VERSION.SDK_INT >= 21) {
                    activity.setActionBar((android.widget.Toolbar) activity.findViewById(com.prisalin.commonsdk.R.id.toolbar));
//                    隐藏title
                    activity.getActionBar().setDisplayShowTitleEnabled(false);
                }

            }
//            拿到activity中的具体控件
            if (activity.findViewById(com.prisalin.commonsdk.R.id.toolbar_title) != null) {
                TextView textView = activity.findViewById(com.prisalin.commonsdk.R.id.toolbar_title);
                // Shows the activity's own title, from its label or from setTitle.
                textView.setText(activity.getTitle());
            }
            if (activity.findViewById(com.prisalin.commonsdk.R.id.toolbar_back) != null) {
                // The back view delegates to onBackPressed, so each activity's own back handling
                // still applies.
                activity.findViewById(com.prisalin.commonsdk.R.id.toolbar_back).setOnClickListener((v) -> {
                    activity.onBackPressed();
                });
            }
        }
    }


    /**
     * 初始化腾讯X5内核
     */
    private void initX5Core() {
        try {
            QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
                @Override
                public void onViewInitFinished(boolean arg0) {
                    //x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
                    if (arg0) {
                        LogUtils.e("腾讯X5", "腾讯X5初始化成功");
                    } else {
                        LogUtils.e("腾讯X5", "腾讯X5初始化失败");
                    }
                }

                @Override
                public void onCoreInitFinished() {
                }
            };
            //x5内核初始化接口
            QbSdk.initX5Environment(getApplication(), cb);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 初始化liveevenbus
     */
    private void initLiveEeventBus() {
        LiveEventBus
                .config()
                .setContext(getApplication())
                .lifecycleObserverAlwaysActive(true);
    }

    private void initArouter() {
        long startTime = System.currentTimeMillis();
        ARouter.init(getApplication());
        long endTime = System.currentTimeMillis();
        LogUtils.e("initArouter耗时" + (endTime - startTime));
    }

    /**
     * 判断当前的进程是不是主进程
     */
    public boolean isAppMainProcess() {
        try {
            int pid = android.os.Process.myPid();

            String process = getAppNameByPID(getApplication(), pid);
            if (TextUtils.isEmpty(process)) {
                return true;
            } else if ("com.prisalin.ruyigou".equalsIgnoreCase(process)) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * Scans the running app processes for a matching pid and returns "" when none matches; any
     * exception thrown here is caught by isAppMainProcess.
     */
    public String getAppNameByPID(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : am.getRunningAppProcesses()) {
            if (processInfo.pid == pid) {
                return processInfo.processName;
            }
        }
        return "";
    }

    /**
     * Reads the first line of /proc/<pid>/cmdline (pid 1234 reads /proc/1234/cmdline) and trims
     * it. It returns null on any Throwable, and the finally block closes the reader whether or not
     * the read succeeded.
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

}
