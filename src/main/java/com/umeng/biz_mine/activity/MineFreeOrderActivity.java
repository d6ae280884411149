/*
 * Builds a free-order screen with two tabs: a ViewPager holding two fragments and a MagicIndicator
 * tab strip bound to it. initView sets the title bar, then getTitles fills the titles field, and
 * setViewpager creates the fragments, the adapter and the indicator in that order. The indicator's
 * navigator adapter reads the titles field when it draws, so titles must be set before
 * initMagicIndicator runs. Fragments and titles are paired by index, so page 0 goes with the first
 * title and page 1 with the second.
 */
package com.umeng.biz_mine.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.umeng.biz_mine.R;
import com.umeng.biz_mine.adapter.MineFreeOrdertPagerAdapter;
import com.umeng.biz_mine.mvp.freeorder.MineFreeOrderFragment;
import com.umeng.biz_mine.mvp.freeorder.MineFreeOrderOutDateFragment;
import com.prisalin.commonsdk.base.BaseActivity;
import com.prisalin.commonsdk.utils.AndroidUtil;
import com.prisalin.commonsdk.utils.AppManager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

@Route(path = "/mine/mine_free_order_activity")
public class MineFreeOrderActivity extends BaseActivity {


    /**
     * Holds one fragment per tab, index-aligned with titles; setFragment rebuilds it.
     */
    List<Fragment> fragmentList;

    /**
     * Read by both the pager adapter and the navigator adapter; filled by getTitles.
     */
    List<String> titles;

    ViewPager viewpager;

    @Override
    public int getLayoutId() {
        setNeedSetStatusBarFlag(false, true);
        return R.layout.mine_activity_free_order;
    }

    @Override
    public void initView() {
        findViewById(R.id.img_sell_title_close).setOnClickListener(view -> finish());
        TextView tv_bar_title = findViewById(R.id.tv_bar_title);
        tv_bar_title.setText("免单订单");
        viewpager = findViewById(R.id.viewpager);
        // getTitles also stores the list in the titles field, which initMagicIndicator depends on
        // later in this call.
        setViewpager(getTitles());
    }


    private void setViewpager(List<String> titles) {
        // The fragment list must exist before the adapter is built from it.
        setFragment();
        MineFreeOrdertPagerAdapter orderViewPagerAdapter = new MineFreeOrdertPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        viewpager.setAdapter(orderViewPagerAdapter);
        initMagicIndicator();
    }


    /**
     * 设置订单对应的fragment
     */
    private void setFragment() {
        fragmentList = new ArrayList<>();
        fragmentList.add(new MineFreeOrderFragment());
        fragmentList.add(new MineFreeOrderOutDateFragment());
    }


    /**
     * Despite its name, this also replaces the titles field on each call, with two entries
     * matching the two fragments.
     */
    public List<String> getTitles() {
        ArrayList<String> data = new ArrayList<>();
        data.add("已免单");
        data.add("已失效");
        titles = data;
        return data;
    }

    private void initMagicIndicator() {
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magicindicator);
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.35f);
        // With adjust mode on, the two titles share the strip's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 when titles is null, so the strip stays empty rather than throwing.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                // normalColor 表示 没有被选择的颜色，selected 表示选择后的颜色
                simplePagerTitleView.setNormalColor(Color.parseColor("#747474"));
                // selected 表示选择后的颜色
                simplePagerTitleView.setSelectedColor(Color.parseColor("#2E2A20"));
                // The final index is captured, so tapping a title selects the page at the same
                // position.
                simplePagerTitleView.setOnClickListener(v -> viewpager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the width set below rather than at the title's
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(Color.parseColor("#FC1F2F"));
                indicator.setRoundRadius(SizeUtils.dp2px(2));
                try {
                    // Converts 90 dp using the current activity from AppManager; if this throws,
                    // the trace is printed and the library's default width is kept.
                    indicator.setLineWidth(AndroidUtil.dip2px(AppManager.getAppManager().currentActivity(), 90));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return indicator;
            }


        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding keeps the selected title and line in step with page swipes.
        ViewPagerHelper.bind(magicIndicator, viewpager);
    }


    @Override
    public void initData() {

    }
}
