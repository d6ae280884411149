/*
 * Shows a centered, non-cancelable notice telling the user where to view an order; only its OK
 * button closes it. initContent either picks a fixed message from a platform type code or takes
 * the text directly, and initColor can be called to recolor the message and button text. The
 * window and any design_bottom_sheet view are made transparent, so the rounded white card set in
 * initData is the visible background.
 */
package com.umeng.biz_res_com.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.umeng.biz_res_com.R;
import com.prisalin.commonsdk.utils.BackGroundUtils;

public class AppAllOrderDialog extends Dialog {
    ConstraintLayout cl_dlg_parent, cl_dlg_content;
    ConstraintLayout cl_dlg_title;
    LinearLayout btnOk;
    private final TextView mTvDis;
    private final TextView mTvTips;

    @SuppressLint("SetTextI18n")
    public AppAllOrderDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.biz_all_dlg_order);
        Window window = getWindow();
        window.getDecorView().setBackgroundResource(android.R.color.transparent);
        // When the layout has no view with this id, this step is skipped.
        View view = findViewById(R.id.design_bottom_sheet);
        if (view != null) {
            view.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        }
        cl_dlg_content = (ConstraintLayout) findViewById(R.id.cl_dlg_content);
        btnOk = (LinearLayout) findViewById(R.id.ll_ok);
        mTvDis = (TextView) findViewById(R.id.tv_all_order_tips);
        mTvTips = (TextView) findViewById(R.id.tv_btn);
        // Neither touching outside nor the back key closes it; only the ll_ok button does.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initData();
        initListener();
    }

    /**
     * 按平台类型显示查看订单的提示
     *
     * @param type
     */
    public void initContent(int type) {
        // Codes 1 to 5 and 7 to 9 each select one message; any other code, such as 6, leaves the
        // text empty.
        String content = "";
        if (type == 5) {
            content = "请至淘宝APP查看订单详情、物流等信息";
        } else if (type == 1) {
            content = "请至拼多多APP或小程序查看订单详情、 物流等信息";
        } else if (type == 2) {
            content = "请至京东APP或小程序查看订单详情、物流等信息";
        } else if (type == 3) {
            content = "请至唯品会APP或小程序查看订单详情、物流等信息";
        } else if (type == 8) {
            content = "请至饿了么APP或淘宝APP查看订单详情、物流等信息";
        } else if (type == 7) {
            content = "请至团油APP查看订单详情";
        } else if (type == 4) {
            content = "请至携程APP查看订单详情";
        } else if (type == 9) {
            content = "请至美团APP查看订单详情、物流等信息";
        }


        mTvDis.setText(content);
    }

    public void initContent(String content) {
        mTvDis.setText(content);
    }

    /**
     * The colors change only when this is called; otherwise the layout's own colors stay.
     */
    public void initColor() {
        mTvDis.setTextColor(this.getContext().getResources().getColor(R.color.color_484848));
        mTvTips.setTextColor(this.getContext().getResources().getColor(R.color.color_FC344E));
    }

    private void initListener() {
        btnOk.setOnClickListener(v -> dismiss());
    }

    private void initData() {
        /*圆角*/
        float[] radius = {20f, 20f, 20f, 20f, 20f, 20f, 20f, 20f};
        cl_dlg_content.setBackground(BackGroundUtils.setBackgroupForDynamicForResource(radius, R.color.white, R.color.white, 1));
    }
}
