/*
 * Shows one order channel as a pager of status pages under a MagicIndicator tab strip. newInstance
 * stores the EbusinessInfo in the arguments, and initView reads it back. Then getTitles and
 * setFragment both branch on its channel type, so the title list and the page list have the same
 * length and order: two entries for type 7, four otherwise. The titles field is shared with the
 * indicator adapter, which reads it for its count and labels, and resume and refresh calls go to
 * the page currently shown.
 */
package com.prisalin.biz_order.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.umeng.biz_res_com.bean.EbusinessInfo;
import com.prisalin.biz_order.R;
import com.prisalin.biz_order.adapter.OrderViewPagerAdapter;
import com.prisalin.biz_order.emptypvm.EmptyPresent;
import com.prisalin.commonsdk.mvp.BaseFragmentView;
import com.prisalin.commonsdk.mvp.IView;
import com.prisalin.commonsdk.utils.LogUtils;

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

public class PinduoduoOrderContainerFragment extends BaseFragmentView<EmptyPresent, IView> {
    public static final String TAG = PinduoduoOrderContainerFragment.class.getSimpleName();
    /**
     * Read from the arguments in initView; it must be set before getTitles, setFragment or
     * onSupportVisible use it.
     */
    private EbusinessInfo ebusinessInfo;
    ViewPager viewpager;
    List<BaseFragmentView> fragmentList;
    /**
     * Set by getTitles and read by the indicator adapter for tab count and labels.
     */
    List<String> titles;
    /**
     * Bottom layout that getTitles shows for channel type 7 and hides for every other type.
     */
    private LinearLayout mLinearLayout;
    /**
     * The key here must match the one initView reads; creating the fragment without this method
     * leaves getArguments() null and initView fails.
     */
    public static PinduoduoOrderContainerFragment newInstance(EbusinessInfo info) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ebusinessInfo", info);
        PinduoduoOrderContainerFragment fragment = new PinduoduoOrderContainerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public int getLayoutId() {
        return R.layout.order_fragment_pinduoduo_order_container;
    }

    @Override
    public void initView() {
        // Assigned first because getTitles and setFragment both branch on its channel type.
        ebusinessInfo = (EbusinessInfo) getArguments().getSerializable("ebusinessInfo");
        viewpager = (ViewPager) mView.findViewById(R.id.viewpager);
        // Found before getTitles runs, since getTitles sets its visibility.
        mLinearLayout = (LinearLayout) mView.findViewById(R.id.tv_title_bottom);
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
    public void onSupportVisible() {
        super.onSupportVisible();
        // Logs the info text at error level each time the fragment becomes visible.
        LogUtils.e(TAG,ebusinessInfo.getEbusinessInfo());
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        try {
            fragmentList.get(viewpager.getCurrentItem()).onFragmentResume();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void refresh() {
        try {
            // Same forwarding as onFragmentResume but without calling super;
            // OrderContainerFragment.setOrderPage reaches this through its delayed refresh call.
            fragmentList.get(viewpager.getCurrentItem()).onFragmentResume();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setViewpager(List<String> titles) {
        setFragment();
        // The titles parameter and the titles field are the same list here, since initView passes
        // getTitles(), which also stores it.
        OrderViewPagerAdapter orderViewPagerAdapter = new OrderViewPagerAdapter(getChildFragmentManager(), fragmentList, titles);
        viewpager.setAdapter(orderViewPagerAdapter);
        initMagicIndicator();
    }

    private void setFragment() {
        fragmentList = new ArrayList<>();
        // Type 7 gets two pages from create(0) and create(2); any other type gets four from
        // create(0), create(2), create(3) and create(1) in that order. The count must match
        // getTitles: for type 7 there are two titles and two pages, so tab index 1 shows the
        // create(2) page.
        if (ebusinessInfo.getChanelType() == 7) {
            fragmentList.add(AllOrderDetailFragment.newInstance(ebusinessInfo.create(0)));
            fragmentList.add(AllOrderDetailFragment.newInstance(ebusinessInfo.create(2)));
        } else {
            fragmentList.add(AllOrderDetailFragment.newInstance(ebusinessInfo.create(0)));
            fragmentList.add(AllOrderDetailFragment.newInstance(ebusinessInfo.create(2)));
            fragmentList.add(AllOrderDetailFragment.newInstance(ebusinessInfo.create(3)));
            fragmentList.add(AllOrderDetailFragment.newInstance(ebusinessInfo.create(1)));
        }


    }

    public List<String> getTitles() {
        ArrayList<String> list = new ArrayList<>();
        if (ebusinessInfo.getChanelType() == 7) {
            list.add("全部");
            list.add("已申诉");
            mLinearLayout.setVisibility(View.VISIBLE);
        } else {
            list.add("全部");
            list.add("待返现");
            list.add("已返现");
            list.add("无效订单");
            mLinearLayout.setVisibility(View.GONE);

        }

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
                // A null title list gives zero tabs instead of an exception.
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
                        // The tab's index equals its page's index, so a tap opens the matching
                        // page.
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
        // Links pager scroll and selection events to the indicator, so swiping also moves the tab
        // highlight.
        ViewPagerHelper.bind(magicIndicator, viewpager);
    }

}
