/*
 * Shows a full-screen, non-cancelable dialog that pages through a list of photos in a Banner
 * carousel and closes only through the iv_delete view. Two size measurements run at the same time
 * once the dialog is built. A posted runnable reads the banner's measured size after layout, and
 * Glide decodes the first photo to learn its pixel size. Each callback sets its own flag and then
 * checks the other, so whichever finishes second builds the banner. That build chooses the item
 * layout by comparing the first photo's aspect ratio with the container's.
 */
package com.umeng.biz_res_com.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.github.codesniper.poplayer.custom.PopDialog;
import com.umeng.biz_res_com.R;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class BigPhotoPreviewDialog extends PopDialog {

    private final Context mContext;
    List<Object> photos;
    /**
     * Carousel from the content layout; both the measurement callbacks and initBanner configure
     * it.
     */
    private final Banner banner;


    /**
     * photos must hold at least one element, because the constructor reads photos.get(0) to
     * measure it.
     */
    public BigPhotoPreviewDialog(@NonNull Context context, List<Object> photos) {
        super(context, R.style.launcher_dialog_bottom_fulls);
        mContext = context;
        this.photos = photos;
        setContentView(R.layout.biz_dlg_bigphoto_preview);
        setCancelable(false);
        // -1 is MATCH_PARENT, so the window fills the screen in both directions.
        getWindow().setLayout(-1, -1);
        banner = findViewById(R.id.banner);
        findViewById(R.id.iv_delete).setOnClickListener(v -> {
            dismiss();
        });
        // Posting defers the read until after the first layout pass, when the banner's measured
        // size is no longer 0.
        findViewById(R.id.iv_delete).post(new Runnable() {
            @Override
            public void run() {
                measuredWidth = banner.getMeasuredWidth();
                measuredHeight = banner.getMeasuredHeight();
                containerMeasured = true;
                // 容器与图片尺寸都拿到后再初始化
                if (containerMeasured && imageMeasured) {
                    initBanner(photos, isCenter());
                }

            }
        });

        // Only the first photo is measured, and its ratio decides the layout for every page.
        getImageWH(photos.get(0));
    }

    /**
     * 判断是否居中显示
     */
    private boolean isCenter() {

        LogUtils.e("图片高度" + height);
        LogUtils.e("图片宽度" + width);
        LogUtils.e("图片宽高比" + height / (float) width);
        LogUtils.e("容器高度度" + measuredHeight);
        LogUtils.e("容器宽度" + measuredWidth);
        LogUtils.e("容器宽度" + measuredHeight);

        // Centered layout when the image is no taller, relative to its width, than the container:
        // 1080x1920 gives 1.78, under 2160/1080 = 2.0, so true; 1080x5000 gives 4.63, so false.
        return height / (float) width <= measuredHeight / (float) measuredWidth;
    }

    /**
     * Glide delivers the decoded bitmap or the failure on the main thread, so the flags are not
     * written concurrently with the posted container runnable.
     */
    private void getImageWH(Object photo) {
        Glide.with(mContext)
                .asBitmap()
                .load(photo)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        height = resource.getHeight();
                        width = resource.getWidth();
                        imageMeasured = true;
                        if (imageMeasured && containerMeasured) {
                            // Posted rather than called directly so the banner is built outside
                            // the Glide callback.
                            banner.post(new Runnable() {
                                @Override
                                public void run() {
                                    initBanner(photos, isCenter());
                                }
                            });
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // No pixel size is known, so the banner is built with the default layout.
                        imageMeasured = true;
                        // After a failure height and width stay 0, so isCenter computes 0/0f =
                        // NaN, and the comparison with NaN is false.
                        if (containerMeasured) {
                            banner.post(new Runnable() {
                                @Override
                                public void run() {
                                    initBanner(photos, isCenter());
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Shared between the two measurement callbacks: the image's pixel size and flag, and the
     * banner's measured size and flag.
     */
    private int height, width;
    private boolean imageMeasured;
    private boolean containerMeasured;
    private int measuredWidth;
    private int measuredHeight;

    private ImageAdapter imageAdapter;


    /**
     * Rechecks both flags so a call made before both sizes are known does nothing.
     */
    private void initBanner(List<Object> strings, boolean isCenter) {

        if (containerMeasured && imageMeasured) {
            CircleIndicator indicator = null;
            // With zero or one photo there is nothing to page between, so any indicator is
            // removed.
            if (EmptyUtils.isEmpty(strings) || strings.size() == 1) {
                banner.removeIndicator();
            } else {
                indicator = new CircleIndicator(mContext);
                banner.setIndicator(indicator);
            }

            banner
                    .setIndicatorSelectedColorRes(R.color.color_FABE00)
                    .setIndicatorNormalColorRes(R.color.white)
                    .setIndicatorGravity(IndicatorConfig.Direction.CENTER)
                    .setIndicatorSpace((int) BannerUtils.dp2px(8f))
                    .setIndicatorMargins(new IndicatorConfig.Margins((int) BannerUtils.dp2px(8f)))
                    .setIndicatorWidth(10, 20);


            if (indicator != null) {
                indicator.getIndicatorConfig().setSelectedColor(ContextCompat.getColor(activity, R.color.color_FABE00));
            }
            imageAdapter = new ImageAdapter(strings, mContext, isCenter);
            banner.setAdapter(imageAdapter);
            // Paging is manual only.
            banner.isAutoLoop(false);
            imageAdapter.setDatas(strings);
        }

    }


    /**
     * Binds each list item into an ImageView, and the center flag fixed at construction picks the
     * item layout for all pages.
     */
    public static class ImageAdapter extends BannerAdapter<Object, ImageAdapter.BannerViewHolder> {

        private int measuredWidth;
        private int measuredHeight;
        Context context;
        boolean center;

        public ImageAdapter(List<Object> mDatas, Context context, boolean center) {
            super(mDatas);
            this.context = context;
            this.center = center;
        }

        @Override
        public void setDatas(List<Object> mDatas) {
            super.setDatas(mDatas);
            notifyDataSetChanged();
        }

        @Override
        public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            int layoutid;
            if (center) {
                layoutid = R.layout.biz_dlg_photo_container1;
            } else {
                layoutid = R.layout.biz_dlg_photo_container;
            }
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutid, parent, false);
            return new BannerViewHolder(view);
        }

        @Override
        public void onBindView(BannerViewHolder holder, Object data, int position, int size) {
            // Integer data is loaded as a resource at its original pixel size and skips the disk
            // cache. Any other model, such as a URL or file, uses Glide's default sizing and
            // caching.
            if (data instanceof Integer) {
                Glide.with(context)
                        .load(data)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .into(holder.imageView);
            } else {
                Glide.with(context)
                        .load(data)
                        .into(holder.imageView);
            }
        }

        public void set(int measuredWidth, int measuredHeight) {
            this.measuredWidth = measuredWidth;
            this.measuredHeight = measuredHeight;
        }

        class BannerViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;
            NestedScrollView scrollview;
            ImageView ivArrow;

            /**
             * Both item layouts must contain ivcontainer, scrollview and iv_up, because the holder
             * looks them up unconditionally.
             */
            public BannerViewHolder(@NonNull View view) {
                super(view);
                imageView = view.findViewById(R.id.ivcontainer);
                scrollview = view.findViewById(R.id.scrollview);
                ivArrow = view.findViewById(R.id.iv_up);

                scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                        // The iv_up arrow is visible only while the page is scrolled to the very
                        // top.
                        if (scrollY == 0) {
                            ivArrow.setVisibility(View.VISIBLE);
                        } else {
                            ivArrow.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }
    }


}
