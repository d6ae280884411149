/*
 * Shows a bottom sheet offering two share choices and a close button. Each choice reports a fixed
 * flag to the listener and then dismisses the sheet; close only dismisses it. The listener is
 * passed in at construction and can be replaced by setListener, because the click handlers read
 * the field on each click.
 */
package com.umeng.biz_res_com.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.umeng.biz_res_com.R;
import com.prisalin.commonsdk.utils.BackGroundUtils;

public class AppShareDialog extends BottomSheetDialog {
    ConstraintLayout cl_dlg_parent;
    LinearLayout ll_wei_xin;
    LinearLayout ll_poster;

    ImageView img_close;
    Listener listener;
    /**
     * Flags passed to showWeiXinImg: 0 from ll_wei_xin and 1 from ll_poster.
     */
    public static final int SHARE_WEI_XIN = 0;
    public static final int SHARE_PENG_YOU_QUAN = 1;

    public interface Listener{
        void showWeiXinImg(int flag);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public AppShareDialog(@NonNull Context context,Listener listener) {
        super(context);
        setContentView(R.layout.biz_dlg_app_share);
        View view = findViewById(R.id.design_bottom_sheet);
        // Skipped when the layout has no view with this id; otherwise the container turns
        // transparent so the rounded gray background shows.
        if (view != null) {
            view.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        }
        cl_dlg_parent = (ConstraintLayout) findViewById(R.id.cl_dlg_parent);
        ll_wei_xin = (LinearLayout) findViewById(R.id.ll_wei_xin);
        ll_poster = (LinearLayout) findViewById(R.id.ll_poster);
        img_close = (ImageView) findViewById(R.id.img_close);
        this.listener = listener;
        initData();
        initListener();
    }

    private void initListener() {
        ll_wei_xin.setOnClickListener(v->{
            listener.showWeiXinImg(SHARE_WEI_XIN);
            dismiss();
        });
        ll_poster.setOnClickListener(v->{
            listener.showWeiXinImg(SHARE_PENG_YOU_QUAN);
            dismiss();
        });
        img_close.setOnClickListener(v->{
            dismiss();
        });
    }

    void initData() {
        // Only the first four entries are 30, so only the first two corner pairs are rounded and
        // the rest stay square.
        float[] radius = {30f, 30f, 30f, 30f, 0f, 0f, 0f, 0f};
        cl_dlg_parent.setBackground(BackGroundUtils.setBackgroupForDynamicForResource(radius, R.color.color_F4F4F4, R.color.color_F4F4F4, 1));
    }
}
