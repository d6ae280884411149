/*
 * Shows short toasts from any thread by comparing the current thread id with the main thread id
 * kept by BaseApplicationLike; off the main thread, the toast is posted to its main-thread
 * Handler. showToastSafe first turns the text into a message, reading JSON-looking text as a
 * BaseResponseBeans and showing its msg, and drops anything isEmpty rejects. showToastSafeNew
 * shows the text as given. Display goes through the utilcode library's ToastUtils.showShort.
 */
package com.prisalin.commonsdk.utils;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.prisalin.commonsdk.bean.BaseResponseBeans;
import com.prisalin.ruyigou.BaseApplicationLike;

/**
 * 吐司工具类
 *
 */
public class ToastUtils {
    /**
     * @param str
     * @description 子线程中弹吐司;
     */
    public static void showToastSafe(final String str) {
        // TextUtils.isEmpty only rejects null and ""; blank or "null" text is filtered later by
        // StringUtils.isEmpty on the derived message.
        if (TextUtils.isEmpty(str))
            return;

        final String message = getMessage(str);
        if (isRunInMainThread()) {
            if (!StringUtils.isEmpty(message)) {
                showToast(message);
            }
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    if (!StringUtils.isEmpty(message)) {
                        showToast(message);
                    }
                }
            });
        }
    }

    /**
     * 直接显示字符，不做任何逻辑处理
     */
    public static void showToastSafeNew(final String str) {
        if (TextUtils.isEmpty(str))
            return;
        if (isRunInMainThread()) {
            showToast(str);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    showToast(str);
                }
            });
        }
    }

    /*
     * 获取提示信息
     */
    private static String getMessage(String str) {
        String str2 = "";
        // Only text starting with "{" is parsed; anything else is shown as given.
        if (str.startsWith("{")) {
            try {
                Gson gson = new Gson();
                BaseResponseBeans momBeans = gson.fromJson(str, BaseResponseBeans.class);
                // Code "8001" leaves the message empty, so nothing is shown. Any exception,
                // including a parse failure or a null code, is caught with the same result.
                if (momBeans.getCode().equals("8001")) {

                } else {
                    str2 = momBeans.getMsg();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            str2 = str;
        }
        return str2;
    }

    /**
     * 向主线程的消息队列发送消息;
     *
     * @param runable 消息;
     * @return 发送是否成功;
     */
    private static boolean post(Runnable runable) {
        // Handler.post returns false when the looper is exiting; callers ignore the result, so the
        // toast is then dropped without notice.
        return getHandler().post(runable);
    }

    /**
     * 通过{@link com.blankj.utilcode.util.ToastUtils}显示一个短提示信息。
     *
     * @param message 要显示的信息;
     **/
    private static void showToast(final String message) {
        com.blankj.utilcode.util.ToastUtils.showShort(message);
    }

    private static boolean isRunInMainThread() {
        // The comparison with Process.myTid only holds if BaseApplicationLike stores the main
        // thread's id in the same form.
        return android.os.Process.myTid() == getMainThreadId();
    }

    private static long getMainThreadId() {
        return BaseApplicationLike.getMainThreadId();
    }

    private static Context getContext() {
        return BaseApplicationLike.getContext();
    }

    private static Handler getHandler() {
        return BaseApplicationLike.getMainThreadHandler();
    }
}
