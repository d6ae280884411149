package com.prisalin.commonsdk.image_loader;

import android.content.Context;

/**
 * 加载图片策略接口
 */
public interface BaseImageLoaderStrategy<T extends ImageConfig> {

    /**
     * 加载图片
     *
     * @param context     上下文
     * @param config 配置信息
     */
    void displayImage(Context context,T config);
}
