/*
 * Bottom sheet offering four share choices and a close button. Each choice reports a fixed integer
 * type to the Listener and then dismisses the sheet. The fourth choice is shown only after
 * setLaunchActivitiesUrl receives a non-empty value. The constructor finds the views first, then
 * styles the parent and wires the clicks.
 */
package com.umeng.biz_res_com.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.EmptyUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.umeng.biz_res_com.R;
import com.prisalin.commonsdk.utils.BackGroundUtils;

public class InviteShareAppShareDialog extends BottomSheetDialog {
    /**
     * Type codes passed to Listener.showWeiXinImg, one for each share option.
     */
    public static final int SHARE_WEI_XIN=0;
    public static final int SHARE_PENG_YOU_QUAN=1;
    public static final int SHARE_POSTER=2;
    public static final int SHARE_CHEATING=3;
    ConstraintLayout cl_dlg_parent;
    LinearLayout ll_wei_xin;
    LinearLayout llPyq;
    LinearLayout ll_poster;
    LinearLayout ll_cheating;
    ImageView img_close;
    Listener listener;
    /**
     * Only decides whether ll_cheating is visible.
     */
    String launchActivitiesUrl;//是否需要作弊
    public void setListener(Listener listener){
        this.listener=listener;
    }

    /**
     * The listener comes from the constructor; setListener can replace it later. Clicks call it
     * without a null check.
     */
    public InviteShareAppShareDialog(@NonNull Context context, Listener listeners) {
        super(context);
        setContentView(R.layout.biz_dlg_app_share_invite);
        View view = findViewById(R.id.design_bottom_sheet);
        if (null != view) view.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        cl_dlg_parent = findViewById(R.id.cl_dlg_parent);
        ll_wei_xin = findViewById(R.id.ll_wei_xin);
        ll_cheating = findViewById(R.id.ll_cheating);
        ll_poster = findViewById(R.id.ll_poster);
        llPyq = findViewById(R.id.ll_pyq);
        img_close=findViewById(R.id.img_close);
        listener=listeners;
        // Both init methods read the views found above, so they must run after the findViewById
        // calls.
        initData();
        initListener();
    }

    private void initListener() {

        ll_wei_xin.setOnClickListener(v -> {
            //分享微信好友
            listener.showWeiXinImg(SHARE_WEI_XIN);
            dismiss();
        });
        llPyq.setOnClickListener(v -> {
            //分享微信朋友圈
            listener.showWeiXinImg(SHARE_PENG_YOU_QUAN);
            dismiss();
        });
        ll_poster.setOnClickListener(v -> {
            listener.showWeiXinImg(SHARE_POSTER);
            dismiss();
        });
        ll_cheating.setOnClickListener(v -> {
            listener.showWeiXinImg(SHARE_CHEATING);
            dismiss();
        });
        img_close.setOnClickListener(v -> {
            dismiss();
        });

    }
    void initData(){
        float[] radius = {30,30,30,30,0,0,0,0};
        cl_dlg_parent.setBackground(BackGroundUtils.setBackgroupForDynamicForResource(radius, R.color.color_F4F4F4,R.color.color_F4F4F4,1));
    }

    public void setLaunchActivitiesUrl(String launchActivitiesUrl) {
        this.launchActivitiesUrl = launchActivitiesUrl;
        // A null or empty URL hides the option. Until this method is called, the option keeps the
        // visibility set in the layout.
        if(EmptyUtils.isEmpty(launchActivitiesUrl)){
            ll_cheating.setVisibility(View.GONE);
        }else{
            ll_cheating.setVisibility(View.VISIBLE);
        }
    }

    public interface Listener{
         void showWeiXinImg(int type);
    }
}
