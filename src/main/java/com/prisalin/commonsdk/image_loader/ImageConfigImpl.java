/*
 * Image-load settings are built through the nested Builder, and because the constructor is
 * private, instances come only from builder().build(). build() passes the builder to the private
 * constructor, which copies url, imageView, placeholder and imageRadius onto the new object. url,
 * imageView and placeholder are fields declared by ImageConfig.
 */
package com.prisalin.commonsdk.image_loader;

import android.widget.ImageView;

/**
 * Glide加载图片的配置，用 builder() 构建
 */
public class ImageConfigImpl extends ImageConfig {

    private int cacheStrategy;
    private int imageRadius;
    private int blurValue;
    private boolean isCrossFade;
    private boolean isCenterCrop;
    private boolean isCircle;
    private boolean isClearDiskCache;
    private boolean isSkipMemoryCache;

    /**
     * The remaining fields are not assigned here, so their getters return Java defaults (0 or
     * false).
     */
    private ImageConfigImpl(Builder builder) {
        this.url = builder.url;
        this.imageView = builder.imageView;
        this.placeholder = builder.placeholder;
        this.imageRadius = builder.imageRadius;
    }

    public static Builder builder() {
        return new Builder();
    }

    public int getCacheStrategy() {
        return cacheStrategy;
    }

    public int getImageRadius() {
        return imageRadius;
    }

    public int getBlurValue() {
        return blurValue;
    }

    public boolean isCrossFade() {
        return isCrossFade;
    }

    public boolean isCenterCrop() {
        return isCenterCrop;
    }

    public boolean isCircle() {
        return isCircle;
    }

    public boolean isClearDiskCache() {
        return isClearDiskCache;
    }

    public boolean isSkipMemoryCache() {
        return isSkipMemoryCache;
    }

    public static final class Builder {
        private String url;
        private ImageView imageView;
        private int placeholder;
        /**
         * Any builder value left unset arrives in the built config as 0 or null.
         */
        private int imageRadius;

        private Builder() {
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public Builder placeholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        /**
         * 圆角半径(px)
         */
        public Builder imageRadius(int imageRadius) {
            // There is no range check; the value is stored as given and read back through
            // getImageRadius.
            this.imageRadius = imageRadius;
            return this;
        }

        public ImageConfigImpl build() {
            return new ImageConfigImpl(this);
        }
    }
}
