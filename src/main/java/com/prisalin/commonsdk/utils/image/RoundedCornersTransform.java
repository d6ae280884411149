/*
 * Center-crops a bitmap to the target size for Glide and redraws it with rounded corners;
 * setNeedCorner can keep any corner square. The cropped image is painted with a BitmapShader,
 * first as a rounded rectangle and then as small square patches over the corners meant to stay
 * sharp. equals, hashCode and the disk cache key include the radius and all four corner flags, so
 * each combination is cached separately.
 */
package com.prisalin.commonsdk.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide圆角变换：先centerCrop，再按 setNeedCorner 指定的角画圆角(默认四个角都是圆角)
 */
public class RoundedCornersTransform extends BitmapTransformation {

    private static final String ID = "com.prisalin.commonsdk.utils.image.RoundedCornersTransform";

    private final float radius;
    /**
     * All four flags default to true, so without setNeedCorner every corner is rounded.
     */
    private boolean isLeftTop = true;
    private boolean isRightTop = true;
    private boolean isLeftBottom = true;
    private boolean isRightBottom = true;

    public RoundedCornersTransform(Context context, float radius) {
        this.radius = radius;
    }

    /**
     * 设置哪些角是圆角
     */
    public void setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        // These flags feed equals, hashCode and the cache key, so set them before the transform is
        // handed to Glide.
        isLeftTop = leftTop;
        isRightTop = rightTop;
        isLeftBottom = leftBottom;
        isRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Alpha is enabled so the areas cut away by the rounded corners can be transparent.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Because the paint carries the image shader, every shape drawn with it shows the matching
        // part of the image rather than a flat colour.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // 不需要圆角的角用直角矩形盖住
        if (!isLeftTop) {
            // Example: with radius 16 on a 100x100 result, a false leftTop flag repaints the
            // square from 0 to 16 on both axes from the image, which restores a sharp corner.
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (!isRightTop) {
            canvas.drawRect(width - radius, 0, width, radius, paint);
        }
        if (!isLeftBottom) {
            canvas.drawRect(0, height - radius, radius, height, paint);
        }
        if (!isRightBottom) {
            canvas.drawRect(width - radius, height - radius, width, height, paint);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedCornersTransform)) {
            return false;
        }
        RoundedCornersTransform other = (RoundedCornersTransform) o;
        return other.radius == radius && other.isLeftTop == isLeftTop && other.isRightTop == isRightTop
                && other.isLeftBottom == isLeftBottom && other.isRightBottom == isRightBottom;
    }

    @Override
    public int hashCode() {
        // For radius 8 with all corners rounded, the hashed text is the ID followed by
        // "8.0truetruetruetrue".
        return (ID + radius + isLeftTop + isRightTop + isLeftBottom + isRightBottom).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius + isLeftTop + isRightTop + isLeftBottom + isRightBottom).getBytes(CHARSET));
    }
}
