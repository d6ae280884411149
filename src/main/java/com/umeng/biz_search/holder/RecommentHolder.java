/*
 * Binds one goods row in a RecyclerView. setData reads the CommonGoodBean stored through
 * VBaseItemHolder.setBean, styles the row with 10dp margins and a white rounded background, loads
 * the goods picture with Glide, and hands the bean to GoodsListItemView for the rest of the row.
 * Callers must call setBean and setPosition before setData, because setData reads both.
 */
package com.umeng.biz_search.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.biz_res_com.bean.CommonGoodBean;
import com.umeng.biz_res_com.wedget.GoodsListItemView;
import com.umeng.biz_search.R;
import com.youth.banner.util.BannerUtils;
import com.prisalin.commonsdk.utils.BackGroundUtils;
import com.prisalin.commonsdk.utils.image.RoundedCornersTransform;

public class RecommentHolder extends VBaseItemHolder {
    private int mType = 0;

    LinearLayout ll_home_goods_parent;
    ImageView img_home_goods;
    CommonGoodBean _bean;
    private GoodsListItemView goodsListItemView;

    public RecommentHolder(View itemView, Context context) {
        super(itemView, context);

        ll_home_goods_parent = itemView.findViewById(R.id.ll_home_goods_parent);
        img_home_goods = itemView.findViewById(R.id.img_home_goods);
        goodsListItemView = itemView.findViewById(R.id.goodslistitemview);
        initListener();
    }

    public RecommentHolder(View itemView, Context context, int type) {
        this(itemView, context);
        this.mType = type;
    }

    void initListener() {

    }

    @Override
    public void setData(Object object) {
        // The result is discarded, but the call unboxes the stored position, so setData throws a
        // NullPointerException if setPosition was never called.
        getMapPosition();
        // The cast holds only while the row's parent is a RecyclerView; margins go on the left and
        // bottom, 10dp each.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) ll_home_goods_parent.getLayoutParams();
        layoutParams.setMargins((int) BannerUtils.dp2px(10.0f), 0, 0, (int) BannerUtils.dp2px(10.0f));
        _bean = (CommonGoodBean) getBean();
        ll_home_goods_parent.setBackground(BackGroundUtils.setBackgroupForDynamic((int) BannerUtils.dp2px(10.0f), "#FFFFFF", "#FFFFFF"));
        // Falls back to the full image URL when the thumbnail URL is null or empty.
        String iconUrl = _bean.getGoodsThumbnailUrl();
        if (TextUtils.isEmpty(_bean.getGoodsThumbnailUrl())) {
            iconUrl = _bean.getGoodsImageUrl();
        }

        // Rounds with a 10dp radius, only on the corners the four flags enable.
        RoundedCornersTransform transform = new RoundedCornersTransform(context, BannerUtils.dp2px(10f));
        transform.setNeedCorner(true, true, false, false);

        RequestOptions options = new RequestOptions().transform(transform);
        Glide.with(context).asBitmap().load(iconUrl).apply(options).into(img_home_goods);

        goodsListItemView.setDate(_bean);
    }
}
