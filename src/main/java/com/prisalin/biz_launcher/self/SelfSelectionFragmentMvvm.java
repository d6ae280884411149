/*
 * Builds a shop page with a header banner, two horizontal lists (flash-buying goods and shops) and
 * a tab strip bound to a ViewPager of per-tab goods fragments. Each time the fragment becomes
 * visible, getSelfSelectionInfo requests the page data. Its main-thread callback sets the two
 * visibility flags, feeds both adapters, sizes and loads the banner, and rebuilds tabs and pages
 * only when the tab names change. The callbacks use the views and adapters that initView assigns,
 * so initView must run before a response arrives. Any failure hides both sections and loads the
 * bundled banner image.
 */
package com.prisalin.biz_launcher.self;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.biz_res_com.ExpressDiscountWebActivity;
import com.umeng.biz_res_com.bean.SelfSelectionInfoBean;
import com.prisalin.biz_launcher.R;
import com.prisalin.biz_launcher.adapter.FlashBuyingAdapter;
import com.prisalin.biz_launcher.adapter.SelfShopAdapter;
import com.prisalin.commonsdk.base.BaseFragment;
import com.prisalin.commonsdk.net.IpController;
import com.prisalin.commonsdk.utils.AndroidUtil;
import com.prisalin.commonsdk.utils.AppManager;
import com.prisalin.commonsdk.utils.LoignSuccessUtils;
import com.prisalin.commonsdk.utils.SmartRefreshLayoutUtils;
import com.prisalin.commonsdk.utils.ToastUtils;
import com.prisalin.commonsdk.widget.ScaleTransitionPagerTitleView;
import com.prisalin.commonservice.route.RouterUtils;
import com.prisalin.network.LaShouGouApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.http.ErrorParser;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Registered with ARouter under this path, so other modules can open the fragment by path rather
 * than by class.
 */
@Route(path = "/launcher/self_selection_fragment")
public class SelfSelectionFragmentMvvm extends BaseFragment {
    public static final String TAG = SelfSelectionFragmentMvvm.class.getSimpleName();

    RefreshLayout refreshLayout;
    RecyclerView recyclerView;
    /**
     * These lists start empty and are handed to the adapters in initView; response data later
     * reaches the adapters through setRecords.
     */
    List<SelfSelectionInfoBean.DataBean.HotGoodsListBean> flashBuyingList = new ArrayList<>();
    List<SelfSelectionInfoBean.DataBean.SelfSelectShopListBean> selfSelectShopList = new ArrayList<>();
    private ImageView mHeadView;

    /**
     * Becomes true after the first tab build; together with tabEquals it decides whether a later
     * response rebuilds the tabs.
     */
    boolean init = false;
    /**
     * The tab list the current pages were built from, compared by name against each new response.
     */
    List<SelfSelectionInfoBean.DataBean.BestSaleTabListBean> currentHorizonTabInfos;
    private boolean showFlashBuyModel = false;
    private boolean showSelectShop = false;
    private ViewPager viewPager;
    private MagicIndicator magicindicator;
    private List<BaseFragment> fragmentList;
    /**
     * Holds -1 when there are no tabs, otherwise the selected page index, kept current by the page
     * listener set in setViewpager.
     */
    private int currentPosition = -1;

    @Override
    public int getLayoutId() {
        return R.layout.self_selection_fragment;
    }

    private FlashBuyingAdapter mFlashBuyingAdapter;
    private SelfShopAdapter mSelfShopAdapter;
    private RecyclerView mRecyclerView;
    private RecyclerView mShopRecycleview;
    private ConstraintLayout mConFlashBuyingAll;
    private ConstraintLayout mConSelectShopAll;

    @Override
    public void initView() {
        refreshLayout = (RefreshLayout) mView.findViewById(R.id.refreshLayout);
        mRecyclerView = (RecyclerView) mView.findViewById(R.id.recyclerView);
        mShopRecycleview = (RecyclerView) mView.findViewById(R.id.shoprecyclerView);

        mFlashBuyingAdapter = new FlashBuyingAdapter(flashBuyingList, getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRecyclerView.setAdapter(mFlashBuyingAdapter);

        mSelfShopAdapter = new SelfShopAdapter(selfSelectShopList, getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mShopRecycleview.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mShopRecycleview.setAdapter(mSelfShopAdapter);

        SmartRefreshLayoutUtils.loadHeadColor(R.color.transparent, R.color.color_484848, getActivity(), refreshLayout);
        mHeadView = mView.findViewById(R.id.ivHeadBan);
        refreshLayout.setEnableLoadMore(false);
        mConFlashBuyingAll = (ConstraintLayout) mView.findViewById(R.id.flashBuyingAll);
        mConSelectShopAll = (ConstraintLayout) mView.findViewById(R.id.selectShopAll);
        // The tap first goes through the login check, and the customer-service route opens only
        // once the action runs.
        mView.findViewById(R.id.selfphone).setOnClickListener(v -> LoignSuccessUtils.tryLoginAndDoAction(() -> RouterUtils.startActivity("/common/contact_customerPservice")));
        mConFlashBuyingAll.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The page URL is the H5 host from IpController plus a fixed path, opened in the web
            // activity with an empty title.
            bundle.putString("url", IpController.getNewH5Ip() + "h5/html/productModule.html");
            bundle.putString("title", "");
            bundle.putInt("type",4);
            ActivityUtils.startActivity(bundle,ExpressDiscountWebActivity.class);
        });
        magicindicator = (MagicIndicator) mView.findViewById(R.id.magicindicator);
        viewPager = (ViewPager) mView.findViewById(R.id.viewpager);
    }

    @Override
    public void initData() {
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        getSelfSelectionInfo();
    }

    @Override
    public void onDestroyView() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        super.onDestroyView();
    }

    /**
     * Ends the pull-to-refresh header animation after a 300 ms delay.
     */
    private void completeLoadHotGoods() {
        refreshLayout.finishRefresh(300);
    }




    /**
     * Creates one page per tab with a fresh adapter on the activity's fragment manager, binds the
     * indicator so the tab strip follows swipes, and starts on page 0.
     */
    private void setViewpager(List<SelfSelectionInfoBean.DataBean.BestSaleTabListBean> titles) {
        if (EmptyUtils.isEmpty(titles)) {
            currentPosition = -1;
        } else {
            currentPosition = 0;
        }
        fragmentList = getFragment(titles);
        SelfViewPagerAdapter hotGoodsViewPagerAdapter = new SelfViewPagerAdapter(
                getActivity().getSupportFragmentManager(), fragmentList, titles);
        viewPager.setAdapter(hotGoodsViewPagerAdapter);
        // Clearing first means a rebuild leaves exactly one listener on the pager instead of
        // stacking one per build.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                SelfSelectionFragmentMvvm.this.currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ViewPagerHelper.bind(magicindicator, viewPager);
        viewPager.setCurrentItem(0);
    }



    /**
     * Both branches rebuild the indicator; an empty or null list also resets the selected position
     * to -1.
     */
    private void resetTabs(List<SelfSelectionInfoBean.DataBean.BestSaleTabListBean> horizonTabInfos) {
        if (EmptyUtils.isEmpty(horizonTabInfos)) {
            setIndicater(getActivity(), horizonTabInfos);
            currentPosition = -1;
        } else {
            setIndicater(getActivity(), horizonTabInfos);
        }

    }

    /**
     * The tab strip is built from the tab names. A null input leaves the name list null, so
     * getCount returns 0 and no title view is requested.
     */
    private void setIndicater(Context context, List<SelfSelectionInfoBean.DataBean.BestSaleTabListBean> horizonTabInfos) {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // A pivot of 0.5 places the selected tab at the horizontal centre when the strip scrolls.
        commonNavigator.setScrollPivotX(0.5f);
        final List<String> list = horizonTabInfos == null ? null : new ArrayList<String>();
        if (horizonTabInfos != null) {
            for (SelfSelectionInfoBean.DataBean.BestSaleTabListBean horizonTabInfo : horizonTabInfos) {
                list.add(horizonTabInfo.getTabName());
            }
        }
        if (EmptyUtils.isNotEmpty(list)) {
            // Example: four tabs of four characters each total 16 characters, within both limits,
            // so they fill the width; six tabs would switch to a scrolling strip.
            int length=0;
            for (String s:list){
                length+=s.length();
            }
            // Spread tabs evenly only when the titles are short and few
            if (length<=18&&list.size()<=5) {
                commonNavigator.setAdjustMode(true);
            } else {
                commonNavigator.setAdjustMode(false);
            }
        }

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return list == null ? 0 : list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                // Each title is built per index: grey when not selected, red when selected, and a
                // tap jumps the pager to the same index.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context, 0.85f);
                simplePagerTitleView.setText(list.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#2E2A20"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#E40000"));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setOnClickListener(v -> {
                    viewPager.setCurrentItem(index);
                });


                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A red line with 2 dp rounded ends and a fixed 30 dp width, whatever the title's
                // width.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(Color.parseColor("#E40000"));
                indicator.setRoundRadius(SizeUtils.dp2px(2));
                indicator.setLineWidth(AndroidUtil.dip2px(getActivity(), 30));
                return indicator;
            }
        });
        magicindicator.setNavigator(commonNavigator);
    }

    /**
     * Returns one goods fragment per tab in list order, passing the tab id as a string; a null
     * list gives an empty list.
     */
    private List<BaseFragment> getFragment(List<SelfSelectionInfoBean.DataBean.BestSaleTabListBean> titles) {
        List<BaseFragment> fragments = new ArrayList<>();
        if (titles != null) {
            for (int i = 0; i < titles.size(); i++) {
                SelfSelectionInfoBean.DataBean.BestSaleTabListBean horizonTabInfo = titles.get(i);
                SelfSelectionTabGoodsFragment fragment = SelfSelectionTabGoodsFragment.newInstance(horizonTabInfo.getTabName(), horizonTabInfo.getTabId() + "");
                fragments.add(fragment);
            }
        }
        return fragments;
    }

    /**
     * Parameters sent as they are with the page request.
     */
    HashMap<String, Object> map = new HashMap<>();

    /**
     * The subscription of the most recent request, disposed in onDestroyView.
     */
    private Disposable disposable;

    @SuppressLint("CheckResult")
    public void getSelfSelectionInfo() {
        Observable<SelfSelectionInfoBean> baseStringResponseObservable = LaShouGouApi.getCommonService().getSelfSelctionInfo(map);
        disposable = baseStringResponseObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean ->
                        {
                            try {
                                if (bean == null || !"2000".equals(bean.getCode()) || bean.getData() == null) {
                                    showFlashBuyModel = false;
                                    showSelectShop = false;
                                    updateModelShow();
                                    initHeadView("");
                                    return;
                                }

                                // On success the flash-buying and shop sections show when the
                                // response has their lists, and the header takes its image.
                                showFlashBuyModel = EmptyUtils.isNotEmpty(bean.getData().getHotGoodsList());
                                showSelectShop = EmptyUtils.isNotEmpty(bean.getData().getSelfSelectShopList());
                                mFlashBuyingAdapter.setRecords(bean.getData().getHotGoodsList());
                                mSelfShopAdapter.setRecords(bean.getData().getSelfSelectShopList());
                                updateModelShow();
                                initHeadView(bean.getData().getSelfSelectPageImageUrl());
                                List<SelfSelectionInfoBean.DataBean.BestSaleTabListBean> bestSaleTabList = bean.getData().getBestSaleTabList();
                                initGoodFragment(bestSaleTabList);
                            } catch (Exception e) {
                                e.printStackTrace();
                                showFlashBuyModel = false;
                                showSelectShop = false;
                                updateModelShow();
                                initHeadView("");
                            }
                        }
                        , throwable ->
                        {
                            // ErrorParser turns the throwable into a message for the toast.
                            String errormsg = ErrorParser.parse(throwable);
                            ToastUtils.showToastSafe(errormsg);
                            showFlashBuyModel = false;
                            showSelectShop = false;
                            updateModelShow();
                            initHeadView("");
                        });
    }

    private void updateModelShow() {
        // GONE rather than INVISIBLE, so a hidden section takes no space in the layout.
        mConSelectShopAll.setVisibility(showSelectShop ? View.VISIBLE : View.GONE);
        mConFlashBuyingAll.setVisibility(showFlashBuyModel ? View.VISIBLE : View.GONE);
    }

    /**
     * The banner is sized from the screen width of the current activity that AppManager reports,
     * less 20 dp of margin. An empty URL loads the bundled image instead of a remote one, and any
     * exception is printed and skipped.
     */
    private void initHeadView(String url) {
        try {
            int screenWidth = AndroidUtil.getScreenSize(AppManager.getAppManager().currentActivity()).x;
            screenWidth -= SizeUtils.dp2px(20);
            // Header banner keeps a 355:60 aspect ratio
            double TEMP_ZOOM = 60d;
            double TEMP_DEFAULT = 355d;
            // Example: a 1080 px screen at density 3 loses 60 px, giving a width of 1020 and a
            // height of 1020 × 60 / 355 ≈ 172.39, which rounds to 172.
            double temp = screenWidth * TEMP_ZOOM / TEMP_DEFAULT;
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mHeadView.getLayoutParams();
            layoutParams.width = screenWidth;
            // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating.
            layoutParams.height = (int) (temp + 0.5);
            mHeadView.setLayoutParams(layoutParams);
            if (!TextUtils.isEmpty(url)) {
                Glide.with(getActivity()).load(url).into(mHeadView);
            } else {
                Glide.with(getActivity()).load(R.drawable.biz_self_top_bg).into(mHeadView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A null or empty list returns at once and leaves the existing tabs in place. Example: the
     * first response always builds, since init is false; a later response with the same names in
     * the same order is skipped; a change in count or in any name rebuilds both the strip and the
     * pages.
     */
    private void initGoodFragment(List<SelfSelectionInfoBean.DataBean.BestSaleTabListBean> horizonTabInfos) {
        if (horizonTabInfos == null || horizonTabInfos.size() <= 0) {
            return;
        }
        if (tabEquals(horizonTabInfos) && init) {
            return;
        }
        this.init = true;
        currentHorizonTabInfos = horizonTabInfos;
        resetTabs(horizonTabInfos);
        setViewpager(horizonTabInfos);
        return;
    }


    /**
     * Compares names position by position, so [A, B] against [B, A] is unequal and tab ids are
     * ignored. It returns true when nothing was built yet, but initGoodFragment still builds then
     * because init is false.
     */
    private boolean tabEquals(List<SelfSelectionInfoBean.DataBean.BestSaleTabListBean> horizonTabInfos) {
        if (currentHorizonTabInfos == null) return true;
        if (currentHorizonTabInfos.size() != horizonTabInfos.size()) return false;
        boolean reslut = true;
        for (int i = 0; i < currentHorizonTabInfos.size(); i++) {
            if (!currentHorizonTabInfos.get(i).getTabName().equals(horizonTabInfos.get(i).getTabName())) {
                reslut = false;
            }
            if (!reslut) {
                break;
            }
        }
        return reslut;
    }


}
