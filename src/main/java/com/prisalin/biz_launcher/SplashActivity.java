/*
 * Splash screen that runs the start-up checks and then hands off to the guide or the main screen.
 * initData first refreshes cached user info in the background when a login token is stored, then
 * asks for storage read and write permission. Once both are granted, a one-second timer checks for
 * a marker file on external storage. If the file is missing it is created and the guide opens;
 * otherwise the main screen opens with the launch extras forwarded. If permission is refused, the
 * user is sent to system settings or the screen closes. The toSetting flag links the settings
 * round trip to onResume.
 */
package com.prisalin.biz_launcher;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.example.func_http.user.YDRestClient;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.biz_res_com.bean.UserInfoExRes;
import com.umeng.biz_res_com.params.BaseParams;
import com.prisalin.biz_launcher.activity.MainActivity;
import com.prisalin.commonsdk.base.BaseActivity;
import com.prisalin.commonsdk.config.GlobalConfig;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.net.RuYiBaseResponseHandle;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.commonsdk.utils.AppManager;
import com.prisalin.commonsdk.utils.DialogUtils;
import com.prisalin.commonsdk.utils.LogUtils;
import com.prisalin.commonsdk.utils.SPController;
import com.prisalin.commonsdk.utils.StringUtils;
import com.prisalin.commonsdk.utils.ThreadPoolManager;
import com.prisalin.ruyigou.AppConfig;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

@Route(path = "/launcher/launcher_splash_activity")
public class SplashActivity extends BaseActivity {
    public static final String NAME_APP_VERSION = "name_app_version";

    private TextView tvAppVersion;
    private RelativeLayout rlayoutSplash;

    /**
     * The title-bar feature must be requested before super.onCreate, which sets the content view;
     * requesting it after content is set throws.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        //去掉应用标题栏
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }

    /**
     * Both storage permissions are requested together. Routing continues only when RxPermissions
     * reports all of them granted, or when hasPermission confirms both.
     */
    protected String[] needPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };


    @Override
    public int getLayoutId() {
        return R.layout.launcher_splash_activity;
    }

    @Override
    public void initView() {
        rlayoutSplash = findViewById(R.id.rlayoutSplash);
        tvAppVersion = findViewById(R.id.tvAppVersion);
        tvAppVersion.setOnClickListener((View v) -> {

        });
    }

    @Override
    public void initData() {
        isTokenInvalid();
        initPermissions();
    }

    /**
     * Set once the app-details settings page is opened. onResume then re-checks permissions, and a
     * second refusal after that round trip closes the screen instead of showing the dialog again.
     */
    boolean toSetting = false;

    @Override
    protected void onResume() {
        // Both inherited flags are cleared before super.onResume runs.
        callSuperResume = false;
        showClipBoardDialog = false;
        super.onResume();
        // Coming back from the settings page, the permission request is repeated so that a newly
        // granted permission continues the start-up flow.
        if (toSetting) {
            initPermissions();
        }
    }

    /**
     * Closes the splash screen one second after the call; the timer is not held in a field.
     */
    private void finishDelay() {
        Observable.timer(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        finish();
                    }
                });
    }

    /**
     * 将用户引导到系统设置页面
     */
    private void toPermissionSettingActivity() {
        // Offers two buttons: "open" launches this app's system details page, while "cancel"
        // closes the splash screen.
        DialogUtils.createDialog(activity, "申请文件读写权限"
                , "真香集需要获取文件读写权限，请进入【应用权限】>【存储】中允许真香集使用文件服务"
                , "打开"
                , "取消"
                , new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The package name comes from AppManager's current activity. If
                            // launching settings throws, a toast describes the manual path and the
                            // screen closes.
                            Activity currentActivity = AppManager.getAppManager().currentActivity();
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.parse("package:" + currentActivity.getPackageName()));
                            currentActivity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            toSetting = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showShort("文件权限未开启，请进入【设置】>【应用管理】>【应用列表】>【真香集】>【应用权限】>【存储】中允许真香集使用文件服务");
                            finish();
                        }
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                }).show();
    }

    /*获取Token,判断登录是否过期*/
    private void isTokenInvalid() {
        // An empty stored token skips the refresh entirely, so a logged-out launch makes no
        // network call.
        String token = SPController.getInstance().getValue(SpContants.id.USER_LOGIN_TOKEN, "");

        boolean isEmpty = StringUtils.isEmpty(token);
        if (!isEmpty) {
            BaseParams mApiParams = new BaseParams(0);
            // The headers are added to the shared async client, so they also accompany later
            // requests made through YDRestClient.
            YDRestClient.getAsyncHttpClient().addHeader("token", SPController.getInstance().getValue(SpContants.id.USER_LOGIN_TOKEN, ""));
            YDRestClient.getAsyncHttpClient().addHeader("appVersion", AppConfig.getAppVersionName());
            YDRestClient.getAsyncHttpClient().addHeader("innerVersion", AppConfig.getAppVersionCode()+"");
            YDRestClient.post(mApiParams, UrlConstant.HOME_GET_USERDETAIL, new RuYiBaseResponseHandle<UserInfoExRes>(UserInfoExRes.class) {
                @Override
                public void onSuccess(UserInfoExRes userInfoRes) {
                    String code = userInfoRes.getCode();
                    LogUtils.i("code: " + code);
                    // Code 8001 marks an invalid login: the cached user info is overwritten with
                    // an empty string. On the inherited success code, the returned data is stored
                    // as JSON. Any other code, and onFailure, leave the cache unchanged.
                    if ("8001".equals(code)) {
                        //登录状态无效时需清掉登录信息
                        SPController.getInstance().setValue(SpContants.id.APP_USER_INFO, "");
                    } else if (code.equals(successCode)) {
                        UserInfoExRes.UserInfoExResBean data = userInfoRes.getData();
                        if (data != null) {
                            SPController.getInstance().setValue(SpContants.id.APP_USER_INFO, new Gson().toJson(data));
                        }
                    }


                }

                @Override
                public void onFailure(String errorCode, String errorMsg) {

                }
            });
        }
    }

    /**
     * 判断文件是否存在，来决定进入引导页还是主页
     */
    private void goMainOrAdUi() {
        // Runs on a pool thread because it touches external storage.
        ThreadPoolManager.getInstance().addRunnable(new Runnable() {
            @Override
            public void run() {
                //1,找到sd卡 -->获取sd卡目录 Environment.getExternalStorageDirectory()
                File file = new File(Environment.getExternalStorageDirectory() + "/PrisaLin/splashinfos.txt");
                // The marker file records that the app has been launched before: missing means
                // first launch, so it is created and the guide opens. Creation failures are only
                // printed, so the guide still opens.
                if (!file.exists()) {//如果文件不存在，进引导页，否则进主页
                    //不存在，第一次进入，创建文件后进引导页
                    try {
                        File file1 = new File(Environment.getExternalStorageDirectory() + "/PrisaLin");
                        file1.mkdirs();
                        file.createNewFile();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    delayedStartActivity(true);
                } else {
                    // The main-screen path hops back to the UI thread before starting the
                    // activity.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            delayedStartActivity(false);
                        }
                    });

                }
            }
        });

    }

    /**
     * The result arrives as one Boolean for all needed permissions. When granted, any pending
     * route timer is cancelled and a new one-second timer is scheduled on the main thread,
     * followed by GlobalConfig.init. Cancelling first matters because this method runs from
     * initData and again from onResume after the settings trip, and without it two navigations
     * could be queued.
     */
    private void initPermissions() {

        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(needPermissions)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            disposeRoute();
                            routeDisposable = Observable.timer(1, TimeUnit.SECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe((Long aLong) -> {
                                        goMainOrAdUi();
                                    });
                            GlobalConfig.init(SplashActivity.this);
                        } else {
                            // Rechecks with the platform, because the request can report false
                            // while both permissions are in fact held; that case continues exactly
                            // like a grant.
                            if (hasPermission()) {
                                disposeRoute();
                                routeDisposable = Observable.timer(1, TimeUnit.SECONDS)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe((Long aLong) -> {
                                            goMainOrAdUi();
                                        });
                                GlobalConfig.init(SplashActivity.this);
                            } else {
                                // Rationale false after a refusal means the system will not show
                                // the prompt again, usually after "don't ask again". The user is
                                // then sent to settings, or, if they have already been there, the
                                // screen closes after a second. Rationale true means a plain
                                // refusal and also closes after a second.
                                boolean superRequest = activity.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                if (!superRequest) {
                                    if (toSetting) {
                                        toSetting = false;
                                        finishDelay();
                                        return;
                                    } else {
                                        toPermissionSettingActivity();
                                    }
                                } else {
                                    finishDelay();
                                }
                                // Shown after every refusal branch except the one returning from
                                // settings, which returns early.
                                Toast.makeText(SplashActivity.this, "应用需要读写文件权限才能正常使用", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    private boolean hasPermission() {
        // Below Android M, permissions are granted at install time, so the runtime check is
        // skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            boolean hasWritePerm = ContextCompat.checkSelfPermission(activity
                    , Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            boolean hasReadPerm = ContextCompat.checkSelfPermission(activity
                    , Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            return hasWritePerm && hasReadPerm;
        }
    }

    /**
     * true opens the guide for a first launch; false opens the main screen.
     */
    private void delayedStartActivity(boolean show) {
        if (show) {
            toGuideActivity();
        } else {
            toMainActivity();
        }
    }

    /**
     * Holds the delayed finish after starting the main screen, so onDestroy can cancel it.
     */
    private Disposable disposable;

    /**
     * Holds the pending one-second route timer started after permission is granted.
     */
    private Disposable routeDisposable;

    /**
     * Cancels only a timer that is still live; null or already-disposed timers are left alone.
     */
    private void disposeRoute() {
        if (routeDisposable != null && !routeDisposable.isDisposed()) {
            routeDisposable.dispose();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling both timers stops a destroyed splash from routing or calling finish later.
        disposeRoute();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    private void toMainActivity() {
        // Copies the five launch extras that may have been delivered to the splash screen into the
        // MainActivity intent; absent extras are forwarded as null.
        ArrayList<String> orderIDs = getIntent().getStringArrayListExtra("orderIDs");
        String searchID = getIntent().getStringExtra("searchId");
        String channel = getIntent().getStringExtra("channel");
        String relationID = getIntent().getStringExtra("relationId");
        String flagType = getIntent().getStringExtra("flagType");

        Bundle bundle = new Bundle();
        bundle.putStringArrayList("orderIDs", orderIDs);
        bundle.putString("searchId", searchID);
        bundle.putString("channel", channel);
        bundle.putString("relationId", relationID);
        bundle.putString("flagType", flagType);
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);

        //开启主页后短暂延时再结束启动页，避免闪屏
        disposable = Observable.timer(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        finish();
                    }
                });
    }

    /**
     * The guide path finishes immediately, unlike the main path, which waits one second.
     */
    private void toGuideActivity() {
        Intent welIntent = new Intent(this, GuideActivity.class);
        startActivity(welIntent);
        finish();
    }
}
