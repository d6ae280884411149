/*
 * Hosts the top-level order screen: a ViewPager whose pages are built from the title list returned
 * by YdRouterUtils.getTitles(), with a tab indicator bound to it. initView finds the views, styles
 * the indicator, then setViewpager builds one child fragment per title in the same order, so page
 * index, title index and fragmentList index line up. Resume calls and setOrderPage both reach a
 * child by that shared index, the first for the page now shown and the second for a page chosen by
 * the caller.
 */
package com.prisalin.biz_order.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.biz_res_com.YdRouterUtils;
import com.umeng.biz_res_com.bean.EbusinessInfo;
import com.prisalin.biz_order.R;
import com.prisalin.biz_order.adapter.OrderViewPagerAdapter;
import com.prisalin.biz_order.emptypvm.EmptyPresent;
import com.prisalin.commonsdk.mvp.BaseFragmentView;
import com.prisalin.commonsdk.mvp.IView;
import com.prisalin.commonsdk.utils.AndroidUtil;
import com.prisalin.commonsdk.utils.AppManager;
import com.prisalin.commonsdk.widget.SimpleViewpagerIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers this fragment with ARouter under this path so it can be created by route lookup.
 */
@Route(path = "/order/ordercontainer")
public class OrderContainerFragment extends BaseFragmentView<EmptyPresent, IView> {

    ViewPager viewpager;
    SimpleViewpagerIndicator indicator;
    /**
     * Child pages in the same order as the titles; null until initView has run setViewpager.
     */
    List<BaseFragmentView> fragmentList;

    @Override
    public IView getContract() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreateView, so any routed fields are filled before the
        // base class creates the view.
        ARouter.getInstance().inject(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void lazyLoadData() {

    }


    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        try {
            // Forwards the resume to the page now shown; if viewpager or fragmentList is still
            // null, or the index has no fragment, the exception is printed and ignored.
            int currentItem = viewpager.getCurrentItem();
            fragmentList.get(currentItem).onFragmentResume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public int getLayoutId() {
        return R.layout.order_fragment_container;
    }

    @Override
    public void initView() {

        viewpager = (ViewPager) mView.findViewById(R.id.viewpager);
        indicator = (SimpleViewpagerIndicator) mView.findViewById(R.id.indicator);
        // Pixel width kept when the conversion below throws; otherwise it is replaced by 15dp
        // converted against the current activity.
        int with = 45;
        try {
            with = AndroidUtil.dip2px(AppManager.getAppManager().currentActivity(), 15);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Normal and selected tabs share one text colour, so the selected tab stands out only by
        // its larger size and style 1, the value of Typeface.BOLD.
        indicator.setExpand(false)
                .setIndicatorWidth(with)
                .setIndicatorColor(Color.parseColor("#FFFFFF"))
                .setIndicatorHeight(3)
                .setShowUnderline(false, Color.parseColor("#2E2A20"), 3)
                .setTabTextSize(14)
                .setTabTextColor(Color.parseColor("#2E2A20"))
                .setTabTypeface(null)
                .setTabTypefaceStyle(Typeface.NORMAL)
                .setTabBackgroundResId(0)
                .setTabPadding(10)
                .setSelectedTabTextSize(16)
                .setSelectedTabTextColor(Color.parseColor("#2E2A20"))
                .setSelectedTabTypeface(null)
                .setSelectedTabTypefaceStyle(1)
                .setScrollOffset(150);
        // Must run after both views are found, since setViewpager uses viewpager and indicator.
        setViewpager(YdRouterUtils.getTitles());
    }

    @Override
    public void initData() {

    }

    /**
     * Switches to the given page, then 50 ms later calls refresh on that page's fragment; page
     * must be a valid index into fragmentList, or the delayed get throws on the main thread.
     */
    public void setOrderPage(final int page) {
        viewpager.setCurrentItem(page);
        viewpager.postDelayed(new Runnable() {
            @Override
            public void run() {
                fragmentList.get(page).refresh();
            }
        }, 50);
    }

    private void setViewpager(List<String> titles) {
        // fragmentList is built first because the adapter below is constructed from it.
        setFragment(titles);
        OrderViewPagerAdapter orderViewPagerAdapter = new OrderViewPagerAdapter(getChildFragmentManager(), fragmentList, titles);
        viewpager.setAdapter(orderViewPagerAdapter);
        // Bound after setAdapter so the indicator attaches to a pager that already has its pages.
        indicator.setViewPager(viewpager);
    }

    private void setFragment(List<String> title) {
        fragmentList = new ArrayList<>();
        // Maps each title, in order, to exactly one page, so duplicate titles give duplicate
        // pages. A recognised title gets a channel container carrying the title, a fixed number
        // for that title and 0; e.g. a list holding the first branch's title and then an unmatched
        // title gives a container with number 0 at index 0 and a
        // ShoppingCardOrderContainerFragment at index 1.
        for (String s : title) {
            if ("全部".equals(s)) {
                EbusinessInfo ebusinessInfo = new EbusinessInfo(s, 0, 0);
                fragmentList.add(PinduoduoOrderContainerFragment.newInstance(ebusinessInfo));
            } else if ("淘宝".equals(s)) {
                EbusinessInfo ebusinessInfo = new EbusinessInfo(s, 5, 0);
                fragmentList.add(PinduoduoOrderContainerFragment.newInstance(ebusinessInfo));
            } else if ("拼多多".equals(s)) {
                EbusinessInfo ebusinessInfo = new EbusinessInfo(s, 1, 0);
                fragmentList.add(PinduoduoOrderContainerFragment.newInstance(ebusinessInfo));
            } else if ("唯品会".equals(s)) {
                EbusinessInfo ebusinessInfo = new EbusinessInfo(s, 3, 0);
                fragmentList.add(PinduoduoOrderContainerFragment.newInstance(ebusinessInfo));
            } else if ("京东".equals(s)) {
                EbusinessInfo ebusinessInfo = new EbusinessInfo(s, 2, 0);
                fragmentList.add(PinduoduoOrderContainerFragment.newInstance(ebusinessInfo));
            } else if ("携程".equals(s)) {
                EbusinessInfo ebusinessInfo = new EbusinessInfo(s, 4, 0);
                fragmentList.add(PinduoduoOrderContainerFragment.newInstance(ebusinessInfo));
            }else if ("饿了么".equals(s)) {
                EbusinessInfo ebusinessInfo = new EbusinessInfo(s, 8, 0);
                fragmentList.add(PinduoduoOrderContainerFragment.newInstance(ebusinessInfo));
            }else if ("美团外卖".equals(s)) {
                EbusinessInfo ebusinessInfo = new EbusinessInfo(s, 9, 0);
                fragmentList.add(PinduoduoOrderContainerFragment.newInstance(ebusinessInfo));
            }else if ("加油站".equals(s)) {
                EbusinessInfo ebusinessInfo = new EbusinessInfo(s, 7, 0);
                fragmentList.add(PinduoduoOrderContainerFragment.newInstance(ebusinessInfo));
            } else {
                // Any title not matched above, null included, gets the shopping-card container,
                // which takes no arguments.
                fragmentList.add(new ShoppingCardOrderContainerFragment());
            }
        }
    }


}
