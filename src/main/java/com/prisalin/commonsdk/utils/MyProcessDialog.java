/*
 * Dialog that shows an inflated progress layout in the iphone_progress_dialog style. It keeps the
 * context it was built with, which getContexts returns.
 */
package com.prisalin.commonsdk.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.prisalin.commonsdk.R;

/**
 * 模仿iphone风格的进度条对话框
 */
public  class MyProcessDialog extends Dialog {

    private Context context;
    private ImageView imageView;

    public MyProcessDialog(Context context) {
        super(context, R.style.iphone_progress_dialog);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, then set as the whole dialog content by setContentView.
        View view = inflater.inflate(R.layout.dialog_processdialo, null);
        imageView = view.findViewById(R.id.image);

        setContentView(view);
    }

    public void setMsg(String msg) {

    }

    public void setMsg(int resId) {

    }

    public Context getContexts() {
        return context;
    }

}
