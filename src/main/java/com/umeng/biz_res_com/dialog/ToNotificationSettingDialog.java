/*
 * The constructor wires both buttons, and each one dismisses the dialog after its action.
 * mActivity is kept because the settings intent needs its package name and is started from it. The
 * authorizeNotification flag is only written here, never read.
 */
package com.umeng.biz_res_com.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.prisalin.commonsdk.utils.SPController;
import com.umeng.biz_res_com.R;

/**
 * Asks the user to turn on notifications. "去开启" opens the app's notification settings;
 * "暂不开启" stores authorizeNotification = true so the reminder is not shown again.
 */
public class ToNotificationSettingDialog extends Dialog {

    private final Activity mActivity;

    public ToNotificationSettingDialog(Activity activity) {
        super(activity);
        mActivity = activity;
        setContentView(R.layout.biz_dlg_to_notification_setting);
        // A transparent window background hides the default dialog frame so only the layout's own
        // drawing shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            SPController.getInstance().setBooleanValue("authorizeNotification", true);
            dismiss();
        });
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            toNotificationSetting();
            dismiss();
        });
    }

    private void toNotificationSetting() {
        Intent intent = new Intent();
        // From Android O (API 26) the app's own notification screen is opened by package name.
        // Older versions fall back to the app details page, addressed by a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, mActivity.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", mActivity.getPackageName(), null));
        }
        // Starting from the Activity rather than an application context keeps the settings screen
        // in the current task without extra flags.
        mActivity.startActivity(intent);
    }
}
