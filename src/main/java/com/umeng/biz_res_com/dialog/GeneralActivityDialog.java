/*
 * Centered, non-cancelable popup that shows one activity image and reports its closing to
 * PopManager. After construction the caller supplies the image through setData. setData measures
 * the bitmap, sizes the image view to fit and then loads the image into it; if the load fails,
 * PopManager is notified and the dialog is dismissed. Tapping the image runs the popup's route
 * action, while tapping the surrounding layout only closes it. show places the window above center
 * and then records the popup through GeneralActivityManeger.
 */
package com.umeng.biz_res_com.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.codesniper.poplayer.custom.PopDialog;
import com.github.codesniper.poplayer.pop.PopManager;
import com.umeng.biz_res_com.R;
import com.umeng.biz_res_com.YdRouterUtils;
import com.umeng.biz_res_com.bean.generalactivity.GeneralActivityItemRes;
import com.umeng.biz_res_com.utils.clipboard.SimpleClipboardHandler;
import com.umeng.biz_res_com.utils.generalactivity.GeneralActivityManeger;
import com.prisalin.commonsdk.utils.AndroidUtil;
import com.prisalin.commonsdk.utils.AppManager;

public class GeneralActivityDialog extends PopDialog {
    ConstraintLayout cl_dlg_parent;
    LinearLayout cl_dlg_title;
    ImageView mIvClose;
    private ImageView mImageView;
    private RelativeLayout mRelativeLayout;
    GeneralActivityItemRes.ActivityPopupBean activityPopupBean;
    private Context mContext;

    public GeneralActivityDialog(@NonNull Context context, GeneralActivityItemRes.ActivityPopupBean activityPopupBean) {
        super(context);
        setContentView(R.layout.biz_dlg_general_activity);
        //此处解决底部白边的问题
        Window window = this.getWindow();
        //设置window的背景色为透明色
        window.getDecorView().setBackgroundResource(android.R.color.transparent);
        View view = findViewById(R.id.design_bottom_sheet);
        if (view != null) {
            view.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        }
        this.activityPopupBean = activityPopupBean;
        mContext = context;
        cl_dlg_parent = findViewById(R.id.cl_dlg_parent);
        cl_dlg_title = findViewById(R.id.cl_dlg_title);
        mIvClose = findViewById(R.id.iv_close);
        mImageView = findViewById(R.id.iv);
        mRelativeLayout = findViewById(R.id.rl);
        //非点击其他地方dimiss
        this.setCanceledOnTouchOutside(false);
        // Together with the line above, this means neither an outside tap nor the back key closes
        // the dialog; it closes through the click handlers or a failed image load.
        this.setCancelable(false);
        initData();
        initListener();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
    }

    private void initListener() {
        // Tapping the area around the image closes the popup without any action; every close path
        // here calls PopManager.onPopDimiss before dismiss.
        mRelativeLayout.setOnClickListener(v -> {
            PopManager.getInstance(activity).onPopDimiss();
            dismiss();
        });
        mImageView.setOnClickListener(v -> {
            //剪贴板内容处理
            SimpleClipboardHandler.showClipSearchDialog = false;
            //处理Pop
            PopManager.getInstance(activity).onPopDimiss();
            // Routing runs after PopManager is notified and before the goods clipboard search
            // dialog is cleared and the popup is dismissed.
            YdRouterUtils.doAction(activityPopupBean, activity);
            PopManager.clearGoodsClipSearchDialog();
            dismiss();
        });
    }

    private void changeGeneralActivity(GeneralActivityItemRes.ActivityPopupBean activityPopupBean) {
        GeneralActivityManeger.change(activityPopupBean);
    }

    void initData() {
        float f = 0;
        float radius = 20;
        float[] radii = {f, f, f, f, radius, radius, radius, radius};
    }

    /**
     * A null bean returns early, leaving the image view empty. The first Glide request only
     * fetches a Bitmap to read its size; the second loads the same URL into the resized view.
     */
    public void setData(GeneralActivityItemRes.ActivityPopupBean activityPopupBean) {
        if (activityPopupBean == null)
            return;
        Glide.with(mContext)
                .asBitmap()
                .load(activityPopupBean.getImageUrl())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        // scale the image to the screen width minus margins, keeping its aspect ratio
                        try {
                            int defalutScreenWidth = AndroidUtil.getScreenSize(AppManager.getAppManager().currentActivity()).x;
                            int imageWidthReal = bitmap.getWidth();
                            // Width is the screen width minus 80dp, and height keeps the bitmap's
                            // ratio. On a 1080px screen where 80dp is 240px, a 600x900 bitmap
                            // becomes 840 wide and 900*840/600 = 1260 high.
                            int realWidth = defalutScreenWidth - SizeUtils.dp2px(80);
                            int realHeight = (int) (bitmap.getHeight() * realWidth / imageWidthReal + 0.5F);
                            // The cast expects the image view's parent to be a LinearLayout; any
                            // exception in this block is printed and the view keeps its previous
                            // size and stays without the image.
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mImageView.getLayoutParams();
                            layoutParams.width = realWidth;
                            layoutParams.height = realHeight;
                            mImageView.setLayoutParams(layoutParams);
                            Glide.with(mContext).load(activityPopupBean.getImageUrl()).into(mImageView);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        PopManager.getInstance(activity).onPopDimiss();
                        dismiss();
                    }
                });
    }


    @Override
    public void show() {
        try {
            Window window = this.getWindow();
            //设置dialog显示位置
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            // With center gravity, a negative y offset lifts the dialog 50dp above the screen
            // center.
            lp.y = -AndroidUtil.dip2px(mContext, 50);
            window.setAttributes(lp);
            super.show();
            // The popup is recorded only after super.show returns; if anything in this block
            // throws, it is printed and the record is skipped.
            changeGeneralActivity(activityPopupBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
