/*
 * Dialog that collects a text entry and passes it on only once the entry is long enough. Back and
 * outside touches are disabled, so it closes through the cancel button or the OK button. A
 * TextWatcher turns OK on or off, and colors it, as the trimmed text reaches or drops below 20
 * characters. OK dismisses the dialog and hands the trimmed text to the CheckDisListener.
 */
package com.umeng.biz_res_com.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.umeng.biz_res_com.R;
import com.prisalin.commonsdk.utils.BackGroundUtils;

public class FleetinApplyOrderDialog extends Dialog {

    private CheckDisListener mCheckDisListener;
    private ConstraintLayout cl_dlg_content;
    private TextView btnCancle;
    private TextView btnOk;
    private Context mContext;

    public EditText etContent;

    @SuppressLint("SetTextI18n")
    public FleetinApplyOrderDialog(@NonNull Context context, CheckDisListener checkDisListener) {
        super(context);
        setContentView(R.layout.biz_dlg_apply_order);
        mContext = context;
        Window window = getWindow();
        /*----解决设置背景为原生灰色问题----*/
        window.getDecorView()
                .setBackgroundResource(android.R.color.transparent);
        /*----解决设置背景的圆角不生效----*/
        View view = findViewById(R.id.design_bottom_sheet);
        if (view != null) {
            view.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        }

        // The listener is called without a null check when OK is pressed, so a non-null listener
        // is expected.
        mCheckDisListener = checkDisListener;
        cl_dlg_content = findViewById(R.id.cl_dlg_content);
        btnCancle = findViewById(R.id.btn_cancel);
        btnOk = findViewById(R.id.btn_ok);
        etContent = findViewById(R.id.ll);
        setCanceledOnTouchOutside(false);//点击外部不可取消
        setCancelable(false);//可否取消
        initData();
        initListener();
        // Must follow initListener. setOnClickListener makes the view clickable again, so OK is
        // disabled only after its listener is attached.
        btnOk.setClickable(false);
        btnOk.setTextColor(context.getResources().getColor(R.color.color_CCCCCC));
    }

    /**
     * 设置输入框内容
     */
    public void initContent(String des) {
        // setText fires the TextWatcher, so prefilled text of 20 or more trimmed characters
        // enables OK right away.
        etContent.setText(des);
    }

    /**
     * 加载btn的监听
     */
    private void initListener() {
        btnCancle.setOnClickListener(v -> dismiss());

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Length is measured after trimming, so "  abc  " counts as 3. Nineteen characters
                // plus spaces stays disabled, and the twentieth non-space character enables OK.
                if (s.toString().trim().length() >= 20) {
                    btnOk.setClickable(true);
                    btnOk.setTextColor(mContext.getResources().getColor(R.color.color_FABE00));
                } else {
                    btnOk.setClickable(false);
                    btnOk.setTextColor(mContext.getResources().getColor(R.color.color_CCCCCC));

                }
            }
        });

        /*接口监听*/
        btnOk.setOnClickListener(v -> {
            // The dialog is dismissed before the callback, so the listener receives the text after
            // the dialog has closed.
            dismiss();
            mCheckDisListener.onContinuePayClick(etContent.getText().toString().trim());
        });
    }


    private void initData() {
        /*8个值的数组 顺时针*/
        float[] radius_2 = {20f, 20f, 20f, 20f, 20f, 20f, 20f, 20f};
        cl_dlg_content.setBackground(BackGroundUtils.setBackgroupForDynamicForResource(radius_2, R.color.white, R.color.white, 1));

    }

    public interface CheckDisListener {
        void onContinuePayClick(String content);
    }
}
