package com.prisalin.commonsdk.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import com.github.codesniper.poplayer.strategy.LayerLifecycle;

/**
 * 把一个Dialog作为弹窗层交给PopLayerView：显示/关闭即显示/关闭这个Dialog
 */
public class SimpleDialogLayerImpl implements LayerLifecycle {

    private final Dialog mDialog;

    public SimpleDialogLayerImpl(Dialog dialog) {
        this.mDialog = dialog;
    }

    @Override
    public void onShow(Context context) {
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    @Override
    public void onDismiss(Context context) {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
