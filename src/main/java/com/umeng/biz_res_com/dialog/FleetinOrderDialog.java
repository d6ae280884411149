/*
 * Non-cancelable confirmation dialog that shows one line of text and reports only a confirm tap.
 * The constructor fills the text from des as a prefixed reason. showLoc can later replace it with
 * a plain address in the same TextView. Cancel just dismisses, while OK dismisses and then calls
 * the listener, which takes no arguments.
 */
package com.umeng.biz_res_com.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.umeng.biz_res_com.R;
import com.prisalin.commonsdk.utils.BackGroundUtils;

public class FleetinOrderDialog extends Dialog {

    ConstraintLayout cl_dlg_title;
    private CheckDisListener mCheckDisListener;
    ConstraintLayout cl_dlg_content;
    TextView btnCancle;
    TextView btnOk;
    ConstraintLayout cl_dlg_parent;

    private final TextView mTvDis;

    @SuppressLint("SetTextI18n")
    public FleetinOrderDialog(@NonNull Context context, String des, CheckDisListener checkDisListener) {
        super(context);
        setContentView(R.layout.biz_dlg_order);
        Window window = getWindow();
        /*----解决设置背景为原生灰色问题----*/
        window.getDecorView()
                .setBackgroundResource(android.R.color.transparent);
        /*----解决设置背景的圆角不生效----*/
        View view = findViewById(R.id.design_bottom_sheet);
        if (view != null) {
            view.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        }

        // The listener is invoked without a null check on OK, so callers pass a non-null one.
        mCheckDisListener = checkDisListener;
        cl_dlg_content = findViewById(R.id.cl_dlg_content);
        btnCancle = findViewById(R.id.btn_cancel);
        btnOk = findViewById(R.id.btn_ok);
        mTvDis = findViewById(R.id.tv_reason);
        initContent(des);
        setCanceledOnTouchOutside(false);//点击外部不可取消
        setCancelable(false);//可否取消
        initData();
        initListener();
    }

    /**
     * 显示原因
     */
    public void initContent(String des) {
        // A non-empty reason gets the "原因：" prefix. Null or empty clears the view instead of
        // showing the bare prefix.
        if (!TextUtils.isEmpty(des)) {
            mTvDis.setText("原因：" + des);
        } else {
            mTvDis.setText("");
        }
    }

    /**
     * Overwrites whatever initContent put there, and null becomes an empty string.
     */
    public void showLoc(String addressName) {
        mTvDis.setText(addressName == null ? "" : addressName);
    }


    /**
     * 加载btn的监听
     */
    private void initListener() {
        // Cancel closes without notifying the listener.
        btnCancle.setOnClickListener(v -> {
            dismiss();

        });


        /*接口监听*/
        btnOk.setOnClickListener(v -> {
            // The dialog is dismissed before the callback runs.
            dismiss();
            mCheckDisListener.onContinuePayClick();
        });
    }


    private void initData() {

        /*8个值的数组 顺时针*/
        float[] radius_2 = {20f, 20f, 20f, 20f, 20f, 20f, 20f, 20f};
        cl_dlg_content.setBackground(BackGroundUtils.setBackgroupForDynamicForResource(radius_2, R.color.white, R.color.white, 1));

    }


    public interface CheckDisListener {
        void onContinuePayClick();
    }
}
