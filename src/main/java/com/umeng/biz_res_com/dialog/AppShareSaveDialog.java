/*
 * Shows a bottom sheet with save and cancel rows: save calls the listener's save method and then
 * dismisses the sheet, while cancel only dismisses it. The listener is fixed at construction, and
 * initData gives the container a gray background rounded only on its first two corner pairs.
 */
package com.umeng.biz_res_com.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.umeng.biz_res_com.R;
import com.prisalin.commonsdk.utils.BackGroundUtils;

public class AppShareSaveDialog extends BottomSheetDialog {
    LinearLayout cl_dlg_parent;
    LinearLayout llSave;
    LinearLayout llCancel;

    Listener listener;

    public interface Listener{
        void save();
    }

    public AppShareSaveDialog(@NonNull Context context,Listener listener) {
        super(context);
        setContentView(R.layout.biz_dlg_app_share_save);
        View view = findViewById(R.id.design_bottom_sheet);
        // Skipped when the layout has no view with this id.
        if (view != null) {
            view.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        }
        cl_dlg_parent = (LinearLayout) findViewById(R.id.cl_dlg_parent);
        llSave = (LinearLayout) findViewById(R.id.ll_save);
        llCancel = (LinearLayout) findViewById(R.id.ll_cancel);
        this.listener = listener;
        initData();
        initListener();
    }

    private void initListener() {
        // save runs before dismiss, so the listener is called while the sheet is still showing.
        llSave.setOnClickListener(v->{
            listener.save();
            dismiss();
        });
        llCancel.setOnClickListener(v->{
            dismiss();
        });
    }

    void initData() {
        float[] radius = {30f, 30f, 30f, 30f, 0f, 0f, 0f, 0f};
        cl_dlg_parent.setBackground(BackGroundUtils.setBackgroupForDynamicForResource(radius, R.color.color_F4F4F4, R.color.color_F4F4F4, 1));

    }
}
