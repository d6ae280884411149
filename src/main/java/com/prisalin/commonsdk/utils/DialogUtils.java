/*
 * Builds and shows two kinds of dialogs: MaterialDialog instances, which are configured and
 * returned to the caller without being shown, and CenterWindow popups, which are created from a
 * layout and shown at once. Every button handler wraps the caller's listener and null-checks it,
 * so a null listener is allowed. MaterialDialog handlers dismiss first and then call the listener,
 * while CenterWindow handlers call the listener first and then dismiss. The two-button
 * createDialog builds on the titled single-button one, and both loading dialogs build on
 * customDialog with a SpinView as content.
 */
package com.prisalin.commonsdk.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.prisalin.commonsdk.R;
import com.prisalin.commonsdk.widget.SpinView;
import com.prisalin.commonsdk.widget.dialog.CenterWindow;
import com.prisalin.commonsdk.widget.dialog.MaterialDialog;

public class DialogUtils {

    /**
     * The private constructor blocks instantiation, so every helper is called statically.
     */
    private DialogUtils(){}

    /**
     * 创建一个系统的对话框，带确定按钮
     * @param context
     * @param content 对话框内容
     * @param positiveString 确定按钮内容
     * @param listener 确定按钮监听
     * @return
     */
    public static MaterialDialog createDialog(Context context, String content, String positiveString, final View.OnClickListener listener) {
        // The dialog comes back unshown, so the caller must call show() on it.
        final MaterialDialog dialog = new MaterialDialog(context);
        dialog.setMessage(content);
        // A touch outside the dialog does not close it, so the user has to press the positive
        // button.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setPositiveButton(positiveString, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the caller's listener runs, so the listener may
                // open another dialog without both staying on screen.
                dialog.dismiss();
                if(null != listener){
                    listener.onClick(v);
                }
            }
        });
        return dialog;
    }

    /**
     * 包含进度条等待的对话框
     * @param context
     * @param content 提示语句
     * @return
     */
    public static MaterialDialog loadingDialog(Context context, String content) {
        // The spinner is the whole content view, and the prompt goes in the title slot because
        // customDialog sets no message.
        SpinView spinView = new SpinView(context);
        final MaterialDialog dialog = customDialog(context, spinView);
        dialog.setTitle(content);
        dialog.setCanceledOnTouchOutside(false);
        // Back press may cancel the dialog but an outside touch may not, so the user can leave a
        // long wait.
        dialog.setCancelable(true);
        return dialog;
    }

    /**
     * 创建一个系统的对话框，带确定按钮
     * @param context
     * @param title 对话框的标题
     * @param content 对话框的内容
     * @param positiveString 确定按钮内容
     * @param listener 确定按钮监听器
     * @return
     */
    public static MaterialDialog createDialog(Context context,String title, String content, String positiveString, final View.OnClickListener listener) {
        final MaterialDialog dialog = new MaterialDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(content);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setPositiveButton(positiveString, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if(null != listener){
                    listener.onClick(v);
                }
            }
        });
        return dialog;
    }

    /**
     * 创建一个系统的对话框，带确定和取消按钮
     * @param context
     * @param title 对话框的标题
     * @param content 对话框的内容
     * @param positiveString 确定按钮内容
     * @param negativeString 取消按钮内容
     * @param listener 确定按钮监听
     * @param btnNegative 取消按钮监听
     * @return
     */
    public static MaterialDialog createDialog(Context context, String title, String content, String positiveString,String negativeString,final View.OnClickListener listener,final View.OnClickListener btnNegative) {
        // Reuses the titled single-button overload for the title, message, outside-touch flag and
        // positive button, then adds the negative button, so both buttons close the dialog.
        final MaterialDialog dialog = createDialog(context, title, content, positiveString, listener);
        dialog.setTitle(title);
        dialog.setMessage(content);
        dialog.setNegativeButton(negativeString, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with the positive button, the dialog is dismissed before the caller's cancel
                // listener runs.
                dialog.dismiss();
                if(null != btnNegative){
                    btnNegative.onClick(v);
                }
            }
        });
        return dialog;
    }

    /**
     * 包含进度条等待的对话框
     * @param context
     * @param message 提示语句
     * @return
     */
    public static MaterialDialog loaddingDialog(Context context, String message){
        // Body is identical to loadingDialog: a SpinView content, the message as title, and
        // cancelable only by back press.
        SpinView spinView = new SpinView(context);
        final MaterialDialog dialog = customDialog(context, spinView);
        dialog.setTitle(message);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        return dialog;
    }

    /**
     * @category 自定义对话框的布局
     * @param context
     * @param contentView
     * @return
     */
    public static MaterialDialog customDialog(Context context, View contentView){
        // Sets only the content view, with no title, message or buttons, so callers add whatever
        // they need.
        MaterialDialog dialog = new MaterialDialog(context);
        dialog.setContentView(contentView);
        return dialog;
    }
    /**
     * 居中显示的双按钮对话框
     *
     * @param title
     * @param ok
     * @param cancel
     * @param listener
     */
    public static void showCenterDialog(Context mContext, String title, String ok, String cancel, final CenterWindow.OnCenterItemClickListener listener) {
        // Passes the layout plus the cancel and ok ids to CenterWindow. The listener receives the
        // clicked view, so it can compare view.getId() with R.id.btn_ok or R.id.btn_cancel to tell
        // the buttons apart.
        final CenterWindow centerWindow = new CenterWindow(mContext, R.layout.dialog_cod_status, new int[]
                {R.id.btn_cancel, R.id.btn_ok});
        centerWindow.show();
        // Views are looked up after show() and used without null checks, so the layout needs each
        // of these ids.
        TextView tv_show_info = (TextView) centerWindow.findViewById(R.id.tv_show_info);
        View view_line = centerWindow.findViewById(R.id.view_line);
        TextView btn_cancel = (TextView) centerWindow.findViewById(R.id.btn_cancel);
        TextView btn_ok = (TextView) centerWindow.findViewById(R.id.btn_ok);
        // In this variant the text fills the info view, and tv_title is left as the layout defines
        // it.
        tv_show_info.setText(title);
        // The cancel button is made visible explicitly, because the same layout also serves the
        // titled variants.
        btn_cancel.setVisibility(View.VISIBLE);
        btn_ok.setText(ok);
        btn_cancel.setText(cancel);
        // The caller's callback runs before dismiss(), so it can still read views on the window
        // before it closes.
        centerWindow.setOnCenterItemClickListener(new CenterWindow.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(CenterWindow dialog, View view) {
                if (listener != null) {
                    listener.OnCenterItemClick(dialog, view);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Same layout and button wiring as showCenterDialog, but title goes to tv_title and des goes
     * to the info view.
     */
    public static void showCenterDialogHasTitle(Context mContext, String title, String des, String ok, String cancel, final CenterWindow.OnCenterItemClickListener listener) {
        final CenterWindow centerWindow = new CenterWindow(mContext, R.layout.dialog_cod_status, new int[]
                {R.id.btn_cancel, R.id.btn_ok});
        centerWindow.show();
        TextView tvTitle = (TextView) centerWindow.findViewById(R.id.tv_title);
        TextView tv_show_info = (TextView) centerWindow.findViewById(R.id.tv_show_info);
        View view_line = centerWindow.findViewById(R.id.view_line);
        TextView btn_cancel = (TextView) centerWindow.findViewById(R.id.btn_cancel);
        TextView btn_ok = (TextView) centerWindow.findViewById(R.id.btn_ok);
        tvTitle.setText(title);
        // The title row is forced visible even for an empty title, whereas
        // showCenterDialogOneButton hides it in that case.
        tvTitle.setVisibility(View.VISIBLE);
        tv_show_info.setText(des);
        btn_cancel.setVisibility(View.VISIBLE);
        btn_ok.setText(ok);
        btn_cancel.setText(cancel);
        centerWindow.setOnCenterItemClickListener(new CenterWindow.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(CenterWindow dialog, View view) {
                if (listener != null) {
                    listener.OnCenterItemClick(dialog, view);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Matches showCenterDialogHasTitle step for step and differs only in using the grey layout.
     */
    public static void showCenterDialogHasTitleGrey(Context mContext, String title, String des, String ok, String cancel, final CenterWindow.OnCenterItemClickListener listener) {
        final CenterWindow centerWindow = new CenterWindow(mContext, R.layout.dialog_cod_status_grey, new int[]
                {R.id.btn_cancel, R.id.btn_ok});
        centerWindow.show();
        TextView tvTitle = (TextView) centerWindow.findViewById(R.id.tv_title);
        TextView tv_show_info = (TextView) centerWindow.findViewById(R.id.tv_show_info);
        View view_line = centerWindow.findViewById(R.id.view_line);
        TextView btn_cancel = (TextView) centerWindow.findViewById(R.id.btn_cancel);
        TextView btn_ok = (TextView) centerWindow.findViewById(R.id.btn_ok);
        tvTitle.setText(title);
        tvTitle.setVisibility(View.VISIBLE);
        tv_show_info.setText(des);
        btn_cancel.setVisibility(View.VISIBLE);
        btn_ok.setText(ok);
        btn_cancel.setText(cancel);
        centerWindow.setOnCenterItemClickListener(new CenterWindow.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(CenterWindow dialog, View view) {
                if (listener != null) {
                    listener.OnCenterItemClick(dialog, view);
                }
                dialog.dismiss();
            }
        });
    }

    public static void showCenterDialogOneButton(Context mContext, String title, String des, String ok, final CenterWindow.OnCenterItemClickListener listener) {
        // Only btn_ok is passed in the id array, and the one-button layout has no cancel view to
        // fill.
        final CenterWindow centerWindow = new CenterWindow(mContext, R.layout.dialog_one_button, new int[]
                {R.id.btn_ok});
        centerWindow.show();
        TextView tvTitle = (TextView) centerWindow.findViewById(R.id.tv_title);
        TextView tv_show_info = (TextView) centerWindow.findViewById(R.id.tv_show_info);
        TextView btn_ok = (TextView) centerWindow.findViewById(R.id.btn_ok);
        tvTitle.setText(title);
        // A null or empty title hides the title row. For example, "" gives GONE and "Tip" gives
        // VISIBLE.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tv_show_info.setText(des);
        btn_ok.setText(ok);
        centerWindow.setOnCenterItemClickListener(new CenterWindow.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(CenterWindow dialog, View view) {
                if (listener != null) {
                    listener.OnCenterItemClick(dialog, view);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Same as showCenterDialogOneButton except that the title is always visible and the window is
     * returned, so the caller can dismiss or query it later.
     */
    public static CenterWindow showCenterDialogOneButtons(Context mContext, String title, String des, String ok, final CenterWindow.OnCenterItemClickListener listener) {
        final CenterWindow centerWindow = new CenterWindow(mContext, R.layout.dialog_one_button, new int[]
                {R.id.btn_ok});
        centerWindow.show();
        TextView tvTitle = (TextView) centerWindow.findViewById(R.id.tv_title);
        TextView tv_show_info = (TextView) centerWindow.findViewById(R.id.tv_show_info);
        TextView btn_ok = (TextView) centerWindow.findViewById(R.id.btn_ok);
        tvTitle.setText(title);
        tvTitle.setVisibility(View.VISIBLE);
        tv_show_info.setText(des);
        btn_ok.setText(ok);
        centerWindow.setOnCenterItemClickListener(new CenterWindow.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(CenterWindow dialog, View view) {
                if (listener != null) {
                    listener.OnCenterItemClick(dialog, view);
                }
                dialog.dismiss();
            }
        });
        return centerWindow;
    }

    public static void showCenterDialogNew(Context mContext, String content, String ok, String cancel, final CenterWindow.OnCenterItemClickListener listener) {
        // The show-center layout has a single tv_content text and no title view, so content is the
        // only text besides the buttons.
        final CenterWindow centerWindow = new CenterWindow(mContext, R.layout.dialog_show_center, new int[]
                {R.id.btn_cancel, R.id.btn_ok});
        centerWindow.show();
        TextView tv_content = (TextView) centerWindow.findViewById(R.id.tv_content);
        TextView btn_cancel = (TextView) centerWindow.findViewById(R.id.btn_cancel);
        TextView btn_ok = (TextView) centerWindow.findViewById(R.id.btn_ok);
        tv_content.setText(content);
        btn_cancel.setVisibility(View.VISIBLE);
        btn_ok.setText(ok);
        btn_cancel.setText(cancel);
        centerWindow.setOnCenterItemClickListener(new CenterWindow.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(CenterWindow dialog, View view) {
                if (listener != null) {
                    listener.OnCenterItemClick(dialog, view);
                }
                dialog.dismiss();
            }
        });
    }
}
