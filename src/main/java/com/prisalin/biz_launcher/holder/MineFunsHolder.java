/*
 * Wires a block of "mine" menu entries to their destinations. The constructor finds seven
 * ConstraintLayout entries and initListenter attaches a click handler to each, behind a
 * multi-click guard. Six entries run their navigation through
 * LoignSuccessUtils.tryLoginAndDoAction, which wraps the action so login is handled first. The
 * tutor entry opens the login page directly. Helper methods cover a permission-checked phone call
 * flow, while setData only stores the bound user bean.
 */
package com.prisalin.biz_launcher.holder;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.biz_res_com.BaseItemHolder;
import com.umeng.biz_res_com.bean.UserInfoExRes;
import com.prisalin.biz_launcher.R;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.h5.WebViewActivity;
import com.prisalin.commonsdk.net.IpController;
import com.prisalin.commonsdk.utils.AppManager;
import com.prisalin.commonsdk.utils.DialogUtils;
import com.prisalin.commonsdk.utils.LoignSuccessUtils;
import com.prisalin.commonsdk.utils.SPController;
import com.prisalin.commonsdk.utils.ToastUtils;
import com.prisalin.commonsdk.utils.YdUtils;
import com.prisalin.commonservice.route.RouterUtils;

import io.reactivex.functions.Consumer;

public class MineFunsHolder extends BaseItemHolder {

    ConstraintLayout cl_mini_order;

    ConstraintLayout cl_mini_address;

    ConstraintLayout cl_mini_teach;

    ConstraintLayout cl_mini_server;

    ConstraintLayout clMiniShare;
    ConstraintLayout cl_mini_user_feedback;
    ConstraintLayout cl_my_tutor;

    /**
     * Same Context as the one given to the base class. It is used to build the web-view Intent and
     * to host the call confirmation dialog.
     */
    private Context mContext;

    public MineFunsHolder(View itemView, Context context) {
        super(itemView, context);
        this.mContext = context;
        cl_mini_order = (ConstraintLayout) itemView.findViewById(R.id.cl_mini_order);
        cl_mini_address = (ConstraintLayout) itemView.findViewById(R.id.cl_mini_address);

        cl_mini_teach = (ConstraintLayout) itemView.findViewById(R.id.cl_mini_teach);

        cl_mini_server = (ConstraintLayout) itemView.findViewById(R.id.cl_mini_server);

        // No cast is needed here because findViewById is generic and infers ConstraintLayout.
        clMiniShare = itemView.findViewById(R.id.cl_min_share);

        cl_mini_user_feedback = (ConstraintLayout) itemView.findViewById(R.id.cl_mini_user_feedback);

        cl_my_tutor = (ConstraintLayout) itemView.findViewById(R.id.cl_my_tutor);

        // This must run after every lookup above, because the listeners are attached to those
        // fields.
        initListenter();
    }

    void initListenter() {
        cl_mini_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (YdUtils.isMulitClick()) return;
                LoignSuccessUtils.tryLoginAndDoAction(() -> {
                    RouterUtils.startActivity("/order/container_activity");
                });
            }
        });

        cl_mini_address.setOnClickListener(v -> {
            if (YdUtils.isMulitClick()) return;
            LoignSuccessUtils.tryLoginAndDoAction(() -> {
                RouterUtils.startActivity("/mine/mine_address_activity");
            });
        });
        // Opens WebViewActivity directly with the page address under the upper-case "URL" extra,
        // unlike the other entries, which use router paths.
        cl_mini_teach.setOnClickListener(v -> {
            if (YdUtils.isMulitClick()) return;
            LoignSuccessUtils.tryLoginAndDoAction(() -> {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                String ip = IpController.getNewH5Ip();
                intent.putExtra("URL", ip + "h5/html/course.html");
                ActivityUtils.startActivity(intent);
            });
        });

        cl_mini_server.setOnClickListener(v -> {
            if (YdUtils.isMulitClick()) return;
            tryCallServer(v);
        });
        cl_mini_user_feedback.setOnClickListener(v -> {
            if (YdUtils.isMulitClick()) return;
            LoignSuccessUtils.tryLoginAndDoAction(() -> {
                RouterUtils.startActivity("/launcher/userfeedbackactivity");
            });
        });
        clMiniShare.setOnClickListener(v -> {
            if (YdUtils.isMulitClick()) return;
            LoignSuccessUtils.tryLoginAndDoAction(() -> {
                RouterUtils.startActivity("/common/app_shares");
            });
        });

        // This is the only entry not wrapped in tryLoginAndDoAction; it routes straight to the
        // login page.
        cl_my_tutor.setOnClickListener(v -> {
            if (YdUtils.isMulitClick()) return;

            RouterUtils.startActivity("/login/login_activity");
        });


    }

    /**
     * Assigned by setData from whatever object the adapter binds to this row.
     */
    UserInfoExRes.UserInfoExResBean userInfoExResBean;

    /**
     * Routes to the contact page after login handling; the View argument is not read.
     */
    private void tryCallServer(View v) {
        LoignSuccessUtils.tryLoginAndDoAction(() -> {
            RouterUtils.startActivity("/common/contact_customerPservice");
        });

    }

    /**
     * Asks for both phone permissions through RxPermissions, which emits one Boolean that is true
     * only when all of them are granted. The context must be a FragmentActivity, or the cast
     * throws.
     */
    private void callServer(View v) {
        String[] needPermissions = {
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE
        };
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) context);
        rxPermissions.request(needPermissions).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    doCallService(null);
                } else {
                    // After a denial, the user is warned only if CALL_PHONE itself is still
                    // missing. If Android would no longer show a rationale, the user has blocked
                    // further prompts, so the settings dialog is offered instead.
                    if (!hasPermission()) {
                        ToastUtils.showToastSafe("拨打电话需要电话权限");
                        boolean isNeverAsk = !((Activity) context).shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE);
                        if (isNeverAsk) {
                            toPermissionSettingActivity();
                        }
                    }
                }

            }
        });
    }

    /**
     * The confirm button opens the app-details settings screen for the current activity's package
     * in a new task. Any exception, such as having no current activity, is caught and shown as a
     * short toast. The cancel button does nothing.
     */
    private void toPermissionSettingActivity() {
        DialogUtils.createDialog(context, "申请拨打电话权限", "真香集需要拨打电话权限", "打开", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Activity ac = AppManager.getAppManager().currentActivity();
                    Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.parse("package:" + ac.getPackageName());
                    i.setData(uri);
                    ac.startActivity(i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (Exception e) {
                    e.printStackTrace();
                    com.blankj.utilcode.util.ToastUtils.showShort("请到应用设置界面授予文件读写权限");
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        }).show();
    }

    /**
     * The dial Intent fires only when the tapped view is the common SDK's btn_ok; any other button
     * just closes the flow.
     */
    private void doCallService(View v) {
        DialogUtils.showCenterDialog(mContext, "您是否确认拨打电话", "确认", "取消", (dialog, view) -> {
            if (view.getId() == com.prisalin.commonsdk.R.id.btn_ok) {
                Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:12345678900"));
                mContext.startActivity(intent);
            }

        });
    }

    /**
     * Before Android M there are no runtime permissions, since they are granted at install, so
     * true is returned. From M onward, the result reflects the current CALL_PHONE grant.
     */
    private boolean hasPermission() {
        boolean hasPermission = false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int mWriteCallLogPerssion = ContextCompat.checkSelfPermission(context,
                    Manifest.permission.CALL_PHONE);
            hasPermission = mWriteCallLogPerssion == PackageManager.PERMISSION_GRANTED;
            if (hasPermission) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }

    }

    /**
     * A non-null object of any other type throws ClassCastException; null is stored as-is.
     */
    @Override
    public void setData(Object t) {
        userInfoExResBean = (UserInfoExRes.UserInfoExResBean) t;
    }

    /**
     * Any non-empty user-info string stored under APP_USER_INFO counts as logged in; a missing or
     * empty value means not logged in.
     */
    private boolean isLogin() {
        String login = SPController.getInstance().getValue(SpContants.id.APP_USER_INFO, "");
        if (TextUtils.isEmpty(login)) {
            return false;
        } else {
            return true;
        }
    }
}
