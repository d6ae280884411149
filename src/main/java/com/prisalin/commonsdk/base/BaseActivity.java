/*
 * Base for the app's activities. onCreate injects ARouter fields and registers the activity with
 * AppManager and PushOberver; it then gets the layout id, applies the status-bar flags, sets the
 * content and calls initView, initData and initListener in that order. Two flags hold the
 * status-bar style; setNeedSetStatusBarFlag changes them and, once a decor view exists, applies
 * them at once. onResume hands the clipboard to ClipboardUtils unless either resume flag is false,
 * and both loading dialogs are created on first use and reused. onDestroy dismisses the dialogs
 * and undoes both registrations before the platform teardown.
 */
package com.prisalin.commonsdk.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prisalin.commonsdk.entitiy.MessageModel;
import com.prisalin.commonsdk.utils.AppManager;
import com.prisalin.commonsdk.utils.CommonLoadingDialog;
import com.prisalin.commonsdk.utils.MyProcessDialog;
import com.prisalin.commonsdk.utils.clipboard.ClipboardUtils;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 所有Activity的基类：
 * getLayoutId 取布局(子类可在其中设置状态栏标记)，然后依次调用 initView、initData、initListener；
 * 创建时加入AppManager和推送观察者，销毁时移除。
 */
public abstract class BaseActivity extends SupportActivity implements IBaseView, ViewLoading,
        PushObserverListener, View.OnClickListener {

    /**
     * 接口成功返回码
     */
    protected String successCode = "2000";
    /**
     * 不需要提示给用户的返回码
     */
    protected String unShowCode = "8001";

    /**
     * 当前页面，可作为Context和LifecycleOwner使用
     */
    protected BaseActivity activity;

    /**
     * onResume时是否执行基类的处理(剪切板检查)
     */
    protected boolean callSuperResume = true;
    /**
     * onResume时是否检查剪切板弹出搜索框
     */
    protected boolean showClipBoardDialog = true;

    /**
     * Both start false, which gives the default status bar unless a subclass sets them in
     * getLayoutId or later.
     */
    private boolean isFullScreen = false;
    private boolean isWhiteStatusBar = false;

    /**
     * Each dialog is created on its first show and reused after that.
     */
    private MyProcessDialog mLoadingDialog;
    private CommonLoadingDialog mYDLoadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // Runs before any subclass hook, so injected fields are already set in getLayoutId and
        // initView.
        ARouter.getInstance().inject(this);
        AppManager.getAppManager().addActivity(this);
        PushOberver.add(this);
        // 子类在getLayoutId中设置状态栏标记，所以先取布局再设置状态栏
        int layoutId = getLayoutId();
        setStatusBar();
        setContentView(layoutId);
        // Runs after setContentView, so views can be looked up from initView on.
        initView();
        initData();
        initListener();
    }

    /**
     * 设置状态栏
     *
     * @param isFullScreen     是否全屏(内容延伸到状态栏下)
     * @param isWhiteStatusBar 是否白色状态栏(深色图标)
     */
    public void setNeedSetStatusBarFlag(boolean isFullScreen, boolean isWhiteStatusBar) {
        this.isFullScreen = isFullScreen;
        this.isWhiteStatusBar = isWhiteStatusBar;
        // Before setContentView there is no decor view, so only the flags are stored and onCreate
        // applies them; after that they take effect immediately.
        if (getWindow() != null && getWindow().peekDecorView() != null) {
            setStatusBar();
        }
    }

    private void setStatusBar() {
        // Status-bar colours need Lollipop or later; on older systems the flags are stored but
        // never applied.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // The translucent flag must be cleared and the bar-background flag set, or
        // setStatusBarColor has no visible effect.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int visibility = View.SYSTEM_UI_FLAG_VISIBLE;
        // Full screen wins over white. Example: (true, true) gives a transparent bar with content
        // beneath it and dark icons from M on; (false, true) gives a white bar, whose icons stay
        // light below M.
        if (isFullScreen) {
            visibility |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (isWhiteStatusBar) {
            getWindow().setStatusBarColor(Color.WHITE);
        }
        // The light-status-bar flag exists only from M on.
        if (isWhiteStatusBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // Sets the whole visibility value, which clears any system-UI flag applied to the decor
        // view earlier.
        getWindow().getDecorView().setSystemUiVisibility(visibility);
    }

    protected void initListener() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both flags must be true; a subclass turns off the clipboard check by setting either one
        // to false.
        if (callSuperResume && showClipBoardDialog) {
            showClipBoardDialog();
        }
    }

    /**
     * 检查剪切板，交给剪切板处理器(弹出搜索框)
     */
    public void showClipBoardDialog() {
        ClipboardUtils.onHandlerPrimaryClipChanged(this);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onReceverMessage(MessageModel message) {
    }

    @Override
    public void showLoadingDialog() {
        showLoadingDialog("");
    }

    @Override
    public void showLoadingDialog(String msg) {
        // Calls without a config give a cancellable dialog.
        showLoadingDialog(new LoadingDialogConfig(true, msg));
    }

    @Override
    public void showLoadingDialog(LoadingDialogConfig config) {
        // Does nothing once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new MyProcessDialog(this);
        }
        // Cancelable and message are applied even when the dialog is already up, so a second call
        // updates the text of the visible dialog.
        mLoadingDialog.setCancelable(config.isCancelable());
        mLoadingDialog.setMsg(config.getMsg());
        // Calling show again on a visible dialog is skipped, so repeated calls do not stack.
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * 显示带动画的加载框
     */
    public void showYDLoading() {
        // Does nothing once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        if (mYDLoadingDialog == null) {
            mYDLoadingDialog = new CommonLoadingDialog(this);
        }
        if (!mYDLoadingDialog.isShowing()) {
            mYDLoadingDialog.show();
        }
    }

    public void hideYDLoading() {
        if (mYDLoadingDialog != null && mYDLoadingDialog.isShowing()) {
            mYDLoadingDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        // Null and empty messages are skipped, so callers can pass a server message unchecked.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 隐藏软键盘
     */
    public void hideInputs() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null before any content is set, and then nothing is hidden.
        View v = getWindow().peekDecorView();
        if (imm != null && v != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * 状态栏图标颜色：dark为true时深色图标(浅色状态栏)，否则浅色图标
     */
    public static void setAndroidNativeLightStatusBar(android.app.Activity activity, boolean dark) {
        // The light-icon flag exists only from M on; below that the call does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // Reads the current flags and toggles only the light-icon bit, leaving the others as they
        // are, unlike setStatusBar, which overwrites every flag.
        int visibility = decor.getSystemUiVisibility();
        if (dark) {
            visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            visibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(visibility);
    }

    @Override
    protected void onDestroy() {
        // Dialogs are dismissed before super.onDestroy so none stays attached to the window that
        // is being torn down.
        dismissLoadingDialog();
        hideYDLoading();
        PushOberver.remove(this);
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
