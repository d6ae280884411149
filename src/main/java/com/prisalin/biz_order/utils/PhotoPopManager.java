/*
 * Builds a popup that lets the user pick from photos, take a picture or cancel, and reports the
 * first two choices through PhotoPopClickListener. The constructor inflates and wires the popup
 * once. ShowPop then slides the content in, shows the popup and drops the activity window to half
 * alpha. Each button dismisses the popup, and the dismiss listener restores full alpha, so the
 * dimming is undone however the popup closes.
 */
package com.prisalin.biz_order.utils;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.prisalin.biz_order.R;
import com.prisalin.commonsdk.base.BaseActivity;

public class PhotoPopManager {
    private LinearLayout ll_popup;
    private PopupWindow  pop = null;
    private BaseActivity activity;
    private PhotoPopClickListener photoPopClickListener;

    /**
     * Implemented by the caller; clickPhotos and clickCamera run before the popup is dismissed.
     */
    public  interface PhotoPopClickListener{
        void clickPhotos();
        void clickCamera();
    }

    public PhotoPopManager(BaseActivity activity,PhotoPopClickListener photoPopClickListener) {
        this.activity = activity;
        this.photoPopClickListener = photoPopClickListener;
        initPop();
    }


    private void initPop() {
        pop = new PopupWindow(activity);
        //弹窗的view
        View view = activity.getLayoutInflater().inflate(R.layout.pop_select_photo, null);
        ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
        pop.setWidth(LayoutParams.MATCH_PARENT);
        pop.setHeight(LayoutParams.WRAP_CONTENT);
        //设置背景透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        pop.setBackgroundDrawable(dw);
        //弹窗显示前保持不透明背景
        backgroundAlpha(activity, 1.0f);
        //设置焦点
        pop.setFocusable(true);
        pop.setOutsideTouchable(false);
        // Restores full window alpha on every dismissal, including those not triggered by the
        // buttons.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(activity, 1.0f);
            }
        });
        pop.setContentView(view);
        //控件初始化
        Button photos   = (Button) view.findViewById(R.id.item_pop_photos);
        Button camera   = (Button) view.findViewById(R.id.item_pop_camera);
        Button cancel   = (Button) view.findViewById(R.id.item_pop_cancel);

        photos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null; the popup still closes.
                if(photoPopClickListener != null){
                    photoPopClickListener.clickPhotos();
                }
                pop.dismiss();
                // Clears the slide-in animation that ShowPop attached to ll_popup.
                ll_popup.clearAnimation();
            }
        });

        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(photoPopClickListener != null){
                    photoPopClickListener.clickCamera();
                }
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
    }

    public void ShowPop(View parents,int gravity) {
        // Starts the slide-in on the content container before showing the popup, then halves the
        // window alpha; the dismiss listener sets the alpha back to 1.0.
        ll_popup.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.slide_in_from_bottom));
        pop.showAtLocation(parents, gravity, 0, 0);
        backgroundAlpha(activity, 0.5f);
    }


    /**
     *设置添加屏幕的背景透明度
     * @param bgAlpha
     */
    public void backgroundAlpha(BaseActivity context, float bgAlpha) {
        // lp.alpha is the opacity of the whole activity window, so 0.5 makes the screen behind the
        // popup half transparent and 1.0 restores it. FLAG_DIM_BEHIND is added on each call and
        // never cleared, and setAttributes applies the change.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }
}
