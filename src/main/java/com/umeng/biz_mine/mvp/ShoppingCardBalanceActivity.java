/*
 * Shows the card quota summary above a three-tab pager of card records. initView builds the pager:
 * getTitles stores the tab labels in the titles field, setFragment fills fragmentList in matching
 * order, and the indicator adapter then reads titles. So titles must be set before
 * initMagicIndicator runs. initData posts one quota request and passes the response to
 * updateCardUi to fill the two header amounts; a failed request leaves the header as laid out. The
 * right icon opens the rules dialog, and the tv_tixian label routes to the promote card screen.
 */
package com.umeng.biz_mine.mvp;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.func_http.user.YDRestClient;
import com.umeng.biz_mine.R;
import com.umeng.biz_mine.adapter.ShopingCardPagerAdapter;
import com.umeng.biz_mine.dlg.ShoppingCardIntroduceDialog;
import com.umeng.biz_mine.mvp.presenter.ShoppingCardPresenter;
import com.umeng.biz_res_com.bean.integral.response.PromotCardManageBean;
import com.umeng.biz_res_com.params.BaseParams;
import com.prisalin.commonsdk.mvp.BaseActivityView;
import com.prisalin.commonsdk.net.RuYiBaseResponseHandle;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.commonsdk.utils.YdUtils;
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
 * 如意购物卡
 */
@Route(path = "/mine/mine_shopping_card_balance_activity",extras = 456)
public class ShoppingCardBalanceActivity extends BaseActivityView<ShoppingCardPresenter, ShoppingCardContract.View> {


    private TextView mTvLeiji;
    private TextView mTvAbleMoney;
    private TextView mTvTiXian;
    private ImageView ivRight;
    /**
     * Shared by the pager setup and the indicator title clicks, which move it to the tapped index.
     */
    ViewPager viewpager;

    /**
     * Has no methods; it only gives the base class the IView instance it asks for.
     */
    ShoppingCardContract.View mView = new ShoppingCardContract.View() {
    };



    @Override
    public ShoppingCardContract.View getContract() {
        return mView;
    }

    @Override
    public int getLayoutId() {
        setNeedSetStatusBarFlag(false, true);
        return R.layout.mine_activity_shoping_card_balance;
    }

    @Override
    public void initView() {
        findViewById(R.id.img_sell_title_close).setOnClickListener(v -> finish());
        // Makes the title bar's right slot visible so that it can hold the rules icon.
        findViewById(R.id.cons_right).setVisibility(View.VISIBLE);
        ivRight = findViewById(R.id.iv_right);
        ivRight.setBackgroundResource(R.drawable.mine_right_icon);
        ivRight.setOnClickListener(v-> showShoppingCardDetailDialog(v));

        TextView bar_title = findViewById(R.id.tv_bar_title);
        bar_title.setText("购物额度明细");
        mTvLeiji = findViewById(R.id.tv_leiji_money);
        mTvAbleMoney = findViewById(R.id.tv_able_money);
        mTvTiXian = findViewById(R.id.tv_tixian);


        viewpager = findViewById(R.id.viewpager);
        mTvTiXian.setOnClickListener(v -> RouterUtils.startActivity("/mine/mine_promot_card_activity"));
        // getTitles runs as the argument, before setViewpager, so this.titles is already set when
        // the indicator adapter asks for its count.
        setViewpager(getTitles());
    }

    /**
     * 显示卡券规则dialog
     */
    private void showShoppingCardDetailDialog(View view) {
        new ShoppingCardIntroduceDialog(activity).show();
    }

    /**
     * Asks the quota totals (accumulated and available) for the header.
     */
    @Override
    public void initData() {
        YDRestClient.post(new BaseParams(0), UrlConstant.USER_CARD_QUOTA, new RuYiBaseResponseHandle<PromotCardManageBean>(PromotCardManageBean.class) {
            @Override
            public void onSuccess(PromotCardManageBean result) {
                // updateCardUi checks the result and its data for null itself, so the raw response
                // goes straight in.
                updateCardUi(result);
            }

            // On failure the header keeps its layout values.
            @Override
            public void onFailure(String errorCode, String errorMsg) {
            }
        });
    }

    private void setViewpager(List<String> titles) {
        // Must run first, because the adapter is built from the fragmentList field.
        setFragment();
        // Pages and titles pair by index, so both lists must keep the same order and length.
        ShopingCardPagerAdapter orderViewPagerAdapter = new ShopingCardPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        viewpager.setAdapter(orderViewPagerAdapter);
        //设置指示器
        initMagicIndicator();
    }

    /**
     * Pages in tab order: all records, acquired records (type 1), then consumed records (type 2).
     */
    List<Fragment> fragmentList;

    private void setFragment() {
        fragmentList = new ArrayList<>();

        fragmentList.add(new AllShoppingCardFragment());
        fragmentList.add(new GetShoppingCardFragment());
        fragmentList.add(new ConsumeShoppingCardFragment());
    }

    /**
     * Read by the navigator adapter for the count and for each title's text.
     */
    List<String> titles;

    public List<String> getTitles() {
        ArrayList<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("获取记录");
        titles.add("消耗记录");


        this.titles = titles;
        return titles;
    }

    private void initMagicIndicator() {

        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magicindicator);
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.35f);
        // Adjust mode spreads the three titles across the bar's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 when titles is null, so the navigator draws no tabs.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));

                simplePagerTitleView.setNormalColor(Color.parseColor("#2E2A20"));
                // Normal and selected colors are the same, so only the filled indicator marks the
                // current tab.
                simplePagerTitleView.setSelectedColor(Color.parseColor("#2E2A20"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A wrap indicator draws a filled shape around the selected title.
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setFillColor(Color.parseColor("#FABE00"));
                return indicator;


            }
        });
        magicIndicator.setNavigator(commonNavigator);

        // Binding keeps the indicator in step with pager swipes.
        ViewPagerHelper.bind(magicIndicator, viewpager);
    }

    /**
     * 更新用户卡券额度
     */
    public void updateCardUi(PromotCardManageBean result) {
        if (result != null) {
            if (result.getData() != null) {
                PromotCardManageBean.DataBean data = result.getData();
                // The total goes to the accumulated label and the use amount to the available
                // label. Each is converted by the YdUtils helper that matches its type, int or
                // long.
                int totalAmount = data.getTotalAmount();
                long useAmount = data.getUseAmount();
                mTvAbleMoney.setText("" + YdUtils.m2YuanBylong(useAmount, false));
                mTvLeiji.setText("" + YdUtils.m2YuanByInt(totalAmount, false));
            }
        }
    }

}
