/*
 * "Raise limit" screen with two tabs in a ViewPager. The first tab opens a promoter account and
 * the second activates a shopping card. initView finds and styles the tab indicator. initData then
 * builds the fragments and adapter, links the indicator, and picks the starting tab from the
 * intent. It uses the views found by initView, so initView must run first.
 */
package com.umeng.biz_mine.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.biz_mine.R;
import com.umeng.biz_mine.adapter.PromotCardListAdapter;
import com.umeng.biz_mine.mvp.ActivitedCardFragment;
import com.umeng.biz_mine.mvp.TuigyFragment;
import com.prisalin.commonsdk.base.BaseActivity;
import com.prisalin.commonsdk.widget.SimpleViewpagerIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 提升额度
 */
@Route(path = "/mine/mine_promot_card_activity", extras = 456)
public class PromotCardActivity extends BaseActivity {

    SimpleViewpagerIndicator indicator;
    ViewPager viewpager;
    List<Fragment> fragmentList = new ArrayList<>();

    PromotCardListAdapter mPromotCardListAdapter;


    @Override
    public int getLayoutId() {
        setNeedSetStatusBarFlag(false, true);
        return R.layout.mine_activity_promot_card;
    }

    @Override
    public void initView() {
       findViewById(R.id.img_sell_title_close).setOnClickListener(v -> {
            finish();
        });
        ((TextView) findViewById(R.id.tv_bar_title)).setText("提升额度");
        indicator = findViewById(R.id.indicator);
        viewpager = findViewById(R.id.viewpager);
        //修改指示器样式
        indicator.setExpand(true)
                .setIndicatorColor(Color.parseColor("#FABE00"))//指示器颜色
                .setIndicatorHeight(2)//指示器高度
                .setShowUnderline(false, Color.parseColor("#2E2A20"), 2)//设置底部分割线(是否显示,颜色,高度)
                .setTabTextSize(14)//标题文字大小
                .setTabTextColor(Color.parseColor("#2E2A20"))//标题文字颜色
                .setTabTypeface(null)//标题文字字体
                .setTabTypefaceStyle(Typeface.NORMAL)//标题文字样式
                .setTabBackgroundResId(0)//设置标题栏背景
                .setTabPadding(16)//标题内间距
                .setSelectedTabTextSize(16)//选中标题文字大小
                .setSelectedTabTextColor(Color.parseColor("#2E2A20"))//选中标题文字颜色
                .setSelectedTabTypeface(null)//选中标题文字字体
                .setSelectedTabTypefaceStyle(Typeface.BOLD)//选中标题文字样式
                .setScrollOffset(120);//滚动偏移
        // With only two pages, a limit of 1 keeps the page next to the current one alive, so both
        // fragments stay created while the user switches tabs.
        viewpager.setOffscreenPageLimit(1);
        // This listener does nothing on any page event; tab selection is handled by the indicator
        // and the pager.
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void initData() {

        // Clearing first means that if initData runs again, the adapter does not get a duplicate
        // set of fragments.
        fragmentList.clear();
        fragmentList.add(new TuigyFragment());
        fragmentList.add(new ActivitedCardFragment());
        // Titles are matched to fragments by index, so their order must follow fragmentList.
        String[] titles = new String[]{"开通推广员", "购物卡激活"};

        //创建adapter
        mPromotCardListAdapter = new PromotCardListAdapter(getSupportFragmentManager(), fragmentList, titles);
        viewpager.setAdapter(mPromotCardListAdapter);
        indicator.setViewPager(viewpager);
        int type = 0;
        if (getIntent() != null) {
            // The int extra "type" picks the starting tab and defaults to 0: for example, type 1
            // opens the card-activation tab.
            type = getIntent().getIntExtra("type", 0);
        }
        viewpager.setCurrentItem(type);
    }
}
