/*
 * Drives a home-screen RecyclerView whose rows are wrapper beans, each carrying a type code and
 * the data for one section. getItemViewType reads the wrapper's type, and onCreateViewHolder
 * inflates the layout and builds the holder matching that code. onBindViewHolder then tests the
 * holder's class to decide which slice of the wrapper to hand it. The adapter keeps its own copy
 * of the list, replaced through setmDataList, which refreshes the whole list only when the new
 * content differs.
 */
package com.prisalin.biz_launcher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.EmptyUtils;
import com.umeng.biz_res_com.BaseItemHolder;
import com.umeng.biz_res_com.YdRouterUtils;
import com.umeng.biz_res_com.bean.HomeAdsBean;
import com.umeng.biz_res_com.bean.HomeAdsBean.DataBean.ConfigListBean;
import com.umeng.biz_res_com.bean.commonservice.response.TaoLiJinConfig;
import com.prisalin.biz_launcher.adapter.HomeHengTongLayoutAdapter.HomeHengTongHolder;
import com.prisalin.biz_launcher.adapter.HomeHotHengTongAdsAdapter.HomeHengTongAdsAdapterHolder;
import com.prisalin.biz_launcher.adapter.HomeIndicatorAdapter.HomeIndicatorHolder;
import com.prisalin.biz_launcher.fragment.HomeFragment.ConfigListWarpBean;
import com.prisalin.biz_launcher.holder.HomeBananerHolder;
import com.prisalin.biz_launcher.holder.HomeNewCustomerAdapterHolder;
import com.prisalin.biz_launcher.holder.HomeUserAdapterHolder;
import com.prisalin.biz_launcher.holder.LargeCouponHolder;
import com.prisalin.biz_launcher.holder.SuperCashBackHolder;
import com.prisalin.biz_launcher.holder.TaoLiJinHolder;
import com.prisalin.commonsdk.net.UrlConstant;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The view-type constants below must match the type values stored in each ConfigListWarpBean.
 * getItemViewType returns that value unchanged and onCreateViewHolder dispatches on it.
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * banner
     */
    public static final int TYPE_BANNER = 1;
    /**
     * 用户信息
     */
    public static final int TYPE_USER = 2;

    /**
     * Rows of this type are built as HomeIndicatorHolder and bound with the wrapper's config list.
     */
    public static final int TYPE_E_COMMERCE = 3;
    /**
     * 淘礼金入口
     */
    public static final int TYPE_TAO_LI_JIN = 4;
    /**
     * Rows of this type are bound with the wrapper's new-user free resource bean.
     */
    public static final int TYPE_NEW_CUSTOM = 5;
    /**
     * Rows of this type show only the first entry of the wrapper's config list.
     */
    public static final int TYPE_HENG_TONG = 6;
    /**
     * 横通广告带文字
     */
    public static final int TYPE_HENG_TONG_ADS = 7;
    /**
     * 大额券
     */
    public static final int TYPE_LARGE_COUPON = 8;
    /**
     * 超级返现
     */
    public static final int TYPE_SUPER_CASHBACK = 9;
    /**
     * Type 0 rows use a static layout; clicking the row routes to the save-money page and nothing
     * is bound per position.
     */
    public static final int TYPE_SAVE_MONEY = 0;
    /**
     * Defensive copy of the caller's list; null means no rows, and getItemCount then reports 0.
     */
    private ArrayList<ConfigListWarpBean> mDataList;

    /**
     * Copies the incoming list, so later changes to the caller's list do not reach the adapter
     * until setmDataList is called again. The fragment argument is not stored.
     */
    public MultiTypeAdapter(ArrayList<ConfigListWarpBean> dataList, Fragment fragment) {
        if (dataList != null) {
            mDataList = new ArrayList<>(dataList);
        } else {
            mDataList = null;
        }
    }

    /**
     * Swaps in a new list and calls notifyDataSetChanged only on a real change. Null replacing
     * null, or a list equal element by element to the current one, returns early without a redraw.
     * Otherwise the list is copied again.
     */
    public void setmDataList(ArrayList<ConfigListWarpBean> dataList) {
        if (dataList == null) {
            if (dataList == mDataList)
                return;
            mDataList = null;
        } else {
            // ArrayList equality compares size and each element with equals, so a new list with
            // the same contents counts as unchanged.
            if (Objects.equals(mDataList, dataList))
                return;
            mDataList = new ArrayList<>(dataList);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Assumes a non-null list and a position below getItemCount; RecyclerView only asks for
        // positions in that range.
        ConfigListWarpBean configListWarpBean = mDataList.get(position);
        return configListWarpBean.getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Each branch inflates with attachToRoot false, because RecyclerView attaches the returned
        // view itself.
        if (viewType == TYPE_BANNER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.launcher_item_home_viewpager, parent, false);
            return new HomeBananerHolder(view, context, null);
        } else if (viewType == TYPE_USER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.launcher_item_home_user, parent, false);
            return new HomeUserAdapterHolder(view, context);
        } else if (viewType == TYPE_NEW_CUSTOM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.launcher_item_home_new_customer, parent, false);
            return new HomeNewCustomerAdapterHolder(view, context);
        } else if (viewType == TYPE_E_COMMERCE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.launcher_home_tab_item, parent, false);
            return new HomeIndicatorHolder(view);
        } else if (viewType == TYPE_HENG_TONG) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.launcher_item_home_heng_tong, parent, false);
            return new HomeHengTongHolder(view, context);
        } else if (viewType == TYPE_HENG_TONG_ADS) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.launcher_item_home_heng_ads_container, parent, false);
            return new HomeHengTongAdsAdapterHolder(view, context, 0);
        } else if (viewType == TYPE_SAVE_MONEY) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.launcher_item_home_save_money_container, parent, false);
            //省钱攻略
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds a routing bean by hand: page type 2, a title and the save-money URL.
                    // YdRouterUtils then decides where to navigate from these fields.
                    HomeAdsBean.DataBean.ConfigListBean dataBean = new HomeAdsBean.DataBean.ConfigListBean();
                    dataBean.setPageType(2);
                    dataBean.setTitle("省钱攻略");
                    dataBean.setForwardUrl(UrlConstant.SAVE_MONEY);
                    YdRouterUtils.doAction(dataBean, context);
                }
            });
            // Anonymous holder with an empty setData, since the save-money layout shows fixed
            // content.
            return new BaseItemHolder(view, context) {
                @Override
                public void setData(Object object) {

                }
            };
        } else if (viewType == TYPE_LARGE_COUPON) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.launcher_item_home_large_coupon_container, parent, false);
            return new LargeCouponHolder(view, context);
        } else if (viewType == TYPE_SUPER_CASHBACK) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.launcher_item_home_super_cashback_container, parent, false);
            return new SuperCashBackHolder(view, context);
        } else if (viewType == TYPE_TAO_LI_JIN) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.launcher_item_home_tao_li_jin_container, parent, false);
            return new TaoLiJinHolder(view, context);
        }


        // Reached only for a type code outside the constants handled above.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding chooses by holder class rather than view type. The save-money holder matches
        // none of the branches, so it receives nothing here.
        ConfigListWarpBean configListWarpBean = mDataList.get(position);
        if (holder instanceof HomeBananerHolder) {
            HomeBananerHolder bananerHolder = (HomeBananerHolder) holder;
            bananerHolder.setData(configListWarpBean.getConfigListBeans());
        } else if (holder instanceof HomeNewCustomerAdapterHolder) {
            HomeNewCustomerAdapterHolder newCustomerAdapterHolder = (HomeNewCustomerAdapterHolder) holder;
            // Passes the wrapper's new-user free resource, or null when the wrapper itself is
            // null.
            newCustomerAdapterHolder.setData(configListWarpBean != null ? configListWarpBean.getNewUserFreeResBean() : null);
        } else if (holder instanceof HomeUserAdapterHolder) {
            HomeUserAdapterHolder userAdapterHolder = (HomeUserAdapterHolder) holder;
            // The user holder always receives null, so whatever it shows comes from sources other
            // than this list.
            userAdapterHolder.setData(null);
        } else if (holder instanceof HomeIndicatorHolder) {
            HomeIndicatorHolder homeIndicatorHolder = (HomeIndicatorHolder) holder;
            homeIndicatorHolder.setMdatas(configListWarpBean.getConfigListBeans());
        } else if (holder instanceof HomeHengTongHolder) {
            HomeHengTongHolder homeHengTongHolder = (HomeHengTongHolder) holder;
            List<ConfigListBean> configListBeans = configListWarpBean.getConfigListBeans();
            ConfigListBean configListBean = null;
            // An empty or null config list leaves configListBean null, so the holder receives null
            // rather than an out-of-range error.
            if (EmptyUtils.isNotEmpty(configListBeans))
                configListBean = configListBeans.get(0);
            homeHengTongHolder.setData(configListBean);
        } else if (holder instanceof HomeHengTongAdsAdapterHolder) {
            HomeHengTongAdsAdapterHolder hengTongAdsAdapterHolder = (HomeHengTongAdsAdapterHolder) holder;
            hengTongAdsAdapterHolder.setDatas(configListWarpBean.getConfigListBeans());
        } else if (holder instanceof LargeCouponHolder) {
            LargeCouponHolder largeCouponHolder = (LargeCouponHolder) holder;
            largeCouponHolder.setData(configListWarpBean.getLargeCouponGoodsList());
        }else if (holder instanceof SuperCashBackHolder) {
            SuperCashBackHolder superCashBackHolder = (SuperCashBackHolder) holder;
            superCashBackHolder.setData(configListWarpBean.getHighCommissionGoodsList());
        }else if (holder instanceof TaoLiJinHolder) {
            TaoLiJinHolder taoLiJinHolder = (TaoLiJinHolder) holder;
            // The tao-li-jin holder is always initialised with the shared empty config, regardless
            // of the wrapper's content.
            taoLiJinHolder.initData(TaoLiJinConfig.EMPTY_DATA);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }
}
