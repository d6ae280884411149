/*
 * Shows a two-tab order list: a ViewPager holding two FleetinOrderListFragment pages, with a
 * MagicIndicator tab strip bound to it. initView builds the titles list and stores it in the
 * titles field, then creates the fragments and adapter and wires up the indicator, whose adapter
 * reads that field when drawing tabs. Resume and refresh both forward onFragmentResume only to the
 * page being shown. Page i appears under title i, so the fragment list and the titles list must
 * keep the same length and order.
 */
package com.prisalin.biz_order.fragment;

import android.content.Context;
import android.graphics.Color;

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

/***
 *
 * 加油站订单列表
 */
public class FleetinOrderContainerFragment extends BaseFragmentView<EmptyPresent, IView> {
    ViewPager viewpager;
    /**
     * Stays null until initView runs setFragment.
     */
    List<BaseFragmentView> fragmentList;
    List<String> titles;//tab标题集合
    @Override
    public int getLayoutId() {
        return R.layout.order_fragment_fleetins_order_container;
    }

    @Override
    public void initView() {
        viewpager = mView.findViewById(R.id.viewpager);
        // getTitles must run before setViewpager, because initMagicIndicator's adapter reads the
        // titles field that getTitles assigns.
        setViewpager(getTitles());
    }

    @Override
    public void initData() {
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // Any exception here, including a null fragmentList when this is called before initView,
        // is printed and swallowed, so a failure is logged instead of thrown.
        try {
            fragmentList.get(viewpager.getCurrentItem()).onFragmentResume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void lazyLoadData() {
    }

    @Override
    public void refresh() {
        try {
            // Refresh reuses the current page's resume hook rather than a separate reload.
            fragmentList.get(viewpager.getCurrentItem()).onFragmentResume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setViewpager(List<String> titles) {
        setFragment();
        // The child fragment manager keeps the pages nested inside this fragment.
        OrderViewPagerAdapter orderViewPagerAdapter = new OrderViewPagerAdapter(getChildFragmentManager(), fragmentList, titles);
        viewpager.setAdapter(orderViewPagerAdapter);
        initMagicIndicator();
    }

    private void setFragment() {
        fragmentList = new ArrayList<>();
        // Both pages get the same label and second argument; only the third argument differs, 0
        // for the first tab and 1 for the second.
        fragmentList.add(FleetinOrderListFragment.newInstance(new EbusinessInfo("加油站",7,0)));
        fragmentList.add(FleetinOrderListFragment.newInstance(new EbusinessInfo("加油站",7,1)));
    }

    public List<String> getTitles() {
        ArrayList<String> strings = new ArrayList<>();
        strings.add("全部");
        strings.add("已申诉");
        // Assigns the titles field as a side effect and returns that same list.
        return titles = strings;
    }

    private void initMagicIndicator() {
        MagicIndicator magicIndicator = mView.findViewById(R.id.magicindicator);
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.35f);
        // Adjust mode spreads the tabs across the strip's width instead of scrolling them.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reports zero tabs while titles is still unset.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#2E2A20"));
                // The normal and selected colours are identical, so only the indicator's fill
                // marks the selected tab.
                simplePagerTitleView.setSelectedColor(Color.parseColor("#2E2A20"));
                // index is captured per title, so each tab jumps to its own page.
                simplePagerTitleView.setOnClickListener(view -> viewpager.setCurrentItem(index));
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
        // Keeps the indicator in step with swipes on the ViewPager.
        ViewPagerHelper.bind(magicIndicator, viewpager);
    }

    @Override
    public IView getContract() {
        return null;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }
}
