/*
 * Shows a centered image popup that takes part in the PopManager popup queue, with its picture
 * loaded from a URL by Glide and sized to the screen width. setData fetches the bitmap first, then
 * computes the view size from the image's aspect ratio and displays it, and a failed load
 * dismisses the dialog. Tapping the surrounding layout closes the dialog, and tapping the image
 * closes it and runs the new-customer action. The dismiss listener set in onCreate tells
 * PopManager the popup is gone and records the day-show flag in the app config.
 */
package com.prisalin.biz_launcher.dialog;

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
import com.umeng.biz_res_com.YdRouterUtils;
import com.umeng.biz_res_com.utils.YdConfigPro;
import com.prisalin.biz_launcher.R;
import com.prisalin.commonsdk.utils.AndroidUtil;
import com.prisalin.commonsdk.utils.AppManager;

public class NewCustomerDialog extends PopDialog {

    public NewCustomerDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.launcher_dlg_new_customer);

        Window window = getWindow();
        window.getDecorView().setBackgroundResource(android.R.color.transparent);
        View viewById = findViewById(R.id.design_bottom_sheet);
        if (viewById != null) {
            viewById.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        }
        // The context is kept for the Glide calls and the dp conversion in setData and show.
        mContext = context;

        cl_dlg_parent = findViewById(R.id.cl_dlg_parent);
        cl_dlg_title = findViewById(R.id.cl_dlg_title);
        mIvClose = findViewById(R.id.iv_close);
        mImageView = findViewById(R.id.iv);
        mRelativeLayout = findViewById(R.id.rl);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initData();
        initListener();
    }

    private Context mContext;
    ConstraintLayout cl_dlg_parent;
    LinearLayout cl_dlg_title;
    ImageView mIvClose;
    private final ImageView mImageView;
    private final RelativeLayout mRelativeLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs on the first show, so this listener covers dismissals after the dialog has
        // appeared, including those from the click handlers and from a failed image load.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                PopManager.getInstance(activity).onPopDimiss();
                YdConfigPro.getAppConfigManager().setDayShowFlag();
            }
        });
    }

    private void initListener() {
        mRelativeLayout.setOnClickListener(v -> {
            dismiss();
        });
        mImageView.setOnClickListener(v -> {
            dismiss();
            YdRouterUtils.doActionNewCustomer();
        });
    }


    void initData() {
        float[] radius_2 = new float[]{0, 0, 0, 0, 20, 20, 20, 20};
    }

    public void setData(String url) {
        // Loading as a Bitmap first gives the real pixel width and height needed to size the view
        // before the image is displayed.
        Glide.with(mContext).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                try {
                    //获取屏幕宽,先计算宽,再根据宽高计算图片高,在设置图片
                    int width = AndroidUtil.getScreenSize(AppManager.getAppManager().currentActivity()).x - SizeUtils.dp2px(80);
                    int with1 =resource.getWidth();
                    int height1 = resource.getHeight();
                    // Height keeps the image's aspect ratio in int arithmetic; e.g. a 1080 px
                    // screen at density 3 gives width 1080 - 240 = 840, and a 750 x 1334 image
                    // gives 840 * 1334 / 750 = 1494.
                    int height = (int) (width * height1 / with1 + 0.5f);
                    // The cast requires the ImageView's parent to be a LinearLayout; any other
                    // parent throws here, and the catch below leaves the image unset.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mImageView.getLayoutParams();
                    params.width = width;
                    params.height = height;
                    mImageView.setLayoutParams(params);
                    Glide.with(mContext).load(resource).into(mImageView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                // A failed download closes the dialog rather than leaving an empty frame on
                // screen.
                dismiss();
            }
        });

    }

    @Override
    public void show() {
        try {
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            // With centered gravity, a negative y offset raises the dialog 50 dp above the screen
            // center.
            params.y = -AndroidUtil.dip2px(mContext,50);
            window.setAttributes(params);//设置上/下/左/右居中
            // Any exception from the window setup or from show itself is printed and swallowed, so
            // the dialog simply does not appear.
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
