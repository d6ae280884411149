/*
 * Wraps the system ClipboardManager in static methods: writing plain text or ClipData, reading
 * text back, and passing clipboard events to registered handlers. init must run first to cache the
 * manager from a Context. Every read and write uses mNewCliboardManager directly, so they throw
 * NullPointerException until init has been called. Handlers added through addClipboardHandler live
 * in a static list, and onHandlerPrimaryClipChanged invokes them in insertion order. isBackground
 * stands apart and only inspects process importance.
 */
package com.prisalin.commonsdk.utils.clipboard;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;

import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClipboardUtils {

    /**
     * Null until init, and shared by every read and write.
     */
    private static ClipboardManager mNewCliboardManager;

    /**
     * Adding the same handler twice makes it run twice per event.
     */
    private static List<ClipboardHandler> clipboardHandlerList = new ArrayList<>();
    private static HashMap<Activity, ClipboardManager.OnPrimaryClipChangedListener> hashMap = new HashMap<>();

    /**
     * Only the first call fetches the service, and later calls reuse the cached manager.
     */
    public static void init(Context context) {
        if (mNewCliboardManager == null) {
            mNewCliboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        }
        addPrimaryClipChangedListener(context);
    }

    private static void instance(Context context) {
        if (mNewCliboardManager == null) {
            mNewCliboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        }
        addPrimaryClipChangedListener(context);
    }

    public static void addPrimaryClipChangedListener(Context context) {
    }

    public static boolean isBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfos = activityManager
                .getRunningAppProcesses();
        // An empty process list counts as foreground. The result is true only when this app's
        // process is not at foreground importance.
        if (runningAppProcessInfos != null) {
            for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcessInfos) {
                // Matches a process whose name equals the package name, so processes named with a
                // ":suffix" are not matched.
                if (processInfo.processName.equals(context.getPackageName())) {
                    return processInfo.importance
                            != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }

    /**
     * Runs handlers synchronously on the calling thread, in the order they were added.
     */
    public static void onHandlerPrimaryClipChanged(Activity Activity) {
        for (ClipboardHandler clipboardHandler : clipboardHandlerList) {
            clipboardHandler.handleClipboard();
        }
    }

    /**
     * 将文本内容放到系统剪贴板里
     */
    @SuppressWarnings("deprecation")
    public static void setText(CharSequence text) {
        // Always labels the clip with DEFAULT_LABEL.
        ClipData clip = ClipData.newPlainText(ClipboardUtils.DEFAULT_LABEL, text);
        mNewCliboardManager.setPrimaryClip(clip);
    }

    public static final String DEFAULT_LABEL = "Label";
    public static final String ORDER_LABEL = "Order";
    /**
     * 将文本内容放到系统剪贴板里
     *
     * @param text  需要存储到剪贴板的内容
     * @param label 标识
     */
    @SuppressWarnings("deprecation")
    public static void setText(CharSequence label, CharSequence text) {
        // Rejects a null or empty label before the clipboard is touched.
        if (StringUtils.isEmpty(label)) {
            throw new IllegalArgumentException("标签不能为null");
        }
        ClipData clip = ClipData.newPlainText(label, text);
        mNewCliboardManager.setPrimaryClip(clip);
    }

    public static void setClipData(ClipData clipData) {
        if (clipData == null) {
            throw new IllegalArgumentException("clipData不能为null");
        }
        mNewCliboardManager.setPrimaryClip(clipData);
    }

    /**
     * 从剪贴板中获取文本
     */
    @SuppressWarnings("deprecation")
    public static CharSequence getText(Context context) {
        // Concatenates the text of every item with no separator. For example, items "ab" and "cd"
        // give "abcd". With no clip it returns an empty string.
        StringBuilder sb = new StringBuilder();
        // 检查是否有数据
        if (!mNewCliboardManager.hasPrimaryClip()) {
            return sb.toString();
        }
        // 检索数据
        ClipData clipData = mNewCliboardManager.getPrimaryClip();
        int count = clipData.getItemCount();
        for (int i = 0; i < count; i++) {
            ClipData.Item item = clipData.getItemAt(i);
            CharSequence str = item.coerceToText(context);
            sb.append(str);
        }
        return sb.toString();
    }

    /**
     * 从剪贴板中获取最后一条文本
     */
    @SuppressWarnings("deprecation")
    public static CharSequence getLatestText() {
        String text = "";
        // 检查是否有数据
        if (!mNewCliboardManager.hasPrimaryClip()) {
            return text;
        }
        // 检索数据
        ClipData.Item item = mNewCliboardManager.getPrimaryClip().getItemAt(0);
        return item.getText();
    }

    /**
     * Appends an item whose text is HANDLER_LABEL and writes the clip back, so getText afterwards
     * ends with "handler". It does nothing when the clipboard is empty.
     */
    public static void hasHandlerLatestClipData() {
        ClipData data = getLatestClipData();
        if (data == null)
            return;
        data.addItem(new ClipData.Item(HANDLER_LABEL));
        mNewCliboardManager.setPrimaryClip(data);
    }

    public static final String HANDLER_LABEL = "handler";


    /**
     * 从剪贴板中获取最后一条数据
     */
    @SuppressWarnings("deprecation")
    public static ClipData getLatestClipData() {
        // 检查是否有数据
        if (!mNewCliboardManager.hasPrimaryClip()) {
            return null;
        }
        // 检索数据
        ClipData clipData = mNewCliboardManager.getPrimaryClip();
        return clipData;

    }

    /**
     * 添加剪切板的处理器
     *
     * @param clipboardHandler 处理器
     */
    public static void addClipboardHandler(ClipboardHandler clipboardHandler) {
        // No null check is made, and a null entry would throw when the handlers run.
        clipboardHandlerList.add(clipboardHandler);
    }

}
