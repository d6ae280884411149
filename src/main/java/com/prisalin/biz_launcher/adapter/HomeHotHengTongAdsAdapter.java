/*
 * Shows a row of ad images as one vlayout section whose single item holds a horizontal
 * RecyclerView. The outer adapter owns the ad list: setDatas swaps the reference and addDatas
 * appends to it, and both notify a change. Each bind builds a fresh IndexMenuAdapter over the
 * current list under a horizontal LinearLayoutManager, so the inner row reflects the list as it is
 * at bind time. IndexMenuAdapter divides the screen width among the entries and sets each item's
 * height from a type value that getSpanCount derives from the list size. It loads images with
 * Glide and routes clicks through YdRouterUtils.doAction.
 */
package com.prisalin.biz_launcher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.umeng.biz_res_com.BaseItemHolder;
import com.umeng.biz_res_com.YdRouterUtils;
import com.umeng.biz_res_com.bean.HomeAdsBean;
import com.prisalin.biz_launcher.R;
import com.prisalin.commonsdk.utils.AndroidUtil;
import com.prisalin.commonsdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * vlayout - single item
 */
public class HomeHotHengTongAdsAdapter extends DelegateAdapter.Adapter<BaseItemHolder> {
    private Context mContext;
    private LayoutHelper mHelper;
    private int type;
    List<HomeAdsBean.DataBean.ConfigListBean> datas = new ArrayList<>();

    public HomeHotHengTongAdsAdapter(Context context, LayoutHelper mHelper ) {
        this.mContext = context;
        this.mHelper = mHelper;
    }

    public HomeHotHengTongAdsAdapter(Context context, LayoutHelper mHelper, int size ) {
        this.mContext = context;
        this.mHelper = mHelper;
        this.type = size;
    }

    public void setDatas(List<HomeAdsBean.DataBean.ConfigListBean> datas){
        // Stores the caller's list itself, so a later addDatas appends into that same list. A null
        // list is allowed; IndexMenuAdapter then shows zero items.
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void addDatas(List<HomeAdsBean.DataBean.ConfigListBean> datas){
        // A null stored list is replaced by a new one before appending. The argument must not be
        // null, since addAll rejects null.
        if(this.datas == null){
            this.datas = new ArrayList<>();
            this.datas.addAll(datas);
        }else{

            this.datas.addAll(datas);
        }
        notifyDataSetChanged();
    }
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The section always lays out with a new SingleLayoutHelper; mHelper is not read here.
        return new SingleLayoutHelper();
    }

    @Override
    public BaseItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.launcher_item_home_heng_ads_container, parent, false);
        // The span count at creation time is given to the holder as its type and does not follow
        // later list changes.
        BaseItemHolder viewHolder = new HomeHengTongAdsAdapterHolder(view, mContext, getSpanCount());
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseItemHolder baseholder, final int position) {
        HomeHengTongAdsAdapterHolder holder = (HomeHengTongAdsAdapterHolder) baseholder;
        final GridLayoutManager layoutManager = new GridLayoutManager(mContext, Math.max(1, getSpanCount()));
        int margin = 10;
        int dividerWidth =(getSpanCount() - 1) * SizeUtils.dp2px(margin) ;
        int paddingAll = 2 * SizeUtils.dp2px(margin) ;
        int screenWidth = AndroidUtil.getScreenSize(mContext).x ;
        int itemTotal = screenWidth - paddingAll - dividerWidth ;

        int total = AndroidUtil.getScreenSize(mContext).x - paddingAll ;
        int itemTotalWidth = itemTotal/Math.max(1, getSpanCount());
        int boder = SizeUtils.dp2px(margin);
        // Ads are laid out by a horizontal LinearLayoutManager. A new IndexMenuAdapter is built on
        // every bind, so item widths come from the current list size.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        layoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
        // The inner adapter computes its item width in its constructor, so rebuilding it on every
        // bind picks up the current list size.
        IndexMenuAdapter gridAdapter = new IndexMenuAdapter(datas, mContext,getSpanCount());
        holder.recyclerView.setAdapter(gridAdapter);

    }

    /**
     * Maps list size to a layout type. A null list counts as size 1; sizes 0 to 2 give 2, 3 gives
     * 3, 4 gives 4, and 5 or more give 0. GridLayoutManager callers wrap the result in Math.max(1,
     * ...) because a span count below 1 is rejected.
     */
    private int getSpanCount() {
        int size = datas == null ?1:datas.size();
        if (size <= 2) {
            return 2;
        }else if (size == 3) {
            return 3;
        }else if (size == 4) {
            return 4;
        }else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
            // Fixed view type for this section's single container item.
            return 1001;
    }


    @Override

    public int getItemCount() {
        // One container item always; the ads live inside its nested RecyclerView.
        return 1;
    }


    /**
     * Wraps the nested RecyclerView found by rv_heng_tong. Its setDatas can install a list and
     * size the item directly, separately from the outer adapter's bind path.
     */
    public static class HomeHengTongAdsAdapterHolder extends BaseItemHolder {
        public RecyclerView recyclerView;
        List<HomeAdsBean.DataBean.ConfigListBean> datas = new ArrayList<>();
        int type;
        public HomeHengTongAdsAdapterHolder(View itemView, Context context , int type) {
            super(itemView, context);
            this.type = type;
            recyclerView = itemView.findViewById(R.id.rv_heng_tong);
            initListener();

        }



        /**
         * Replaces the list, installs a horizontal LinearLayoutManager and a fresh
         * IndexMenuAdapter, then collapses the item to height 0 when the list is null or empty.
         */
        public void setDatas(List<HomeAdsBean.DataBean.ConfigListBean> datas) {
            this.datas = datas;

            final GridLayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), Math.max(1, getSpanCount()));
            LinearLayoutManager gridLayoutManager=new LinearLayoutManager(context);
//设置横向滑动
            gridLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(gridLayoutManager);
            IndexMenuAdapter gridAdapter = new IndexMenuAdapter(datas, itemView.getContext(), getSpanCount());
            recyclerView.setAdapter(gridAdapter);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (EmptyUtils.isEmpty(datas)) {
                params.height = 0;
            } else {
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so a non-empty row takes the height
                // of its ads.
                params.height = -2;
            }
            itemView.setLayoutParams(params);

        }
        /**
         * Uses the same size-to-type mapping as the outer adapter, applied to the holder's own
         * list.
         */
        private int getSpanCount() {
            int size = datas == null ?1:datas.size();
            if (size <= 2) {
                return 2;
            }else if (size == 3) {
                return 3;
            }else if (size == 4) {
                return 4;
            }else {
                return 0;
            }
        }
        void initListener() {
        }

        @Override
        public void setData(Object data) {
        }

}


    /**
     * 横通广告列表
     */
    public static class IndexMenuAdapter extends RecyclerView.Adapter<IndexMenuAdapter.HomeIndicatorVholder> {
        Context mContext;
        private int type;
        /**
         * Per-item width in pixels, fixed when the adapter is constructed and applied to every
         * bound item.
         */
        private int widths;
        List<HomeAdsBean.DataBean.ConfigListBean> data;

        IndexMenuAdapter(@Nullable List<HomeAdsBean.DataBean.ConfigListBean> data, Context mContext , int type) {

            // data must be set before the width calculation below, because that calculation calls
            // getItemCount.
            this.data = data;
            this.mContext = mContext;
            this.type = type;
            int margin = 10;
            //每个条目的宽度
            int dividerWidth =(getItemCount() - 1) * SizeUtils.dp2px(margin) ;
            int paddingAll = 4 * SizeUtils.dp2px(margin);
            // Example at 3x density with three entries: dividers take 2 * 30 = 60px and padding
            // takes 4 * 30 = 120px, so a 1080px screen leaves 900px and each item is 300px wide.
            int itemTotalWidth = AndroidUtil.getScreenSize(mContext).x - paddingAll - dividerWidth;
            // The zero-item branch avoids dividing by zero; no items are bound in that case
            // anyway.
            if (getItemCount() == 0) {
                widths = itemTotalWidth ;
            }else {
                widths = itemTotalWidth/getItemCount();
            }
        }

        @NonNull
        @Override
        public IndexMenuAdapter.HomeIndicatorVholder onCreateViewHolder(ViewGroup parent, int viewType) {
            //LayoutInflater.from用于将xml文件转换为View,此处转换条目的布局文件
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.launcher_item_home_heng_ads, parent, false);
            //创建条目的布局文件对应的holder
            IndexMenuAdapter.HomeIndicatorVholder vHolder = new IndexMenuAdapter.HomeIndicatorVholder(v, type);
            return vHolder;
        }

        @Override
        public void onBindViewHolder(IndexMenuAdapter.HomeIndicatorVholder holder, int position) {
            // position is always below data.size(), because getItemCount reports that size.
            HomeAdsBean.DataBean.ConfigListBean configListBean = data.get(position);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.width = widths;
            int boder = SizeUtils.dp2px(10);
            // Each item gets only a 10dp left margin, so the gaps come before each ad.
            layoutParams.setMargins(boder, 0, 0 ,0);
            LogUtils.e("恒通广告图片宽度" + widths);
            // Height follows type. For type 2 with width 300, the height is 300 * 81 / 165 =
            // 147px; types 3 and 4 are square. Type 0 (five or more entries) also takes the 81:165
            // branch.
            if (type <=2) {
                //todo 比例问题
                layoutParams.height = widths*81/165;
            } else if (type == 3) {
                layoutParams.height = widths;
            } else if (type == 4) {
                layoutParams.height = widths;
            }
            holder.itemView.setLayoutParams(layoutParams);
            setListener(holder,position);
            Glide.with(mContext)
                    .load(configListBean.getImageUrl())
                    .into(holder.imageView);

            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // configListBean is captured at bind time, so the click routes the entry that
                    // was bound at this position.
                    YdRouterUtils.doAction(configListBean, mContext);
                }
            });


        }

        @Override
        public int getItemCount() {
            // A null list counts as zero items.
            if (data != null) {
                return data.size();
            } else {
                return 0;
            }
        }

        private void setListener(IndexMenuAdapter.HomeIndicatorVholder holder, int pos) {

        }

        /**
         * Holds the ad ImageView found by iv_heng_tong_ads in each inflated item.
         */
        private static class HomeIndicatorVholder extends RecyclerView.ViewHolder  {
            //条目布局内的所有视图
            private final ImageView imageView;
            private int type;

            HomeIndicatorVholder(@NonNull View itemView,int type) {
                super(itemView);
                imageView = itemView.findViewById(R.id.iv_heng_tong_ads);
                this.type = type;
                setIv();
            }

            private void setIv() {
            }

        }
    }


}
