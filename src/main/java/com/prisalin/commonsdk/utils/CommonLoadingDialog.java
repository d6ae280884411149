/*
 * Shows a loading dialog whose view, built once in the constructor, holds a frame-animated image
 * and a message label. The animation starts as soon as the dialog is constructed, and setTitle can
 * change the label later.
 */
package com.prisalin.commonsdk.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisalin.commonsdk.R;

/**
 * 公共loading  dialog
 */
public class CommonLoadingDialog extends Dialog {

    private Context context = null;
    private ImageView imageView = null;

    public CommonLoadingDialog(Context context) {
        this(context,"");
    }
    public CommonLoadingDialog(Context context, String msg) {
        super(context, R.style.iphone_progress_dialog);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.yd_processdialo, null);
        imageView = (ImageView) view.findViewById(R.id.image);
        mTvmsg=(TextView)view.findViewById(R.id.loading);
        // A null or empty message keeps the label text from the layout.
        if (!TextUtils.isEmpty(msg)){
            mTvmsg.setText(msg);
        }
        imageView.setBackgroundResource(R.drawable.loading_anim);
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView
                .getBackground();
        animationDrawable.start();
        setContentView(view);
    }
    private final TextView mTvmsg;
    /**
     * Overloads rather than overrides Dialog.setTitle, so a String argument changes the loading
     * label, not the window title.
     */
    public void setTitle(String title){
        mTvmsg.setText(title);
    }
}
