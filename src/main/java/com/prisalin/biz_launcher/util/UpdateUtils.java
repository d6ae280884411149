/*
 * Asks the server whether a newer app build exists and, if so, queues an update dialog that
 * downloads the APK to a cache folder and launches the system installer. Both checkVersion
 * overloads send the same version code and channel parameters. The callback overload reports the
 * outcome to its caller and honours a version the user chose to skip, while the other shows
 * toasts, blocks overlapping requests and offers any available update. showDialog builds the
 * dialog and a listener whose download and cancel flags are shared across the download callbacks,
 * and installApk turns the finished file into an install intent.
 */
package com.prisalin.biz_launcher.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.example.func_http.base.AsyncHttpClient;
import com.example.func_http.user.YDRestClient;
import com.github.codesniper.poplayer.PopLayerView;
import com.github.codesniper.poplayer.config.LayerConfig;
import com.github.codesniper.poplayer.pop.PopManager;
import com.github.codesniper.poplayer.pop.PopType;
import com.github.codesniper.poplayer.pop.Popi;
import com.meituan.android.walle.WalleChannelReader;
import com.prisalin.biz_launcher.versionupdate.CustomResult;
import com.prisalin.biz_launcher.versionupdate.CustomUpdateEntity;
import com.prisalin.biz_launcher.versionupdate.VersionUpdateDialog;
import com.prisalin.biz_order.para.ShoppingCarCommitOrderPay;
import com.prisalin.commonsdk.base.BaseActivity;
import com.prisalin.commonsdk.net.IpController;
import com.prisalin.commonsdk.net.RuYiBaseResponseHandle;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.commonsdk.utils.AppManager;
import com.prisalin.commonsdk.utils.LogUtils;
import com.prisalin.commonsdk.utils.ToastUtils;
import com.prisalin.commonsdk.widget.dialog.SimpleDialogLayerImpl;
import com.prisalin.ruyigou.AppConfig;

import java.io.File;
import java.util.HashMap;

public class UpdateUtils {

    /**
     * Receives true when the check returned data, whether or not an update was found, and false on
     * a failed or empty response.
     */
    public interface ShowDialogCallback{
        void showCheckVersionDialog(boolean isSuccess);
    }


    /**
     * Set while a manual check is in flight so repeated taps do not start parallel requests.
     */
    private boolean requestVersion;

    private static UpdateUtils updateUtils = new UpdateUtils();

    public static UpdateUtils getInstance() {
        return updateUtils;
    }

    /**
     * An update found here goes through showDialog with the skip rule applied, so a version the
     * user already dismissed as optional stays hidden.
     */
    public void checkVersion(final Activity context, final ShowDialogCallback callBack) {
        HashMap<String, Object> params = new HashMap<>();
        // channel is the integer code from getChannelValue and subChanel the raw meta-data label,
        // which can be null.
        params.put("internalVersion", AppConfig.getAppVersionCode());
        params.put("channel", getChannelValue(context));
        params.put("subChanel", getChanelValue(context));
        ShoppingCarCommitOrderPay shoppingCarCommitOrderPay = new ShoppingCarCommitOrderPay(0);
        shoppingCarCommitOrderPay.setMapdata(params);
        YDRestClient.post(IpController.getMainIp() + UrlConstant.VERSION_CHECK, shoppingCarCommitOrderPay, false, new RuYiBaseResponseHandle<CustomResult>(CustomResult.class) {

            @Override
            public void onSuccess(CustomResult customResult) {
                if (customResult.success() && customResult.getData() != null) {
                    CustomResult.VersionResult result = customResult.getData();
                    if (result.ismHasUpdate()) {
                        showDialog(result, context, false);
                    }
                    callBack.showCheckVersionDialog(true);
                }else {
                    callBack.showCheckVersionDialog(false);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                callBack.showCheckVersionDialog(false);

            }
        });
    }

    /**
     * Returns at once if an earlier request is still running, and passes jumpIgnorable true so a
     * previously skipped version is offered again.
     */
    public void checkVersion(final Activity context, BaseActivity baseActivity) {
        if (requestVersion) {
            return;
        }
        requestVersion = true;

        HashMap<String, Object> params = new HashMap<>();
        params.put("internalVersion", AppConfig.getAppVersionCode());
        params.put("channel", getChannelValue(context));
        params.put("subChanel", getChanelValue(context));
        ShoppingCarCommitOrderPay shoppingCarCommitOrderPay = new ShoppingCarCommitOrderPay(0);
        shoppingCarCommitOrderPay.setMapdata(params);
        YDRestClient.post(IpController.getMainIp() + UrlConstant.VERSION_CHECK, shoppingCarCommitOrderPay, false, new RuYiBaseResponseHandle<CustomResult>(CustomResult.class) {

            @Override
            public void onSuccess(CustomResult customResult) {
                if (customResult.success() && customResult.getData() != null) {
                    CustomResult.VersionResult result = customResult.getData();
                    if (result.ismHasUpdate()) {
                        showDialog(result, context, true);
                    } else {
                        ToastUtils.showToastSafeNew("你已经是最新版本～");
                    }
                } else if (customResult.success()) {
                    ToastUtils.showToastSafeNew("你已经是最新版本～");
                } else {
                    ToastUtils.showToastSafeNew( customResult.getMsg());
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                ToastUtils.showToastSafeNew( errorMsg);

            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Cleared in the finish callback so a later tap can start a new request.
                requestVersion = false;
            }
        });
    }

    /**
     * With jumpIgnorable false, an optional update whose version equals the one stored under
     * appLatestVerison is not shown.
     */
    private void showDialog(final CustomResult.VersionResult result, final Activity context, boolean jumpIgnorable) {
        if(!jumpIgnorable){
            if (result.ismIsIgnorable()) {
                //如果已经忽略,不弹窗
                String appLatestVerison = SPUtils.getInstance().getString("appLatestVerison", "-1");
                if (appLatestVerison.equals(result.getNewestVersion())) {
                    return;
                }
            }
        }


        String path;
        // The APK goes to the external cache folder when external storage is mounted, otherwise to
        // the internal cache folder.
        boolean sdExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (sdExist) {
            path = context.getExternalCacheDir().getPath();
        } else {
            path = context.getCacheDir().getPath();
        }
        // Naming the file after the version, e.g. 2.3.1.apk, lets a later confirm reuse a file
        // already downloaded for that version.
        final String fileName = result.getNewestVersion() + ".apk";
        final CustomUpdateEntity customUpdateEntity = (CustomUpdateEntity) new CustomUpdateEntity().setHasUpdate(result.ismHasUpdate())
                .setIsIgnorable(result.ismIsIgnorable())
                .setVersionCode(result.getmVersionCode())
                .setVersionName(result.getNewestVersion())
                .setUpdateContent(result.getmUpdateContent())
                .setDownloadUrl(result.getmDownloadUrl())
                .setSize(0);
        customUpdateEntity.setTitle(result.getRemindTitle());
        // The dialog is attached to the foreground activity, which can differ from the context
        // passed in; with no foreground activity nothing is shown.
        Activity activity = AppManager.getAppManager().currentActivity();
        if (activity == null) {
            return;
        }
        VersionUpdateDialog versionUpdateDialog = new VersionUpdateDialog(activity, customUpdateEntity);
        versionUpdateDialog.setUpdateListener(new VersionUpdateDialog.UpdateListener() {
            // These flags live as long as this dialog: downloading stops a second tap from
            // starting a duplicate download, and cancel records that the user closed the dialog.
            boolean downloading = false;
            boolean cancel = false;

            @Override
            public void confirmUpdate() {
                File file = new File(path, fileName);
                // Installs directly only when the file exists and apk_success says a download
                // finished; the flag is cleared before each download, so a partial file left by an
                // interrupted run is fetched again.
                if (FileUtils.isFile(file) && SPUtils.getInstance().getBoolean("apk_success",false)) {

                    // An optional update closes its dialog before installing; a forced update
                    // keeps the dialog up.
                    if (customUpdateEntity.isIgnorable()) {
                        versionUpdateDialog.dismiss();
                    }
                    installApk(file, context);
                } else {
                    // 下载
                    if (downloading) {
                        return;
                    }
                    downloading = true;
                    SPUtils.getInstance().put("apk_success",false);
                    String apkUrl = result.getmDownloadUrl();
                    YDRestClient.downloadFile(apkUrl, path, fileName, new AsyncHttpClient.FileCallback() {

                        @Override
                        public void onError(Exception e) {
                            LogUtils.e("下载失败 ", e.getMessage());
                            ToastUtils.showToastSafeNew( "下载失败");
                            if (customUpdateEntity.isIgnorable()) {
                                versionUpdateDialog.dismiss();
                            }
                            // setProgress is called with no arguments and downloading is cleared,
                            // so a later confirm can retry the download.
                            versionUpdateDialog.setProgress();
                            downloading = false;
                        }

                        @Override
                        public void onResponse(String path) {
                            SPUtils.getInstance().put("apk_success",true);
                            downloading = false;
                            // If the user cancelled during the download, the file is still flagged
                            // complete but not installed; the next confirm for that version
                            // installs it without downloading.
                            if (cancel) {
                                return;
                            }
                            if (customUpdateEntity.isIgnorable()) {
                                versionUpdateDialog.dismiss();
                            }
                            installApk(new File(path), activity);
                        }

                        @Override
                        public void onProgress(float v, long l) {
                            LogUtils.e("下载进度 ", "progress" + v + "total" + l);
                            versionUpdateDialog.setProgress(v, l);
                        }

                    });
                }
            }

            @Override
            public void onCancel() {
                versionUpdateDialog.dismiss();

                // Dismissing an optional update from the automatic check stores its version so it
                // is skipped next time; dismissing a forced update exits the app.
                if (result.ismIsIgnorable()) {
                    if(!jumpIgnorable){
                        SPUtils.getInstance().put("appLatestVerison", result.getNewestVersion());
                    }
                } else {
                    AppManager.getAppManager().AppExit(context);
                }
                cancel = true;
            }

        });
        // The dialog is not shown directly but wrapped and pushed onto PopManager's queue for the
        // foreground activity as a dialog-type entry with id 1 and priority 1.
        PopLayerView mLayerView = new PopLayerView(context, new SimpleDialogLayerImpl(versionUpdateDialog));
        Popi upgradePopi = new Popi.Builder()
                .setmPopType(PopType.DIALOG)
                .setmPopId(1)
                .setmPriority(1)
                .setmCancelType(LayerConfig.TRIGGER_CANCEL)
                .setLayerView(mLayerView)
                .build();
        PopManager.getInstance(activity).pushToQueue(upgradePopi);
    }

    /**
     * NEW_TASK is set because the context may not be an activity, and a failure to start the
     * installer is only printed.
     */
    private void installApk(File file, Context mContext) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String absolutePath = file.getAbsolutePath();
        LogUtils.e("installApk: ", absolutePath);
        intent.setDataAndType(getUriFromFile(file, mContext),
                "application/vnd.android.package-archive");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 大于7.0使用此方法
        if (Build.VERSION.SDK_INT >= 24) {
            // From API 24 the data is a FileProvider content URI, and the installer needs these
            // grants to open it.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        try {
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 7.0以上获取uri
     */
    private Uri getUriFromFile(File file, Context mContext) {
        Uri apkUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            apkUri = FileProvider.getUriForFile(mContext, "com.prisalin.ruyigou.fileprovider", file);
        } else {
            apkUri = Uri.fromFile(file);
        }
        return apkUri;
    }

    /**
     * Returns the UMENG_CHANNEL value from the application's manifest meta-data, or null when
     * meta-data is missing or the package lookup fails; if only the key is absent, appending ""
     * turns the null value into the string "null".
     */
    private String getChanelValue(Context context) {
        String value = null;
        try {
            final PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                //注意此处为ApplicationInfo 而不是 ActivityInfo,因为友盟设置的 meta-data 是在application标签中，而不是某activity标签中，所以用ApplicationInfo
                final ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        value = applicationInfo.metaData.get("UMENG_CHANNEL") + "";
                        LogUtils.e("Channel", "当前的渠道为:" + value);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            LogUtils.e("Channel", e.getMessage());
        }
        return value;
    }

    /**
     * The label is read with Walle first and falls back to the manifest meta-data when Walle
     * returns nothing.
     */
    private int getChannelValue(Context context) {
        String channel = WalleChannelReader.getChannel(context.getApplicationContext());
        if (TextUtils.isEmpty(channel)) {
            LogUtils.e("Channel", "walle获取的渠道值为空");
            //尝试使用友盟方式再去取一遍
            channel = getChanelValue(context);
        }

        // Each known label maps to a fixed code from 2 to 10; the last listed label and any
        // unmatched value, including null or "null", all give 9.
        if ("小米应用商店".equals(channel)) {
            return 2;
        } else if ("华为".equals(channel)) {
            return 3;
        } else if ("oppo应用商店".equals(channel)) {
            return 4;
        } else if ("vivo应用商店".equals(channel)) {
            return 5;
        } else if ("腾讯".equals(channel)) {
            return 6;
        } else if ("360".equals(channel)) {
            return 7;
        } else if ("百度应用商店".equals(channel)) {
            return 8;
        } else if ("魅族".equals(channel)) {
            return 10;
        } else if ("官网".equals(channel)) {
            return 9;
        } else {
            return 9;
        }
    }
}
