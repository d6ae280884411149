/*
 * Binds one goods item by loading its picture as a bitmap with every corner rounded and passing
 * the bean to the goods item view. Unlike the other goods holders here, it sets no margins or
 * background in code.
 */
package com.prisalin.pinduoduo.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.biz_res_com.BaseItemHolder;
import com.umeng.biz_res_com.bean.CommonGoodBean;
import com.umeng.biz_res_com.wedget.GoodsListItemView;
import com.youth.banner.util.BannerUtils;
import com.prisalin.commonsdk.utils.image.RoundedCornersTransform;
import com.prisalin.pinduoduo.R;

public class SellWellHolder extends BaseItemHolder {
    LinearLayout ll_home_goods_parent;
    ImageView img_home_goods;
    CommonGoodBean _bean;
    private GoodsListItemView goodsListItemView;

    public SellWellHolder(View itemView, Context context) {
        super(itemView, context);
        ll_home_goods_parent = (LinearLayout) itemView.findViewById(R.id.ll_home_goods_parent);
        // The picture view here uses the id iv_icn instead of img_home_goods.
        img_home_goods = (ImageView) itemView.findViewById(R.id.iv_icn);
        goodsListItemView = itemView.findViewById(R.id.goodslistitemview);
        initListener();
    }

    void initListener() {

    }

    @Override
    public void setData(Object object) {
        // The goods come from getBean(), and the object argument is not read; the cast fails for
        // any bean that is not a CommonGoodBean.
        _bean = (CommonGoodBean) getBean();
        String iconUrl = _bean.getGoodsThumbnailUrl();
        // A null or empty thumbnail URL falls back to the full image URL.
        if (TextUtils.isEmpty(_bean.getGoodsThumbnailUrl())) {
            iconUrl = _bean.getGoodsImageUrl();
        }
        RoundedCornersTransform transformation = new RoundedCornersTransform(context, BannerUtils.dp2px(10));
        // All four corner flags are on, so every corner is rounded by 10dp.
        transformation.setNeedCorner(true, true, true, true);
        RequestOptions options = new RequestOptions().transform(transformation);
        // asBitmap decodes the picture to a single Bitmap, so an animated image shows only one
        // frame.
        Glide.with(context).asBitmap().load(iconUrl).apply(options).into(img_home_goods);
        goodsListItemView.setDate(_bean);
    }

}
