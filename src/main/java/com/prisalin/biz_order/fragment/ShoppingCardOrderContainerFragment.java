/*
 * Shows shopping-card orders as a pager of five status pages with a MagicIndicator tab strip,
 * using the same layout as the channel container. initView finds the pager, and getTitles stores a
 * fixed five-title list in the titles field. setFragment then turns each title into a list page,
 * so pages and tabs share indices. Unlike the channel container this one takes no arguments, and
 * resume and refresh calls are forwarded to the page currently shown.
 */
package com.prisalin.biz_order.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.umeng.biz_res_com.bean.EbusinessInfo;
import com.prisalin.biz_order.R;
import com.prisalin.biz_order.adapter.OrderViewPagerAdapter;
import com.prisalin.biz_order.emptypvm.EmptyPresent;
import com.prisalin.commonsdk.mvp.BaseFragmentView;
import com.prisalin.commonsdk.mvp.IView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ShoppingCardOrderContainerFragment extends BaseFragmentView<EmptyPresent, IView> {

    ViewPager viewpager;
    /**
     * Pages in title order; empty when the title list is null or empty.
     */
    List<BaseFragmentView> fragmentList;
    List<String> titles;

    @NonNull
    @Override
    public int getLayoutId() {
        // Reuses the channel container's layout; its tv_title_bottom view is left untouched here.
        return R.layout.order_fragment_pinduoduo_order_container;
    }

    @Override
    public void initView() {

        viewpager = (ViewPager) mView.findViewById(R.id.viewpager);
        setViewpager(getTitles());
    }

    @Override
    public void initData() {

    }

    @Override
    public IView getContract() {
        return null;
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        try {
            // Forwards to the page now shown; before initView the null viewpager throws, and the
            // exception is only printed.
            fragmentList.get(viewpager.getCurrentItem()).onFragmentResume();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void refresh() {
        try {
            // Same as onFragmentResume without super; reached through
            // OrderContainerFragment.setOrderPage when this container is the chosen page.
            fragmentList.get(viewpager.getCurrentItem()).onFragmentResume();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setViewpager(List<String> titles) {
        // fragmentList is built before the adapter because the adapter is constructed from it.
        setFragment(titles);
        OrderViewPagerAdapter orderViewPagerAdapter = new OrderViewPagerAdapter(getChildFragmentManager(), fragmentList, titles);
        viewpager.setAdapter(orderViewPagerAdapter);
        initMagicIndicator();
    }

    private void setFragment(List<String> title) {
        fragmentList = new ArrayList<>();
        // Null or empty titles leave fragmentList empty, which gives a pager with no pages.
        if (title == null || title.size() <= 0) {
            return;
        }
        // Every page uses number 6 plus a status number picked by its title: 99 for the first
        // title, then 0, 2 and 3, and 4 for anything else. With getTitles' list, the fifth title
        // matches no branch and gets 4.
        for (String s : title) {
            if ("全部".equals(s)) {
                fragmentList.add(ShoppingCardOrderListFragment.newInstance(new EbusinessInfo(s, 6, 99)));
            } else if ("待付款".equals(s)) {
                fragmentList.add(ShoppingCardOrderListFragment.newInstance(new EbusinessInfo(s, 6, 0)));
            } else if ("待发货".equals(s)) {
                fragmentList.add(ShoppingCardOrderListFragment.newInstance(new EbusinessInfo(s, 6, 2)));
            } else if ("已发货".equals(s)) {
                fragmentList.add(ShoppingCardOrderListFragment.newInstance(new EbusinessInfo(s, 6, 3)));
            } else {
                fragmentList.add(ShoppingCardOrderListFragment.newInstance(new EbusinessInfo(s, 6, 4)));
            }
        }
    }

    /**
     * Fixed order; setFragment's branches depend on these exact strings, so renaming one sends it
     * to the fallback status 4.
     */
    public List<String> getTitles() {
        ArrayList<String> list = new ArrayList<>();
        list.add("全部");
        list.add("待付款");
        list.add("待发货");
        list.add("已发货");
        list.add("已取消");
        titles = list;
        return list;
    }

    private void initMagicIndicator() {
        MagicIndicator magicIndicator = (MagicIndicator) mView.findViewById(R.id.magicindicator);
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null title list gives zero tabs.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#2E2A20"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#2E2A20"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tab position equals page position, so a tap opens the matching page.
                        viewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator wrapPagerIndicator = new WrapPagerIndicator(context);
                wrapPagerIndicator.setFillColor(Color.parseColor("#FABE00"));
                return wrapPagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binds pager events to the indicator, so swiping also updates the tab highlight.
        ViewPagerHelper.bind(magicIndicator, viewpager);
    }

}
