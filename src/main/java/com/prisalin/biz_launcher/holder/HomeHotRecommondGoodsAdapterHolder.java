/*
 * Binds one goods card in a recommendation list: white rounded background, product image and the
 * details view. The bound bean is taken from getBean() rather than from the setData argument. The
 * image URL is the thumbnail, falling back to the full image when the thumbnail is empty, and
 * Glide loads it with two corners rounded.
 */
package com.prisalin.biz_launcher.holder;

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
import com.prisalin.biz_launcher.R;
import com.prisalin.commonsdk.utils.BackGroundUtils;
import com.prisalin.commonsdk.utils.image.RoundedCornersTransform;

public class HomeHotRecommondGoodsAdapterHolder extends BaseItemHolder {

    LinearLayout ll_home_goods_parent;

    ImageView img_home_goods;

    private GoodsListItemView goodsListItemView;
    CommonGoodBean _bean;

    /**
     * Set only by the three-argument constructor; zero otherwise.
     */
    private int mType = 0;

    public HomeHotRecommondGoodsAdapterHolder(View itemView, Context context) {
        super(itemView, context);
        this.ll_home_goods_parent = itemView.findViewById(R.id.ll_home_goods_parent);
        this.img_home_goods = itemView.findViewById(R.id.img_home_goods);
        this.goodsListItemView = itemView.findViewById(R.id.goodslistitemview);
        initListener();
    }

    public HomeHotRecommondGoodsAdapterHolder(View itemView, Context context , int type) {
        this(itemView, context);
        this.mType = type;
    }

    /**
     * 初始化事件监听
     */
    void initListener() {

    }

    @Override
    public void setData(Object object) {

        getMapPosition();

        RecyclerView.LayoutParams _layoutParm = (RecyclerView.LayoutParams) ll_home_goods_parent.getLayoutParams();
        // Applies a 10dp left and bottom margin to the card on each bind.
        _layoutParm.setMargins((int) BannerUtils.dp2px(10), 0, 0, (int) BannerUtils.dp2px(10));


        // The setData argument is ignored; the bean must be a CommonGoodBean or this cast throws.
        _bean = (CommonGoodBean) getBean();

        ll_home_goods_parent.setBackground(BackGroundUtils.setBackgroupForDynamic((int) BannerUtils.dp2px(10), "#FFFFFF", "#FFFFFF"));

        String imgUrl = _bean.getGoodsThumbnailUrl();

        // An empty thumbnail URL falls back to the full image URL, which may itself be empty.
        if (TextUtils.isEmpty(_bean.getGoodsThumbnailUrl())) {
            imgUrl = _bean.getGoodsImageUrl();

        }

        RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(context, BannerUtils.dp2px(10));
        // The first two flags are true and the last two false, so only two of the four corners are
        // rounded.
        roundedCornersTransform.setNeedCorner(true, true, false, false);

        RequestOptions options = new RequestOptions()
                .transform(roundedCornersTransform)
                .skipMemoryCache(false);
        Glide.with(context).asBitmap()
                .load(imgUrl).apply(options).skipMemoryCache(false)
                .into(img_home_goods);

        // Hands the whole bean to the details view, which fills the remaining text of the card.
        goodsListItemView.setDate(_bean);

    }


}
