/*
 * Shows a caller-supplied layout in a centered dialog four fifths of the screen width wide, with a
 * transparent window background; touching outside does not close it. Clicks on the views whose ids
 * are listed pass through this dialog to one OnCenterItemClickListener, which receives the dialog
 * and the clicked view.
 */
package com.prisalin.commonsdk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.prisalin.commonsdk.R;

/**
 * 屏幕居中的对话框：按传入的布局显示，listenedItems 中的控件点击时回调 OnCenterItemClick
 */
public class CenterWindow extends Dialog implements View.OnClickListener {

    private final int layoutResID;
    private final int[] listenedItems;
    private OnCenterItemClickListener listener;

    public CenterWindow(Context context, int layoutResID, int[] listenedItems) {
        super(context, R.style.center_window_dialog);
        this.layoutResID = layoutResID;
        // The layout is inflated later, in onCreate, so ids are looked up only once the dialog is
        // created.
        this.listenedItems = listenedItems;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(layoutResID);
        WindowManager.LayoutParams params = window.getAttributes();
        // For example, a 1080 px wide screen gives 864 px.
        params.width = getContext().getResources().getDisplayMetrics().widthPixels * 4 / 5;
        window.setAttributes(params);
        setCanceledOnTouchOutside(false);
        // listenedItems must not be null. Ids missing from the layout are skipped without error.
        for (int id : listenedItems) {
            View view = findViewById(id);
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(CenterWindow dialog, View view);
    }

    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // The listener is read at click time, so it may be set before or after the dialog is
        // shown.
        if (listener != null) {
            listener.OnCenterItemClick(this, view);
        }
    }
}
