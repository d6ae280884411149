/*
 * Holds a looping image banner inside a list row, built from a list of ad configs. The constructor
 * binds the initial list through setData, then styles the indicator and attaches a click listener.
 * Each tap resolves the tapped position in the list bound most recently and passes that item to
 * the router. Every setData builds a new adapter and sets the row height: zero for an empty list,
 * 135dp otherwise.
 */
package com.prisalin.biz_launcher.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.umeng.biz_res_com.BaseItemHolder;
import com.umeng.biz_res_com.YdRouterUtils;
import com.umeng.biz_res_com.bean.HomeAdsBean;
import com.umeng.biz_res_com.wedget.HomeBannerCircleIndicator;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;
import com.prisalin.biz_launcher.Itemdecoration.MarginItemDecoration;
import com.prisalin.biz_launcher.R;
import com.prisalin.biz_launcher.adapter.ImageAdapter;

import java.util.List;

public class HomeBananerHolder extends BaseItemHolder {
    public Banner banner;
    ImageAdapter imageAdapter;
    boolean isfirstSetData = true;
    /**
     * Replaced on every setData; click handling reads it, so taps always map into the current
     * list.
     */
    List<HomeAdsBean.DataBean.ConfigListBean> _slideshowInfoExResBeanList;
    OnBannerListener bannerListener;

    public HomeBananerHolder(View itemView, Context context, List<HomeAdsBean.DataBean.ConfigListBean> slideshowInfoExResBeanList) {
        super(itemView, context);

        this._slideshowInfoExResBeanList = slideshowInfoExResBeanList;


        banner = itemView.findViewById(R.id.banner);

        isfirstSetData = false;
        // This first call runs while bannerListener is still null, so the listener is attached
        // later by setOnBannerListener rather than by setData.
        setData(slideshowInfoExResBeanList);

        banner.setIndicator(new HomeBannerCircleIndicator(context));
        banner.setIndicatorSelectedColorRes(R.color.color_FABE00);
        banner.setIndicatorNormalColorRes(R.color.white);
        banner.setIndicatorGravity(1);
        banner.setIndicatorSpace((int) BannerUtils.dp2px(8));
        banner.setIndicatorMargins(new IndicatorConfig.Margins((int) BannerUtils.dp2px(8)));
        banner.setIndicatorWidth(10, 20);
        banner.setIndicatorRadius(0);
        // The banner advances every 5000 ms.
        banner.setLoopTime(5000);
        banner.setOnBannerListener(bannerListener = new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // The position is used directly as an index into the list, so it has to fall
                // within the list bound by the latest setData.
                HomeAdsBean.DataBean.ConfigListBean item = _slideshowInfoExResBeanList.get(position);
                YdRouterUtils.doAction((item), context);
            }
        });

        banner.addItemDecoration(new MarginItemDecoration((int) BannerUtils.dp2px(10)));
        banner.start();
    }

    @Override
    public void setData(Object object) {
        // Unchecked cast: the argument must be a list of ConfigListBean, and the same list also
        // feeds the click lookup.
        List<HomeAdsBean.DataBean.ConfigListBean> list = (List<HomeAdsBean.DataBean.ConfigListBean>) object;
        _slideshowInfoExResBeanList = list;
        imageAdapter = new ImageAdapter(list, context);
        banner.setAdapter(imageAdapter);
        // Banner keeps the listener on the adapter it had, so each new adapter gets it again.
        if (bannerListener != null) {
            imageAdapter.setOnBannerListener(bannerListener);
        }
        imageAdapter.notifyDataSetChanged();

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // An empty or null list collapses the row to height zero instead of leaving a blank
        // banner.
        layoutParams.height = EmptyUtils.isEmpty(list) ? 0 :  SizeUtils.dp2px(135);
        itemView.setLayoutParams(layoutParams);

    }
}
