/*
 * Binds each home ad config to one banner page: Glide loads its imageUrl into the holder's
 * ImageView. Passing the Context to Glide.with ties the load to that context's lifecycle. position
 * and size go unused, so pages follow the list order.
 */
package com.prisalin.biz_launcher.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.umeng.biz_res_com.bean.HomeAdsBean;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Banner pages of the home ads: one image per ad, loaded from its imageUrl.
 */
public class ImageAdapter extends BannerImageAdapter<HomeAdsBean.DataBean.ConfigListBean> {
    Context context;

    public ImageAdapter(List<HomeAdsBean.DataBean.ConfigListBean> mDatas, Context context) {
        super(mDatas);
        this.context = context;
    }

    @Override
    public void onBindView(BannerImageHolder holder, HomeAdsBean.DataBean.ConfigListBean data, int position, int size) {
        Glide.with(context)
                .load(data.getImageUrl())
                .into(holder.imageView);
    }
}
