/*
 * Binds one goods item into a card: margins, a white rounded background, the item's picture with
 * rounded corners, and the shared goods item view for the rest of the bean.
 */
package com.prisalin.pinduoduo.holder;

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

public class PddTodaHotHolder extends BaseItemHolder
{
    LinearLayout ll_home_goods_parent;
    ImageView img_home_goods;
    CommonGoodBean _bean;
    private GoodsListItemView goodsListItemView;
    public PddTodaHotHolder( View itemView,  Context context) {
        super(itemView, context);
        ll_home_goods_parent = (LinearLayout) itemView.findViewById(R.id.ll_home_goods_parent);
        img_home_goods = (ImageView) itemView.findViewById(R.id.img_home_goods);
        goodsListItemView = itemView.findViewById(R.id.goodslistitemview);
        initListener();
    }
    void initListener()
    {

    }
    /**
     * Takes the goods from getBean() rather than from the object argument.
     */
    @Override
    public void setData(Object object) {
        getMapPosition();

        // The layout params object stays with the item view, so the margins are set again on every
        // bind.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) ll_home_goods_parent.getLayoutParams();
        // 10dp on the left and bottom, and zero on the top and right.
        layoutParams.setMargins((int) BannerUtils.dp2px(10),0,0, (int) BannerUtils.dp2px(10));
        // Card background from BackGroundUtils, built with 10dp and white for both colour
        // arguments.
        ll_home_goods_parent.setBackground(BackGroundUtils.setBackgroupForDynamic((int) BannerUtils.dp2px(10),"#FFFFFF","#FFFFFF"));
        // The cast requires a CommonGoodBean; any other bean type throws ClassCastException.
        _bean = (CommonGoodBean) getBean();

        String iconUrl = _bean.getGoodsThumbnailUrl();
        // Falls back to the full image URL when the thumbnail URL is null or empty, since
        // TextUtils.isEmpty covers both.
        if (TextUtils.isEmpty(_bean.getGoodsThumbnailUrl())) {
            iconUrl = _bean.getGoodsImageUrl();
        }
        RoundedCornersTransform transformation = new RoundedCornersTransform(context, BannerUtils.dp2px(10));
        // Only the first two corner flags are on, so two corners are rounded by 10dp and two stay
        // square.
        transformation.setNeedCorner(true, true, false, false);
        // skipMemoryCache(false) keeps Glide's memory cache in use for these images.
        RequestOptions options = new RequestOptions().transform(transformation).skipMemoryCache(false);
        Glide.with(context).load(iconUrl).apply(options).into(img_home_goods);
        // The goods item view renders the remaining fields of the bean.
        goodsListItemView.setDate(_bean);
    }
}
