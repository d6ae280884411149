/*
 * Bottom sheet with a WeChat friend share, a poster share and a close button. The poster choice
 * passes _map to ShareUtils.shareOneGoods and forwards the success or failure to the Listener. The
 * sheet closes only on success, so it stays open after a failure. setData must supply the listener
 * before the user taps a share option.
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
import com.umeng.biz_res_com.ShareUtils;
import com.prisalin.commonsdk.utils.BackGroundUtils;
import com.prisalin.commonsdk.utils.UtilsLog;

import java.util.Map;

public class InviteShareDialog extends BottomSheetDialog {
    ConstraintLayout cl_dlg_parent;
    LinearLayout ll_wei_xin;
    LinearLayout ll_poster;
    ImageView img_close;
    /**
     * Goods data passed unchanged to ShareUtils; it is set only by the two-argument setData.
     */
    Map<String, Object> _map;
    /**
     * Stays null until setData is called. Both share handlers call it without a null check.
     */
    Listener listener;

    public InviteShareDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.biz_dlg_invite_share);
        View view = findViewById(R.id.design_bottom_sheet);
        if (null != view) view.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        cl_dlg_parent = findViewById(R.id.cl_dlg_parent);
        ll_wei_xin = findViewById(R.id.ll_wx);
        ll_poster = findViewById(R.id.ll_post);
        img_close=findViewById(R.id.img_close);
        initListener();
        initData();
    }

    private void initListener() {

        ll_wei_xin.setOnClickListener(v -> {
            //分享微信好友
            UtilsLog.e("微信分享");
            listener.showWeiXinImg();
            // This path closes right away without waiting for any result.
            dismiss();
        });



        ll_poster.setOnClickListener(v -> {
            UtilsLog.e("海报分享");
            // Dismissal happens only in onSuccess; a failure leaves the sheet open so the user can
            // choose again.
            ShareUtils.shareOneGoods(_map, new ShareUtils.Listener() {
                @Override
                public void onSuccess(String flag) {
                    listener.onSuccess(flag);
                    dismiss();
                }
                @Override
                public void onFailure(String errCode, String errMsg) {
                    listener.onFailure(errCode,errMsg);
                }
            });
        });
        img_close.setOnClickListener(v -> {
            UtilsLog.e("关闭对话框");
            dismiss();
        });

    }

    public void setData (Map<String, Object> map, Listener listener){
        _map = map;
        this.listener = listener;
    }
    /**
     * Sets only the listener and leaves _map as it was, which is null if the two-argument form was
     * never called.
     */
    public void setData (Listener listener){
        this.listener = listener;
    }
    void initData() {
        float[] radius = {30, 30, 30, 30, 0, 0, 0, 0};
        cl_dlg_parent.setBackground(BackGroundUtils.setBackgroupForDynamicForResource(radius, R.color.color_F4F4F4, R.color.color_F4F4F4, 1));
    }
    public interface Listener{
        void showWeiXinImg();
        void onSuccess(String flag);
        void onFailure(String errCode, String errMsg);

    }

}
