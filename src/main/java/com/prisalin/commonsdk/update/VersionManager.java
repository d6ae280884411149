/*
 * Decides whether the app needs an upgrade and presents the result. A singleton holds the last
 * VersionInfoVo. versionCheck uses that cached info when caching is requested and the info is
 * present; otherwise it delegates to versionUpdate. update maps the server's updateFlag string to
 * an UPDATE_TYPE constant. On the custom path it hands that constant and the info to
 * ICustomVersionCheck; on the other path it reports to VersionCheckListener and shows an optional
 * or forced upgrade dialog, whose confirm button starts UpdateService with the APK URL and version
 * number.
 */
package com.prisalin.commonsdk.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.prisalin.commonsdk.R;
import com.prisalin.commonsdk.utils.DialogUtils;
import com.prisalin.commonsdk.utils.StringUtils;

/**
 * @功能 软件升级
 */
public class VersionManager {
  public static final int UPDATE_TYPE_FAILURE = -1;//检测失败
  public static final int UPDATE_TYPE_NO = 0;//不升级
  public static final int UPDATE_TYPE_OPT = 1;//可选升级
  public static final int UPDATE_TYPE_FORCED = 2;//强制升级

  private static Context cruActivity = null;
  private VersionInfoVo versionInfo;
  /**
   * volatile ensures that a thread seeing a non-null instance under double-checked locking also
   * sees it fully constructed.
   */
  private static volatile VersionManager instance = null;
  private VersionCheckListener versionCheckListener;
  private ICustomVersionCheck customVersionCheck;
  /**
   * Stored by the public versionCheck and used by the dialogs and downloadFromUrl on the
   * non-custom path.
   */
  private Activity activity;

  /**
   * 描述:获取单例/双重检查加锁单例模式
   *
   * @return VersionManager
   */
  public static VersionManager getInstance() {
    if (instance == null) {
      synchronized (VersionManager.class) {
        if (instance == null) {
          instance = new VersionManager();
        }
      }
    }
    return instance;
  }

  private VersionManager() {

  }

  /**
   * 版本检查
   */
  public void versionCheck(Activity context, final ICustomVersionCheck customVersionCheck, boolean isUseCache) {
    activity=context;
    this.customVersionCheck = customVersionCheck;
    // The public entry always passes isCustom true, so results go to ICustomVersionCheck rather
    // than to dialogs.
    versionCheck(isUseCache, true);
  }

  private void versionCheck(boolean useCache, boolean isCustom) {
    // When useCache is false, or no info has been cached yet, the check goes through versionUpdate
    // instead.
    if (useCache && versionInfo != null) {
      update(isCustom);
    } else {
      versionUpdate(isCustom);
    }
  }

  private void versionUpdate(boolean isCustom) {
  }

  private void update(boolean isCustom) {
    // Flags are strings not ordered by severity: "0" means forced, "1" none and "2" optional; any
    // other value, including null, produces no callback on either path.
    String updateFlag = versionInfo.getUpdateFlag();

    if (!isCustom) {
      // onResult fires before the dialog appears; onClick fires later with true for confirm and
      // false for cancel.
      if (versionCheckListener != null) {
        if ("2".equals(updateFlag)) {
          // 可选升级
          versionCheckListener.onResult(UPDATE_TYPE_OPT);
          showOptDialog(activity, versionInfo, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
              dialog.dismiss();
              // The dialog's own button handler has already started UpdateService before this
              // listener runs, so confirming both starts the service and opens the URL in a
              // browser.
              downloadFromUrl(activity, versionInfo.getVersionUrl());
              if (versionCheckListener != null) {
                versionCheckListener.onClick(UPDATE_TYPE_OPT, true);
              }
            }
          }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              dialog.dismiss();
              if (versionCheckListener != null) {
                versionCheckListener.onClick(UPDATE_TYPE_OPT, false);
              }
            }
          });
        } else if ("0".equals(updateFlag)) {
          // 强制升级
          versionCheckListener.onResult(UPDATE_TYPE_FORCED);
          showForceDialog(activity, versionInfo, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
              dialog.dismiss();
              downloadFromUrl(activity, versionInfo.getVersionUrl());
              if (versionCheckListener != null) {
                versionCheckListener.onClick(UPDATE_TYPE_FORCED, true);
              }
            }
          });
        } else if ("1".equals(updateFlag)) {
          versionCheckListener.onResult(UPDATE_TYPE_NO);
        }
      }
    } else {
      if (customVersionCheck != null) {
        if ("2".equals(updateFlag)) {
          customVersionCheck.onResult(UPDATE_TYPE_OPT, versionInfo);
        } else if ("0".equals(updateFlag)) {
          customVersionCheck.onResult(UPDATE_TYPE_FORCED, versionInfo);
        } else if ("1".equals(updateFlag)) {
          customVersionCheck.onResult(UPDATE_TYPE_NO, versionInfo);
        }
      }
    }
  }


  /**
   * 可选升级
   */
  public static void showOptDialog(Activity context, final VersionInfoVo versionInfo, final DialogInterface.OnClickListener onPositiveListener,
                                   final DialogInterface.OnClickListener onNegativeListener) {
    // The one-element array lets the button handlers, which are created as arguments to
    // createDialog, refer to the dialog that this same call returns.
    final Dialog[] dialogs = new Dialog[1];
    dialogs[0] = DialogUtils.createDialog(context, context.getString(R.string.update_title), versionInfo.getVersionDesc(), context.getString(R.string.update),
        context.getString(R.string.update_cancle), new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            Intent intentUpdate = new Intent(Utils.getApp(), UpdateService.class);
            // No updateType extra is set, so UpdateService reads it as null.
            intentUpdate.putExtra("apkUrl", versionInfo.getVersionUrl());
            intentUpdate.putExtra("versioncode", versionInfo.getVersionNo());
            Utils.getApp().startService(intentUpdate);
            if (onPositiveListener != null) {
              // Forwarded after the service has started; dismissing the dialog is left to the
              // listener, as update's listeners do.
              onPositiveListener.onClick(dialogs[0], DialogInterface.BUTTON_POSITIVE);
            }
          }
        }, new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (onNegativeListener != null) {
              onNegativeListener.onClick(dialogs[0], DialogInterface.BUTTON_NEGATIVE);
            }
          }
        });
    dialogs[0].show();
  }

  /**
   * 强制升级
   */
  public static void showForceDialog(Activity context, final VersionInfoVo versionInfo, final DialogInterface.OnClickListener onPositiveListener) {
    final Dialog[] dialogs = new Dialog[1];
    // Only a confirm button and its handler are passed, with no cancel handler, unlike
    // showOptDialog.
    dialogs[0] = DialogUtils.createDialog(context, context.getString(R.string.update_title), versionInfo.getVersionDesc(), context.getString(R.string.update),
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            Intent intentapk = new Intent(Utils.getApp(), UpdateService.class);
            intentapk.putExtra("apkUrl", versionInfo.getVersionUrl());
            intentapk.putExtra("versioncode", versionInfo.getVersionNo());
            Utils.getApp().startService(intentapk);
            if (onPositiveListener != null) {
              onPositiveListener.onClick(dialogs[0], DialogInterface.BUTTON_POSITIVE);
            }
          }
        });
    dialogs[0].show();
  }


  /**
   * 描述：从浏览器打开链接
   *
   * @param activity activity对象
   * @param url      版本链接
   */
  public static void downloadFromUrl(Activity activity, String url) {
    // Returns without launching anything when StringUtils.isEmpty reports the URL empty.
    if (StringUtils.isEmpty(url)) {
      return;
    }
    // ACTION_VIEW lets the system choose an app that can open the URL, such as a browser.
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    activity.startActivity(intent);
  }

  public static void startLocalDownload(String url, String filePath, boolean useCache, String fileMd5) {
  }

  /**
   * onResult reports the UPDATE_TYPE value found; onClick reports which type's dialog was answered
   * and whether the update was accepted.
   */
  public interface VersionCheckListener {
    void onResult(int versionCheckType);

    void onClick(int versionCheckType, boolean isClick);
  }

  /**
   * 自定义版本检查结果接口回调
   */
  public interface ICustomVersionCheck {
    void onResult(int versionCheckType, VersionInfoVo versionInfo);
  }
}
