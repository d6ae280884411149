/*
 * Shows a header banner image inside a list item. setData takes a URL string, or null, and passes
 * it to initHeadView. That method loads the image as a bitmap through Glide, then sizes the view
 * to the screen width and loads the bitmap into it.
 */
package com.prisalin.biz_launcher.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.umeng.biz_res_com.BaseItemHolder;
import com.prisalin.biz_launcher.R;
import com.prisalin.commonsdk.utils.AndroidUtil;
import com.prisalin.commonsdk.utils.AppManager;

/***
 * 处理头部图片样式
 */
public class HeadImageHolder extends BaseItemHolder {

    private ImageView mHeadView;
    private String url;

    public HeadImageHolder(View itemView, Context context) {
        super(itemView, context);
        mHeadView = itemView.findViewById(R.id.ivHeadBan);
    }

    /**
     * 数据绑定
     *
     * @param object
     */
    @Override
    public void setData(Object object) {
        // Null and empty strings both end up loading the bundled default background.
        if (null == object) {
            initHeadView("");
        } else {
            // Any non-String argument throws ClassCastException here, outside the try block below.
            String url = (String) object ;
            initHeadView(url);
        }
    }

    /**
     * 加载头部图片
     *
     * @param url
     */
    private void initHeadView(String url) {
        try {
            // Both branches are cast to Object so the conditional has one type for load(): a
            // drawable resource id or a URL string.
            Glide.with(context).asBitmap().load(TextUtils.isEmpty(url) ? (Object) R.drawable.biz_self_top_bg : (Object) url).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                            try {
                                // The width is the current activity's screen width minus 20dp, and
                                // the height keeps a 355:60 ratio, rounded half up. For example,
                                // 1080px wide at density 3 gives 1080 - 60 = 1020, and 1020 * 60 /
                                // 355 + 0.5 = 172.89, so the height is 172.
                                Point point = AndroidUtil.getScreenSize(AppManager.getAppManager().currentActivity());
                                int width = point.x;
                                width = width - SizeUtils.dp2px(20);
                                int height = (int) (width * 60.0 / 355.0 + 0.5);
                                ViewGroup.LayoutParams params3 = mHeadView.getLayoutParams();
                                params3.width = width;
                                params3.height = height;
                                mHeadView.setLayoutParams(params3);
                                // The view is resized before the decoded bitmap is handed to it,
                                // so the image is laid out at the new size.
                                Glide.with(context).load(resource).into(mHeadView);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
