/*
 * Process-wide holder that forwards image loads to one pluggable strategy. init stores the
 * strategy on the lazily created singleton, and loadImage then hands the context and config to it.
 * If no strategy was set, loadImage throws NullPointerException. Calling init or
 * setLoadImgStrategy again replaces the strategy for all later loads.
 */
package com.prisalin.commonsdk.image_loader;

import android.content.Context;

/**
 * 通过策略模式管理加载策略
 */
public final class ImageLoader {

    private static  ImageLoader instantce;

    /**
     * 图片加载的策略类
     */
    private BaseImageLoaderStrategy mStrategy;

    private ImageLoader() {

    }

    /**
     * The instance is created on the first call, and init also obtains it through here.
     */
    public static ImageLoader getInstance() {
        if (instantce == null) {
            instantce = new ImageLoader();
        }
        return instantce;
    }

    /**
     * 初始化工具类并指定策略
     *
     * @param stragegy 要使用的加载策略实现类
     */
    public static void init(BaseImageLoaderStrategy stragegy) {
        instantce = ImageLoader.getInstance();
        if (instantce == null){
            throw new NullPointerException("you should initial ImageLoader instance!!!");
        }
        instantce.setLoadImgStrategy(stragegy);
    }

    /**
     * 加载图片
     * @param context 上下文
     * @param imgConfig 参数
     */
    public void loadImage(Context context,ImageConfig imgConfig){
        if (mStrategy ==null){
            throw new NullPointerException("you should invoke setLoadImgStrategy first!!!");
        }
        mStrategy.displayImage(context,imgConfig);
    }

    public void setLoadImgStrategy(BaseImageLoaderStrategy mStrategy) {
        this.mStrategy = mStrategy;
    }

    public BaseImageLoaderStrategy getLoadImgStrategy() {
        return mStrategy;
    }
}
