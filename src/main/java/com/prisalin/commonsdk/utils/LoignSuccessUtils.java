/*
 * Defers an action until login and tidies up the login screens afterwards. tryLoginAndDoAction
 * runs the action at once when a login token is stored. Otherwise loginAndDoAction opens the login
 * route and parks the action in the singleton's single runnable field. A later call to
 * loginSuccess finishes the login or account-safety activity through AppManager, then runs the
 * parked action once and clears it.
 */
package com.prisalin.commonsdk.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prisalin.commonsdk.constant.SpContants;

/**
 * Description:登录跳转工具类
 *
 */

public class LoignSuccessUtils {
    public static final String TAG = LoignSuccessUtils.class.getSimpleName();
    /**
     * Holds only one pending action, so a second registration before login success replaces the
     * first.
     */
    private Runnable runnable;
    private static final LoignSuccessUtils loignSuccessUtils = new LoignSuccessUtils();

    public static LoignSuccessUtils getInstance() {
        return loignSuccessUtils;
    }

    /**
     * 跳转到登录界面之后做一些操作
     *
     * @param runnable
     */
    public void setRunnable(Runnable runnable)
    {
        this.runnable = runnable;
    }

    /**
     * 登陆成功工具类
     */
    public void loginSuccess()
    {
        // 从login页面跳转回来的,需要finish掉Login页面
        Activity loginActivity = AppManager.getAppManager()
                .getActivityByName("LoginActivity");
        // The keyboard is hidden on the login activity before it is finished; the hide itself is
        // posted 50 ms later on its decor view.
        if (loginActivity != null) {
            hideInputs(loginActivity);
            AppManager.getAppManager().finishActivityInRange("LoginActivity");
        } else {//不是从Login跳转回来的,直接finish CountSafeActivity
            Activity countActivity = AppManager.getAppManager()
                    .getActivityByName("MineCountSafeActivity");
            if (countActivity != null) {
                AppManager.getAppManager().finishActivityInRange("MineCountSafeActivity");
            }
        }
        // 登陆成功后自动执行任务
        if (runnable != null) {
            LogUtils.e(TAG, "延时任务被执行");
            runnable.run();
            // Cleared after running, so each registered action runs at most once per login
            // success.
            runnable = null;
        }
    }

    /**
     * 隐藏键盘
     *
     * @param context
     */
    private void hideInputs(final Activity context) {
        try {
            final InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            final View v = context.getWindow().peekDecorView();

            if (v != null) {
                // The hide runs 50 ms later on the view's message queue. Any exception while
                // setting it up is caught and printed.
                v.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        imm.hideSoftInputFromWindow(
                                v.getWindowToken(), 0);
                    }
                }, 50);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * try Login ,if already login direct do the action
     *
     * @param runnable your custome task
     */
    public static void tryLoginAndDoAction(Runnable runnable) {
        // A missing or empty stored token counts as not logged in.
        boolean notLogin = StringUtils.isEmpty(SPController.getInstance().getValue(SpContants.id.USER_LOGIN_TOKEN, ""));
        if (notLogin) {
            loginAndDoAction(runnable);
        } else {
            // When logged in, the action runs at once on the calling thread. A null runnable would
            // throw here, while the deferred path tolerates null.
            runnable.run();
        }
    }

    /**
     * save the task in loignSuccess Class.And do the task after login success
     *
     * @param runnable
     */
    public static void loginAndDoAction(Runnable runnable) {
        // Opens the login route with needJump set to true, then stores the action so that
        // loginSuccess can run it.
        ARouter.getInstance().build("/login/login_activity")
                .withBoolean("needJump", true)
                .navigation();
        LoignSuccessUtils.getInstance().setRunnable(runnable);
    }
}
