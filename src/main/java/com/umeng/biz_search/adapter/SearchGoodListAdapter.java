/*
 * Binds search results into goods cards: each SearchGoodHolder loads the thumbnail with rounded
 * corners and hands the bean to a GoodsListItemView for the texts. Clicking a card stamps the
 * adapter's flag type on the bean and opens its detail page. Two constructors exist, one taking a
 * vlayout helper and one leaving it null while setting the flag type. relationId and the share
 * flag are plain state set from outside.
 */
package com.umeng.biz_search.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.biz_res_com.DetailGood;
import com.umeng.biz_res_com.bean.CommonGoodBean;
import com.umeng.biz_res_com.wedget.GoodsListItemView;
import com.umeng.biz_search.R;
import com.umeng.biz_search.holder.VBaseItemHolder;
import com.youth.banner.util.BannerUtils;
import com.prisalin.commonsdk.utils.image.RoundedCornersTransform;

import java.util.ArrayList;
import java.util.List;

public class SearchGoodListAdapter extends DelegateAdapter.Adapter<SearchGoodListAdapter.SearchGoodHolder> {
    Context context;
    List<CommonGoodBean> list = new ArrayList<>();
    private LayoutHelper mHelper;
    private int mId = 0;
    private String relationId = "";
    /**
     * Flipped, not set, by setIs_share, so each call reverses it; it is passed to the holder's
     * setData on every bind.
     */
    private boolean is_share = false;
    /**
     * Stays 0 when the helper constructor is used; only the three-argument one sets it.
     */
    int flagTypeInt;

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public void setIs_share() {
        this.is_share = !is_share;
    }

    public SearchGoodListAdapter(Context context, LayoutHelper helper, int id) {
        this.context = context;
        mId = id;
        this.mHelper = helper;
    }


    public SearchGoodListAdapter(Context context, int id,int flagTypeInt) {
        this.context = context;
        mId = id;
        this.flagTypeInt=flagTypeInt;
        // With no helper, onCreateLayoutHelper returns null.
        this.mHelper = null;
    }


    public boolean isIs_share() {
        return is_share;
    }

    public List<CommonGoodBean> getList() {
        return list;
    }

    @NonNull
    @Override
    public SearchGoodHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.search_item_commodity, parent, false);
        return new SearchGoodHolder(view, context, mId);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchGoodHolder holder, int position) {
        // setBean must come before setData, because setData reads the bean back through getBean.
        holder.setBean(list.get(position)).setData(is_share);
        holder.itemView.setOnClickListener(v -> {
            // The bean is re-read from the list at click time and changed in place, so the flag
            // type stays on that list entry afterwards.
            CommonGoodBean commonGoodBean=list.get(position);
            commonGoodBean.setFlagType(flagTypeInt);
            new DetailGood(context).toNativeGoodActivity(commonGoodBean, v);
        });

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 101 keeps these holders apart from the other adapters' view types in a shared recycled
        // pool.
        return 101;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    /**
     * Only holders created after this call see the new id, since the id is copied into each holder
     * when it is made.
     */
    public void setmId(int mId) {
        this.mId = mId;
    }

    public class SearchGoodHolder extends VBaseItemHolder {
        LinearLayout ll_home_goods_parent;
        ImageView img_home_goods;
        private GoodsListItemView goodsListItemView;
        CommonGoodBean _bean;
        private int mId = 0;


        public SearchGoodHolder(View itemView, Context context, int id) {
            super(itemView, context);
            ll_home_goods_parent = itemView.findViewById(R.id.ll_home_goods_parent);
            img_home_goods = itemView.findViewById(R.id.img_home_goods);
            goodsListItemView=itemView.findViewById(R.id.goodslistitemview);
            this.mId = id;
            initListener();
        }

        void initListener() {

        }

        @Override
        public void setData(Object object) {
            // The cast assumes setBean was given a CommonGoodBean; any other type throws
            // ClassCastException.
            _bean = (CommonGoodBean) getBean();
            String iconUrl ;
            iconUrl = _bean.getGoodsThumbnailUrl();
            // A null or empty thumbnail URL falls back to the full image URL.
            if(TextUtils.isEmpty(_bean.getGoodsThumbnailUrl())){
                iconUrl = _bean.getGoodsImageUrl();
            }
            // The radius is 10 dp converted to pixels and applied to all four corners.
            RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(context, BannerUtils.dp2px(10));
            roundedCornersTransform.setNeedCorner(true, true, true, true);
            //请求选项
            RequestOptions options = new RequestOptions().transform(roundedCornersTransform);
            //加载图片
            Glide.with(context).asBitmap().load(iconUrl).apply(options).into(img_home_goods);
            // Texts, prices and badges are delegated to the item view once the image load has been
            // started.
            goodsListItemView.setDate(_bean);
        }
    }

}
