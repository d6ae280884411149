/*
 * Binds a goods item into a card: 10dp left and bottom margins, a white rounded background, the
 * picture loaded with two rounded corners, and the goods item view for the remaining fields.
 */
package com.prisalin.pinduoduo.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.biz_res_com.BaseItemHolder;
import com.umeng.biz_res_com.bean.CommonGoodBean;
import com.umeng.biz_res_com.wedget.GoodsListItemView;
import com.youth.banner.util.BannerUtils;
import com.prisalin.commonsdk.utils.BackGroundUtils;
import com.prisalin.commonsdk.utils.image.RoundedCornersTransform;
import com.prisalin.pinduoduo.R;

public class WphTodaHotHolder extends BaseItemHolder {


    public WphTodaHotHolder(View itemView, Context context) {
        super(itemView, context);
        ll_home_goods_parent = (LinearLayout) itemView.findViewById(R.id.ll_home_goods_parent);
        img_home_goods = (ImageView) itemView.findViewById(R.id.img_home_goods);
        goodsListItemView = itemView.findViewById(R.id.goodslistitemview);
        initListener();
    }


    /**
     * These fields are assigned in the constructor; they have no initializers, so declaring them
     * after it has no effect.
     */
    LinearLayout ll_home_goods_parent;
    ImageView img_home_goods;
    CommonGoodBean _bean;
    private GoodsListItemView goodsListItemView;

    void initListener() {

    }

    @Override
    @SuppressLint("SetTextI18n")
    public void setData(Object object) {
        getMapPosition();

        // The params object belongs to the item view, so the margins are set again on each bind of
        // a recycled holder.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) ll_home_goods_parent.getLayoutParams();
        layoutParams.setMargins((int) BannerUtils.dp2px(10), 0, 0, (int) BannerUtils.dp2px(10));
        // Background from BackGroundUtils, built with 10dp and white for both colour arguments.
        ll_home_goods_parent.setBackground(BackGroundUtils.setBackgroupForDynamic((int) BannerUtils.dp2px(10), "#FFFFFF", "#FFFFFF"));
        // The goods come from getBean(), not from the object argument; any bean that is not a
        // CommonGoodBean fails this cast.
        _bean = (CommonGoodBean) getBean();

        String iconUrl = _bean.getGoodsThumbnailUrl();
        // TextUtils.isEmpty treats null and "" alike, so either one switches to the full image
        // URL.
        if (TextUtils.isEmpty(_bean.getGoodsThumbnailUrl())) {
            iconUrl = _bean.getGoodsImageUrl();
        }
        RoundedCornersTransform transformation = new RoundedCornersTransform(context, BannerUtils.dp2px(10));
        // Two corner flags true and two false: only two corners of the picture are rounded.
        transformation.setNeedCorner(true, true, false, false);
        // skipMemoryCache(false) lets Glide serve repeated binds from memory.
        RequestOptions options = new RequestOptions().transform(transformation).skipMemoryCache(false);
        Glide.with(context).load(iconUrl).apply(options).into(img_home_goods);
        goodsListItemView.setDate(_bean);
    }
}
