/*
 * Shows a non-cancelable notice with two buttons: cancel just closes it, while OK closes it and
 * then navigates through ARouter to a fixed route. initContent sets the message text, and initData
 * gives the two buttons and the white card rounded backgrounds built by BackGroundUtils.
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.biz_res_com.R;
import com.prisalin.commonsdk.utils.BackGroundUtils;

public class AppFreeOrdderErrorDialog extends Dialog {
    ConstraintLayout cl_dlg_parent, cl_dlg_content;
    ConstraintLayout cl_dlg_title;
    TextView btnOk, cancel;
    private final TextView mTvDis;

    @SuppressLint("SetTextI18n")
    public AppFreeOrdderErrorDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.biz_dlg_freeorder_error);
        Window window = getWindow();
        window.getDecorView().setBackgroundResource(android.R.color.transparent);
        // Skipped when the layout has no view with this id.
        View view = findViewById(R.id.design_bottom_sheet);
        if (view != null) {
            view.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        }
        cl_dlg_content = (ConstraintLayout) findViewById(R.id.cl_dlg_content);
        btnOk = (TextView) findViewById(R.id.tv_ok);
        cancel = (TextView) findViewById(R.id.tv_cancel);

        mTvDis = (TextView) findViewById(R.id.tv_all_order_tips);
        // Only the two buttons can close it; outside touches and the back key are ignored.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initData();
        initListener();
    }

    public void initContent(String content) {
        mTvDis.setText(content);
    }


    private void initListener() {
        // The dialog is dismissed first, so it is already gone when the route is opened.
        btnOk.setOnClickListener(v -> {
            dismiss();
            //跳转到积分页面
            ARouter.getInstance().build("/mine/mine_activity_integrate_activity").navigation();
        });
        cancel.setOnClickListener(v -> dismiss());
    }

    private void initData() {
        //取消按钮背景
        float[] radius_cancel = {0f, 0f, 0f, 0f, 0f, 0f, 20f, 20f};
        cancel.setBackground(BackGroundUtils.setBackgroupForDynamicForResource(radius_cancel, R.color.color_E6E6E6, R.color.color_E6E6E6, 0));
        //确认按钮背景
        float[] radius_ok = {0f, 0f, 0f, 0f, 20f, 20f, 0f, 0f};
        btnOk.setBackground(BackGroundUtils.setBackgroupForDynamicForResource(radius_ok, R.color.color_FB245C, R.color.color_FB245C, 1));

        /*圆角*/
        float[] radius = {20f, 20f, 20f, 20f, 20f, 20f, 20f, 20f};
        cl_dlg_content.setBackground(BackGroundUtils.setBackgroupForDynamicForResource(radius, R.color.white, R.color.white, 1));
    }
}
