/*
 * Non-cancelable dialog that shows the invite layout over a transparent window; the OK button
 * dismisses it.
 */
package com.umeng.biz_res_com.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.umeng.biz_res_com.R;
import com.prisalin.commonsdk.utils.BackGroundUtils;

/**
 * 类描述：过期弹框
 */
public class InviteOutDateDialog extends Dialog {

    ConstraintLayout cl_dlg_parent;
    TextView btnOk;
    TextView btnCancle;
    ConstraintLayout cl_dlg_title;
    ConstraintLayout cl_dlg_content;

    @SuppressLint("SetTextI18n")
    public InviteOutDateDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.biz_dlg_invite_date);
        Window window = getWindow();
        // A transparent decor view lets the layout's own shape show without a window background
        // around it.
        window.getDecorView().setBackgroundResource(android.R.color.transparent);
        View view = findViewById(R.id.design_bottom_sheet);
        // The design_bottom_sheet lookup is null-checked, so the dialog still works if the layout
        // does not contain that view.
        if (null != view) view.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));


        //===成员变量
        cl_dlg_content = findViewById(R.id.cl_dlg_content);
        // btnOk must be looked up before initListener runs, because initListener attaches its
        // click handler.
        btnOk = findViewById(R.id.btn_ok);

        // Outside taps and the back key are both ignored, so OK is the only way to close the
        // dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initListener();
    }


    private void initListener() {
        btnOk.setOnClickListener(v -> {
            dismiss();
        });


    }

    private void initData() {
        float[] radius = {20, 20, 20, 20, 20, 20, 20, 20};
        cl_dlg_content.setBackground(BackGroundUtils.setBackgroupForDynamicForResource(radius, R.color.white, R.color.white, 1));
    }
}
