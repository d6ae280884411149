/*
 * Dialog that shows a text, copies it to the clipboard and, on confirm, opens the Taobao app when
 * it is installed. The text and clipboard are filled only by initContent. The confirm button
 * starts Taobao's launcher activity in its own task and closes the dialog, while the close area
 * just closes it. Back and outside touches are ignored.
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

public class TaoLiJinDialog extends Dialog {
        ConstraintLayout cl_dlg_parent, cl_dlg_title, cl_dlg_content;
    Button  btnOk;
    private final TextView mTvDis;
    private final ConstraintLayout mClose;
    @SuppressLint("SetTextI18n")
    public TaoLiJinDialog(@NonNull Context context) {
            super(context);
            setContentView(R.layout.biz_all_dlg_tao_li_jin);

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

            // Both calls are needed: the first stops outside touches and the second stops the back
            // key, leaving the two buttons as the only ways out.
            this.setCanceledOnTouchOutside(false);
            setCancelable(false);

            initData();

            initListener();

        }
    /**
     * Display and clipboard always receive the same string, so what the user sees is what gets
     * pasted.
     */
    public void initContent(String model){
            mTvDis.setText(model);
            ClipboardUtils.setText("Order",model);
    }
    private void initListener(){
            btnOk.setOnClickListener(v -> {
                // Taobao is launched before dismiss, so when Taobao is absent the tap simply
                // closes the dialog.
                toTaoBaoApp();
                dismiss();

            });
            mClose.setOnClickListener(v -> dismiss());
        }
        private void initData(){
            float[] radius_2 = new float[]{20, 20, 20, 20, 20, 20, 20, 20};
            cl_dlg_content.setBackground(BackGroundUtils.setBackgroupForDynamicForResource(radius_2, R.color.white, R.color.white, 1));
        }
    private void toTaoBaoApp() {
        // A null launch intent from the package manager means Taobao is not installed or exposes
        // no launcher activity, and the method then does nothing.
        Intent lan = AppManager.getAppManager().currentActivity().getPackageManager()
                .getLaunchIntentForPackage("com.taobao.taobao");
        // app not installed
        if (lan == null) {
            return;
        }

        // Only the component is copied from the launch intent into a new MAIN/LAUNCHER intent with
        // NEW_TASK, which opens Taobao as the home screen would and reuses a running task.
        Intent t2 = new Intent(Intent.ACTION_MAIN);
        t2.addCategory(Intent.CATEGORY_LAUNCHER);
        t2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        t2.setComponent(lan.getComponent());
        ActivityUtils.startActivity(t2);
    }
}
