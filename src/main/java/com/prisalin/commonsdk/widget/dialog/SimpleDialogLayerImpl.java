package com.prisalin.commonsdk.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import com.github.codesniper.poplayer.pop.PopManager;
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
            // Closing the dialog lets the queue show its next pop; dialogs that tell PopManager
            // themselves replace this listener in their onCreate.
            mDialog.setOnDismissListener(d -> PopManager.getInstance(context).onPopDimiss());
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
