/*
 * Shows the points detail screen: a toolbar, the user's total points and a pager of three record
 * fragments under a tab indicator. initView finds the views first, then setViewpager builds the
 * fragments and the adapter, and initMagicIndicator attaches tabs that read the titles field.
 * Because of that, getTitles has to run before setViewpager, and the viewpager field has to be set
 * before either one. The total arrives through a LiveData filled by UserUtils and observed for the
 * lifetime of the activity. The withdraw button closes this screen and routes to another page.
 */
package com.umeng.biz_mine.integralactivities;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.biz_mine.R;
import com.umeng.biz_mine.adapter.ShopingCardPagerAdapter;
import com.umeng.biz_mine.dlg.ShoppingCardIntroduceDialog;
import com.umeng.biz_mine.mvp.AllShoppingCardFragment;
import com.umeng.biz_mine.mvp.ConsumeShoppingCardFragment;
import com.umeng.biz_mine.mvp.GetShoppingCardFragment;
import com.umeng.biz_mine.mvp.ShoppingCardContract;
import com.umeng.biz_mine.mvp.presenter.ShoppingCardPresenter;
import com.umeng.biz_res_com.UserUtils;
import com.prisalin.commonsdk.mvp.BaseActivityView;
import com.prisalin.commonservice.route.RouterUtils;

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

/**
 * Opened by its ARouter path, which IncreaseIntegralViewModel.toDetailActivity also uses.
 */
@Route(path = "/mine/mine_integral_detail_activity", extras = 456)
public class IntegralDetailActivity extends BaseActivityView<ShoppingCardPresenter, ShoppingCardContract.View> {


    private TextView mTvTiXian;
    //最右边的查看功能
    private ImageView ivRight;

    private TextView tvIntegralCount;

    /**
     * Empty contract implementation that getContract hands to the base activity; it overrides no
     * callbacks.
     */
    ShoppingCardContract.View mView = new ShoppingCardContract.View() {
    };

    @Override
    public ShoppingCardContract.View getContract() {
        return mView;
    }

    @Override
    public int getLayoutId() {
        // Sets the status bar flags as a side effect while the base class asks for the layout.
        setNeedSetStatusBarFlag(false, true);
        return R.layout.mine_activity_integral_detal;
    }

    @Override
    public void initView() {
        // The close button finishes the activity, and the right-hand toolbar container is hidden.
        findViewById(R.id.img_sell_title_close).setOnClickListener(v -> finish());
        findViewById(R.id.cons_right).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_bar_title)).setText("积分明细");
        //去提现
        mTvTiXian = (TextView) findViewById(R.id.tv_tixian);
        //积分总数
        tvIntegralCount = (TextView) findViewById(R.id.tv_integral_count);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        // Finishes this screen before routing, so it is no longer in the back stack when the
        // target page opens.
        mTvTiXian.setOnClickListener(v -> {
            finish();
            RouterUtils.startActivity("/mine/mine_activity_integrate_activity");
        });
        // getTitles stores the titles field here as well as returning the list, and the indicator
        // adapter set up inside setViewpager reads that field.
        setViewpager(getTitles());

        // The observer is tied to this activity's lifecycle, so it gets updates only while the
        // activity is started; a null value would show as "null".
        MutableLiveData<Long> longMutableLiveData = new MutableLiveData<>();
        UserUtils.getUserIntegral(longMutableLiveData);
        longMutableLiveData.observe(this, (Long integral) -> {
            tvIntegralCount.setText(integral + "");
        });
    }


    private void showShoppingCardDetailDialog(View view) {
        new ShoppingCardIntroduceDialog(activity).show();
    }

    @Override
    public void initData() {

    }

    ViewPager viewpager;
    List<Fragment> fragmentList;
    //标题
    List<String> titles;

    //设置fragment
    private void setViewpager(List<String> list) {
        // Fragments are index-matched with the titles: 0 is all records, 1 is records gained and 2
        // is records consumed.
        setFragment();
        ShopingCardPagerAdapter orderViewPagerAdapter = new ShopingCardPagerAdapter(getSupportFragmentManager(), fragmentList, list);
        viewpager.setAdapter(orderViewPagerAdapter);
        initMagicIndicator();
    }

    private void setFragment() {
        fragmentList = new ArrayList<>();
        //全部购物卡信息
        fragmentList.add(new AllShoppingCardFragment());
        //获取购物卡信息
        fragmentList.add(new GetShoppingCardFragment());
        //消耗购物卡信息
        fragmentList.add(new ConsumeShoppingCardFragment());

    }

    /**
     * 取标题
     */
    public List<String> getTitles() {
        ArrayList<String> strings = new ArrayList<>();
        strings.add("全部");
        strings.add("获取记录");
        strings.add("消耗记录");
        titles = strings;
        return strings;
    }


    private void initMagicIndicator() {
        MagicIndicator magicIndicator = findViewById(R.id.magicindicator);
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles evenly across the width instead of letting them
        // scroll.
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 tabs when titles has not been set yet.
                return null == titles ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                // Normal and selected colors are the same, so only the filled WrapPagerIndicator
                // marks the selected tab.
                simplePagerTitleView.setNormalColor(Color.parseColor("#2E2A20"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#2E2A20"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap switches the page; ViewPagerHelper.bind below keeps the indicator
                        // in step when the user swipes.
                        viewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setFillColor(Color.parseColor("#FABE00"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewpager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //去掉edittext的焦点
        viewpager.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideInputs();
            }
        }, 50);
    }


}
