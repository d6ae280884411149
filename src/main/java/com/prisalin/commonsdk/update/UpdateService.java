/*
 * Background service meant to download an update APK and report on it through a single status-bar
 * notification. onHandleIntent copies the version code and update type from the intent extras into
 * fields, takes the save directory from GlobalConfig and hands the download URL to downloadFile.
 * notifyMsg builds each notification. Once progress reaches 100, it attaches a PendingIntent from
 * getInstallIntent that opens the saved APK in the package installer.
 */
package com.prisalin.commonsdk.update;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.prisalin.commonsdk.R;
import com.prisalin.commonsdk.config.GlobalConfig;
import com.prisalin.commonsdk.utils.CommonUtil;
import com.prisalin.commonsdk.utils.LogUtils;
import com.prisalin.commonsdk.utils.SPController;

import java.io.File;

/**
 * @功能 下载文件的服务
 */
public class UpdateService extends IntentService {
  private NotificationManager mNotificationManager;
  private int lastSchedule = -1;
  private int versioncode;// 版本号判断用
  /**
   * Read from the "updateType" extra; VersionManager's dialogs do not put that extra, so it is
   * null when the service is started from them.
   */
  private String currentNet;// 升级类型
  private String saveFilePath; // 文件下载路径


  @Override
  public void onCreate() {
    super.onCreate();
    mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    LogUtils.i("Net", "结束");
  }


  public UpdateService() {
    super("UpdateService");
  }

  /**
   * IntentService runs this on a worker thread, handling one intent at a time.
   */
  @Override
  protected void onHandleIntent(Intent intent) {
    LogUtils.i("Net", "开始");
    // A null intent is reported as a failed download with progress 0, which shows neither a
    // progress bar nor an install action.
    if (intent == null) {
      notifyMsg("温馨提醒", "文件下载失败", 0);
      stopSelf();
      return;
    }
    // When CommonUtil.notNull rejects the apkUrl extra, the intent is ignored and no fields are
    // set.
    if (CommonUtil.notNull(intent.getStringExtra("apkUrl"))) {
      String mDownloadUrl = intent.getStringExtra("apkUrl");
      versioncode = intent.getIntExtra("versioncode", -1);
      currentNet = intent.getStringExtra("updateType");
      saveFilePath= GlobalConfig.getInstance().sdapkPath;
      downloadFile(mDownloadUrl);
    }
  }

  private void downloadFile(String downloadUrl) {

  }

  /**
   * 弹出Notification通知的方法
   */
  @SuppressLint("WrongConstant")
  private void notifyMsg(String title, String msg, int progress) {
    Notification.Builder builder = null;
    // Android 8.0 and later require a channel; calling createNotificationChannel again with the
    // same id "0" does not create a duplicate channel.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
//      Android 8.0以上版本需要使用通知渠道
      NotificationChannel mChannel = new NotificationChannel("0", "installApk",
              NotificationManager.IMPORTANCE_HIGH);
      mNotificationManager.createNotificationChannel(mChannel);
      builder = new Notification.Builder(this, "0");
    } else {
      builder = new Notification.Builder(this);
    }
    builder.setSmallIcon(R.drawable.icyd_launcher)
            .setLargeIcon(
                    BitmapFactory.decodeResource(getResources(),
                            R.drawable.icyd_launcher));
    builder.setWhen(System.currentTimeMillis());
    builder.setAutoCancel(true);
    LogUtils.i("notifyMsg", "progress-" + progress);
    builder.setContentTitle(title);
    // Only 1 to 99 shows a determinate bar out of 100: 45 shows 45%, while 0, negative values and
    // 100 or more pass 0,0, which removes the bar.
    if (progress > 0 && progress < 100) {
      builder.setProgress(100, progress, false);
    } else {
      builder.setProgress(0, 0, false);
    }
    builder.setContentText(msg);
    // The install action is attached only at completion, so earlier notifications open nothing
    // when tapped.
    if (progress >= 100) {
      builder.setContentIntent(getInstallIntent());
    }
    Notification notify2 = builder.build();
    //send the notification
    mNotificationManager.notify(0, notify2);
  }

  /**
   * 启动安装程序的Intent
   */
  private PendingIntent getInstallIntent() {
    // Expects the APK saved as PrisaLinBmapp.apk inside saveFilePath, which onHandleIntent set
    // before any download.
    File installFile = new File(saveFilePath, "PrisaLinBmapp.apk");
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {//判读版本是否在7.0以上
      Uri apkUri = FileProvider.getUriForFile(getApplicationContext(), "com.prisalin.bmapp.fileprovider", installFile);
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
    } else {
      intent.setDataAndType(Uri.fromFile(installFile), "application/vnd.android.package-archive");
    }
    // These preference writes happen when the completed notification is built, not when the user
    // taps it, so reaching 100% already turns off auto-login and marks the user as logged out.
    SPController.getInstance().setBooleanValue("autologin", false);//关闭自动登录
    SPController.getInstance().setValue("isHasLogin", "2");//标记为注销状态 (1登录。2注销)
    // FLAG_UPDATE_CURRENT with request code 0 reuses any matching existing PendingIntent and
    // replaces its extras with this intent's.
    return PendingIntent.getActivity(this, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT);
  }
}
