/*
 * Holds the common inputs for one image load: the URL, the target ImageView, and drawable resource
 * ids for the placeholder and error images. The fields are protected, so subclasses and strategy
 * code in this package read them directly. Ids left unset stay 0.
 */
package com.prisalin.commonsdk.image_loader;

import android.widget.ImageView;

/**
 * 定义加载图片基础参数
 */
public class ImageConfig {

    protected ImageView imageView;
    //占位图资源id
    protected int placeholder;
    //请求的地址
    protected String url;
    //错误图片资源id
    protected int errorPic;

    public ImageConfig() {
    }

    public ImageConfig(String url, ImageView imageView, int placeholder, int errorPic) {
        this.url = url;
        this.imageView = imageView;
        this.placeholder = placeholder;
        this.errorPic = errorPic;
    }

    public ImageConfig(String url, ImageView imageView) {
        this.url = url;
        this.imageView = imageView;
    }

    public int getErrorPic() {
        return errorPic;
    }

    public String getUrl() {
        return url;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public int getPlaceholder() {
        return placeholder;
    }
}
