/*
 * Shows one full-width banner image as a single-item vlayout section. The adapter stores one
 * config entry through setData. On bind it resets the item's margins, loads the image URL into the
 * holder's ImageView with Glide, and then passes the entry to HomeHengTongHolder.setData. The
 * holder sizes the image from the screen width at a 355:100 ratio and collapses everything when
 * the entry is null. It also loads the image as a bitmap with a bounded retry and routes clicks
 * through YdRouterUtils.doAction. setData on the adapter does not notify a change.
 */
package com.prisalin.biz_launcher.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.umeng.biz_res_com.BaseItemHolder;
import com.umeng.biz_res_com.YdRouterUtils;
import com.umeng.biz_res_com.bean.HomeAdsBean;
import com.prisalin.biz_launcher.R;

/**
 * vlayout - single item
 */
public class HomeHengTongLayoutAdapter extends DelegateAdapter.Adapter<BaseItemHolder> {
    private HomeAdsBean.DataBean.ConfigListBean data;
    private Context mContext;
    private LayoutHelper mHelper;
    /**
     * Holds the most recently inflated item view; each onCreateViewHolder call overwrites it.
     */
    private View view;

    public HomeHengTongLayoutAdapter(Context context, LayoutHelper mHelper) {
        this.mContext = context;
        this.mHelper = mHelper;
    }
    public void setData(HomeAdsBean.DataBean.ConfigListBean data) {
        this.data = data;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @Override
    public BaseItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.launcher_item_home_heng_tong, parent, false);
        BaseItemHolder viewHolder = new HomeHengTongHolder(view,mContext);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseItemHolder baseholder, final int position) {
        HomeHengTongHolder holder  = (HomeHengTongHolder) baseholder;
        // Runs before the null check, so a missing entry still gets its margins zeroed before the
        // early return.
        initItemView(holder.itemView ,data == null);

        if (data == null) {
            return;
        }
        Glide.with(mContext)
                .load(data.getImageUrl())
                .into(holder.imageView);

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Called after the click listener above, so the routing listener that the holder installs
        // replaces it.
        holder.setData(data);

    }
    /**
     * 设置item的边距
     *
     * @param invisivble true，不显示
     */
    private void initItemView(View view, boolean invisivble) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        // 不显示 boder=0
        if (invisivble) {
            params.setMargins(0, 0, 0, 0);
        } else {
            int padding = SizeUtils.dp2px(10);
        }
        // When visible, the margins are left as they were; the holder's own initItemView sets the
        // 10dp top margin.
        view.setLayoutParams(params);
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type for this section's single item.
        return 1000;
    }

    @Override
    public int getItemCount() {
        // Always one item; a null entry is shown as a zero-size item rather than removed.
        return 1;
    }



    /**
     * 横幅广告
     */
    public static class HomeHengTongHolder extends BaseItemHolder {
        /**
         * Its parent must be a ConstraintLayout, because initItemView casts its layout params to
         * that type.
         */
        private final ImageView imageView;
        private HomeAdsBean.DataBean.ConfigListBean data;
        /**
         * Together with loadCount, this bounds the retries in loadHengTongImage; loadCount returns
         * to 0 after a successful load.
         */
        private int maxLoadCount = 3;
        private int loadCount = 0;

        public HomeHengTongHolder(View itemView, Context context) {
            super(itemView, context);
            imageView = itemView.findViewById(R.id.iv_heng_tong);
            // Calling setData(null) at construction hides and collapses the image until real data
            // is bound.
            setData(null);
        }

        private void initItemView(View view, boolean invisivble) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            ConstraintLayout.LayoutParams imageParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
            //set the view visisble
            int padding = SizeUtils.dp2px(10);

            //自适应高度，横幅广告屏幕部分（满屏幕宽-padding) item用imageView宽高比100 / 355即可，item高度用imagView高度动态设置
            imageParams.height = invisivble?0:(ScreenUtils.getScreenWidth() - padding * 2) * 100 / 355;
            // Example: on a 1080px-wide screen at 3x density, padding is 30px, so the height is
            // (1080 - 60) * 100 / 355 = 287px after integer truncation.
            imageView.setLayoutParams(imageParams);

            if (invisivble) {
                params.setMargins(0, 0, 0, 0);
            } else {
                // Visible banners get only a 10dp top margin, leaving the sides and bottom at
                // zero.
                params.setMargins(0, padding, 0, 0);
            }
            view.setLayoutParams(params);
        }

        @Override
        public void setData(Object data) {
            this.data = (HomeAdsBean.DataBean.ConfigListBean)data;
            // For this bean type, EmptyUtils treats only null as empty.
            initItemView(itemView ,EmptyUtils.isEmpty(this.data));
            if (EmptyUtils.isEmpty(this.data)) {
                imageView.setVisibility(View.GONE);
                return;
            }
//         todo 适配图片长宽比例
            imageView.setVisibility(View.VISIBLE);

            loadHengTongImage();

              imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's current data when clicked, so after a rebind the click
                    // routes the new entry.
                    YdRouterUtils.doAction(HomeHengTongHolder.this.data, context);
                }
            });
        }

        private void loadHengTongImage() {
            // Counted before each attempt. Trace: the first call sets it to 1; failures at counts
            // 1, 2 and 3 retry, and the failure at count 4 stops, so there are at most four
            // attempts.
            loadCount++;
            Glide.with(context).asBitmap().load(data.getImageUrl())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                            imageView.setImageBitmap(resource);
                            // Resetting here gives the next setData call a full retry budget.
                            loadCount = 0;
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // 超过最大重试次数后不再加载
                            if (loadCount > maxLoadCount) {
                                return;
                            }
                            super.onLoadFailed(errorDrawable);
                            loadHengTongImage();
                        }
                    });

        }
    }


}
