/*
 * Shows a non-cancellable confirmation dialog that displays a location text with cancel and
 * confirm buttons. The constructor inflates the layout, clears the window and bottom-sheet
 * backgrounds, binds the views, then styles the content panel and wires the buttons. Confirm
 * dismisses the dialog and then calls the CheckDisListener passed in, while cancel only dismisses.
 */
package com.prisalin.biz_launcher.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.prisalin.biz_launcher.R;
import com.prisalin.commonsdk.utils.BackGroundUtils;

public class FleetinDisCheckDialog extends Dialog {
    private CheckDisListener mCheckDisListener;

    public FleetinDisCheckDialog(@NonNull Context context, CheckDisListener checkDisListener) {
        super(context);
        setContentView(R.layout.launcher_dlg_discheck);

        Window window = getWindow();
        // Clearing the decor view background keeps the default dialog frame from showing behind
        // the rounded content panel.
        window.getDecorView().setBackgroundResource(android.R.color.transparent);
        View viewById = findViewById(R.id.design_bottom_sheet);
        if (viewById != null) {
            viewById.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        }

        mCheckDisListener = checkDisListener;

        cl_dlg_content = findViewById(R.id.cl_dlg_content);
        btnCancle = findViewById(R.id.btn_cancel);
        btnOk = findViewById(R.id.btn_ok);
        mTvDis = findViewById(R.id.tv_dis_loc);
        // With both flags false, neither outside taps nor the back key close the dialog, so only
        // the two buttons do.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initData();
        initListener();
    }

    private final TextView mTvDis;
    ConstraintLayout cl_dlg_parent;
    ConstraintLayout cl_dlg_title;
    ConstraintLayout cl_dlg_content;
    TextView btnCancle;
    TextView btnOk;

    /**
     * A null address is shown as an empty string rather than passed to setText.
     */
    public void showLoc(String addressName) {
        mTvDis.setText(addressName == null ? "" : addressName);
    }


    private void initListener() {
        btnCancle.setOnClickListener(v -> {
            dismiss();
        });
        btnOk.setOnClickListener(v -> {
            // The dialog is dismissed before the callback runs, so the listener is called while
            // the dialog is already closing.
            dismiss();
            mCheckDisListener.onContinuePayClick();
        });
    }


    private void initData() {
        // All eight radius values are 20, so every corner gets the same rounding on the white
        // content background.
        float[] radius_2 = new float[]{20, 20, 20, 20, 20, 20, 20, 20};
        cl_dlg_content.setBackground(BackGroundUtils.setBackgroupForDynamicForResource(radius_2, R.color.white, R.color.white, 1));
    }

    public interface CheckDisListener {
        void onContinuePayClick();
    }
}
