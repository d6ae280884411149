/*
 * Dialog that shows a text, copies it to the clipboard and, on confirm, opens the WeChat app if it
 * is installed. initContent sets the text and the clipboard together. The confirm button launches
 * WeChat's home-screen activity in a new task and then closes the dialog. The close area only
 * closes it, and neither back nor an outside touch does.
 */
package com.umeng.biz_res_com.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.umeng.biz_res_com.R;
import com.prisalin.commonsdk.utils.AppManager;
import com.prisalin.commonsdk.utils.BackGroundUtils;
import com.prisalin.commonsdk.utils.clipboard.ClipboardUtils;

public class TaoBaoShareDialog extends Dialog {
    ConstraintLayout cl_dlg_parent, cl_dlg_title, cl_dlg_content;
    Button btnOk;
    private final TextView mTvDis;
    private final ConstraintLayout mClose;

    @SuppressLint("SetTextI18n")
    public TaoBaoShareDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.biz_all_dlg_pdd_buy);

        Window window = getWindow();
        window.getDecorView().setBackgroundResource(android.R.color.transparent);

        View bottomSheet = findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        }

        cl_dlg_content = findViewById(R.id.cl_dlg_content);
        btnOk = findViewById(R.id.ll_ok);
        mTvDis = findViewById(R.id.tv_all_order_tips);
        mClose = findViewById(R.id.cons_close);
        this.setCanceledOnTouchOutside(false);
        setCancelable(false);
        initData();
        initListener();
    }

    /**
     * Call this before showing; without it the label keeps the layout's text and nothing is
     * copied.
     */
    public void initContent(String model) {
        mTvDis.setText(model);
        ClipboardUtils.setText("Order",model);
    }

    private void initListener() {
        btnOk.setOnClickListener(v -> {
            // Launch comes first, so the dialog still closes when WeChat is missing and nothing
            // opens.
            toWeiXinApp();
            dismiss();
        });
        mClose.setOnClickListener(v -> dismiss());
    }

    private void initData() {
        float[] radius_2 = new float[]{20, 20, 20, 20, 20, 20, 20, 20};
        cl_dlg_content.setBackground(BackGroundUtils.setBackgroupForDynamicForResource(radius_2, R.color.white, R.color.white, 1));
    }

    private void toWeiXinApp() {
        // The package manager is taken from the activity AppManager reports as current;
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity.
        Intent lan = AppManager.getAppManager().currentActivity().getPackageManager()
                .getLaunchIntentForPackage("com.tencent.mm");
        // app not installed
        if (lan == null) {
            return;
        }

        // A fresh MAIN/LAUNCHER intent aimed at the launch component with NEW_TASK starts the app
        // the way a home-screen tap does, bringing an existing task forward if there is one.
        Intent t2 = new Intent(Intent.ACTION_MAIN);
        t2.addCategory(Intent.CATEGORY_LAUNCHER);
        t2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        t2.setComponent(lan.getComponent());
        ActivityUtils.startActivity(t2);
    }
}
