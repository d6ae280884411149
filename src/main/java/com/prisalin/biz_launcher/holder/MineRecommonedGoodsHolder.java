/*
 * Binds one recommended-goods card. Each bind sets the card's margins and white background, loads
 * the product image through Glide with a shared rounded-corner transform, and hands the
 * CommonGoodBean to GoodsListItemView for the rest of the details.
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

public class MineRecommonedGoodsHolder extends BaseItemHolder {
    LinearLayout ll_home_goods_parent;

    ImageView img_home_goods;

    private final RequestOptions mOptions;
    private GoodsListItemView goodsListItemView;

    CommonGoodBean _bean;

    public MineRecommonedGoodsHolder(View itemView, Context context) {
        super(itemView, context);
        ll_home_goods_parent = itemView.findViewById(R.id.ll_home_goods_parent);

        img_home_goods = (ImageView) itemView.findViewById(R.id.img_home_goods);
        goodsListItemView = itemView.findViewById(R.id.goodslistitemview);
        // The transform uses a 10dp corner radius and is built once per holder, then reused for
        // every image loaded into this card. The four flags choose which corners are rounded; only
        // the first two are set here.
        RoundedCornersTransform transform = new RoundedCornersTransform(context, BannerUtils.dp2px(10));
        transform.setNeedCorner(true, true, false, false);
        mOptions = new RequestOptions().transform(transform);
        initListener();
    }

    void initListener() {

    }

    @Override
    public void setData(Object t) {
        getMapPosition();
        // The cast requires the card's layout params to be RecyclerView.LayoutParams. The margins
        // set 10dp on the left and bottom, and 0 on top and right.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) ll_home_goods_parent.getLayoutParams();
        layoutParams.setMargins((int) BannerUtils.dp2px(10), 0, 0, (int) BannerUtils.dp2px(10));
        ll_home_goods_parent.setBackground(BackGroundUtils.setBackgroupForDynamic((int) BannerUtils.dp2px(10), "#FFFFFF", "#FFFFFF"));
        // The bean comes from the base class's getBean rather than from t, and must be a
        // CommonGoodBean or the cast throws.
        _bean = (CommonGoodBean) getBean();
        String iconUrl = _bean.getGoodsThumbnailUrl();
        // The thumbnail URL is preferred, with a fall back to the full image URL when the
        // thumbnail is null or empty.
        if (TextUtils.isEmpty(_bean.getGoodsThumbnailUrl())) {
            iconUrl = _bean.getGoodsImageUrl();
        }


        Glide.with(context).load(iconUrl).apply(mOptions).into(img_home_goods);
        // Layouts without the details view still get their image, because the load above runs
        // before this check.
        if (goodsListItemView == null) {
            return;
        }
        goodsListItemView.setDate(_bean);
    }
}
