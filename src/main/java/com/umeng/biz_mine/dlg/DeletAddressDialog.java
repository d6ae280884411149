/*
 * Shows a confirmation dialog with confirm and cancel buttons over a transparent window, with the
 * content sized to the screen width less 40dp. Confirm calls the Listener supplied through setData
 * and then dismisses; cancel logs and dismisses. setData must be called before the confirm button
 * can be tapped, since the handler calls the listener without a null check.
 */
package com.umeng.biz_mine.dlg;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.umeng.biz_mine.R;
import com.youth.banner.util.BannerUtils;
import com.prisalin.commonsdk.utils.AndroidUtil;
import com.prisalin.commonsdk.utils.BackGroundUtils;
import com.prisalin.commonsdk.utils.UtilsLog;

public class DeletAddressDialog extends Dialog {
    TextView tv_sure, tv_cancel;
    ConstraintLayout cl_dialog_parent;
    int dataId;
    Listener listener;

    public DeletAddressDialog(@NonNull Context context) {
        super(context);


        setContentView(R.layout.mine_dlg_home_show_share_image);
        Window window = getWindow();
        window.getDecorView().setBackgroundResource(android.R.color.transparent);
        // The layout may not contain this view, so its background is only cleared when the view is
        // found.
        View view = findViewById(R.id.design_bottom_sheet);
        if (view != null) {
            view.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        }
        setCanceledOnTouchOutside(true);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_sure = findViewById(R.id.tv_sure);
        cl_dialog_parent = findViewById(R.id.cl_dialog_parent);

        // Dialog width: screen width minus 40dp
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) cl_dialog_parent.getLayoutParams();
        // Because the parameters are cast to ConstraintLayout.LayoutParams, cl_dialog_parent must
        // sit directly inside a ConstraintLayout.
        layoutParams.width = (int) (AndroidUtil.getScreenSize(context).x - BannerUtils.dp2px(40));
        cl_dialog_parent.setLayoutParams(layoutParams);
        initListener();
        initData();
    }


    private void initData() {


        cl_dialog_parent.setBackground(BackGroundUtils.setBackgroupForDynamic((int) BannerUtils.dp2px(20.0f), "#ffffff",
                "#ffffff"));
    }


    private void initListener() {
        tv_sure.setOnClickListener(v -> {

           // The listener runs before dismiss, while the dialog is still showing.
           listener.sure();

            dismiss();
        });
        tv_cancel.setOnClickListener(v -> {
            UtilsLog.e("关闭对话框");

            dismiss();
        });

    }

    /**
     * Replaces any earlier id and listener; confirm calls whichever listener was set last.
     */
    public void setData(int dataId, Listener listener) {
        this.dataId = dataId;
        this.listener = listener;
    }


    @Override
    protected void onStart() {
        super.onStart();
    }


    public interface Listener {
        void sure();
    }

}
