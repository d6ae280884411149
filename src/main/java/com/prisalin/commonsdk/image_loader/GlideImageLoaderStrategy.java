/*
 * Turns an ImageConfigImpl into one Glide request. It checks the context, config and target view,
 * maps the config's cache code to a Glide disk-cache strategy, and builds a chain of bitmap
 * transformations: center crop, then blur, then circle or rounded corners. It can also clear the
 * disk cache and skip the memory cache, and it finally loads into the view with the placeholder
 * and error images. The RequestManager from the most recent call is kept for getRequestManager.
 */
package com.prisalin.commonsdk.image_loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import androidx.core.util.Preconditions;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Glide加载策略的实现类
 */
public final class GlideImageLoaderStrategy implements BaseImageLoaderStrategy<ImageConfigImpl> {

    /**
     * Replaced on every displayImage call with the manager for that call's context; it is null
     * until the first call.
     */
    private RequestManager mRequestManager;

    @Override
    public void displayImage(Context context, ImageConfigImpl config) {
        // Each check throws NullPointerException with its message, so nothing is requested for a
        // missing context, config or view.
        Preconditions.checkNotNull(context, "Context is required");
        Preconditions.checkNotNull(config, "ImageConfigImpl is required");
        Preconditions.checkNotNull(config.getImageView(), "ImageView is required");
        mRequestManager = Glide.with(context);
        RequestBuilder<Drawable> load = mRequestManager.load(config.url);
        // Codes outside the five CacheStrategy values fall to the default branch, which matches
        // ALL. For example, a code of 7 gives DiskCacheStrategy.ALL.
        switch (config.getCacheStrategy()) {
            case CacheStrategy.NONE:
                load.diskCacheStrategy(DiskCacheStrategy.NONE);
                break;
            case CacheStrategy.RESOURCE:
                //仅仅只缓存最终的图像，即降低分辨率后的（或者是转换后的）
                load.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                break;
            case CacheStrategy.AUTOMATIC:
                //让Glide根据图片资源智能地选择使用哪一种缓存策略（默认选项）
                load.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                break;
            case CacheStrategy.ALL:
                //缓存所有版本的图像
                load.diskCacheStrategy(DiskCacheStrategy.ALL);
                break;
            case CacheStrategy.DATA:
                //仅仅只缓存原来的全分辨率的图像
                load.diskCacheStrategy(DiskCacheStrategy.DATA);
                break;
            default:
                //默认
                load.diskCacheStrategy(DiskCacheStrategy.ALL);
                break;
        }
        //设置图片的形状
        Transformation<Bitmap> shape = null;
        // A circle takes priority over a radius: isCircle true with radius 10 uses only
        // CircleCrop. With no circle and a radius of 0 or less, no shape is added.
        if (config.isCircle()) {
            //圆形
            shape = new CircleCrop();
        } else if (config.getImageRadius()>0){
            //设置圆角
            shape = new RoundedCorners(config.getImageRadius());
        }
        List<Transformation<Bitmap>> transformations = new ArrayList<>();
        //图片裁剪
        if (config.isCenterCrop()){
            load.centerCrop();
            // Applying bitmapTransform later replaces the earlier transformation, so CenterCrop
            // also goes into the list to keep the crop when blur or a shape is combined with it.
            transformations.add(new CenterCrop());
        }
        //图片动画
        if (config.isCrossFade()){

        }
        //图片的模糊效果,如果数值越大越模糊
        if (config.getBlurValue() > 0) {
            transformations.add(new BlurTransformation(config.getBlurValue()));
        }
        // The shape is added last, so corners or the circle are cut from the already cropped and
        // blurred bitmap.
        if (shape != null) {
            transformations.add(shape);
        }
        // An empty list is skipped, because MultiTransformation needs at least one transformation.
        if (!transformations.isEmpty()) {
            load.apply(RequestOptions.bitmapTransform(new MultiTransformation<>(transformations)));
        }
        //清除缓存
        if (config.isClearDiskCache()) {
            //磁盘缓存，不能在主线
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // Glide's clearDiskCache must run off the main thread, so on the main looper it
                // runs on a new thread, and the load below does not wait for it.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(context.getApplicationContext()).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(context.getApplicationContext()).clearDiskCache();
            }

        }
        //是否跳过内存缓存
        if (config.isSkipMemoryCache()){
            // This is only called when the flag is true, so the false case keeps Glide's default
            // memory caching.
            load.skipMemoryCache(config.isSkipMemoryCache());
        }
        //加载占位图和错误图片
        load.placeholder(config.placeholder).error(config.errorPic).into(config.imageView);
    }

    /**
     * Returns the manager from the latest displayImage call, or null if there has been none.
     */
    public RequestManager getRequestManager() {
        return mRequestManager;
    }
}
