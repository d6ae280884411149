/*
 * Runs the home screen: a vertical list of ten fixed slots in mDataList, a tab strip with a pager
 * of hot-goods list fragments, and an app bar whose collapse swaps in a second title bar. initView
 * builds the ten placeholder slots and wires the views. onLazyInitView and pull-to-refresh call
 * getData, which asks the presenter for the config, slideshow and tab titles. Results come back
 * through the anonymous HomeContract.View. setConfigData writes them into the slots by index, and
 * setTitles rebuilds the tabs or shows the cover fragment. The same mDataList reference is handed
 * to the adapter and the cover fragment, so slot writes must keep its size at ten.
 */
package com.prisalin.biz_launcher.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.CleanUtils;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.biz_res_com.WchatUtils;
import com.umeng.biz_res_com.YdRouterUtils;
import com.umeng.biz_res_com.bean.CommonGoodBean;
import com.umeng.biz_res_com.bean.HomeAdsBean;
import com.umeng.biz_res_com.bean.HotGoodsExRes;
import com.umeng.biz_res_com.bean.TaoBaoHomePageConfig;
import com.umeng.biz_res_com.bean.UserInfoExRes;
import com.umeng.biz_res_com.bean.commonservice.response.TaoLiJinConfigManager;
import com.prisalin.biz_launcher.MultiTypeAdapter;
import com.prisalin.biz_launcher.R;
import com.prisalin.biz_launcher.activity.MainActivity;
import com.prisalin.biz_launcher.adapter.HomeHotRecommondGoodsAdapter;
import com.prisalin.biz_launcher.adapter.HomeHotsGoosContainerTestAdapter;
import com.prisalin.biz_launcher.bean.HotGoodsTitles;
import com.prisalin.commonsdk.base.BaseFragment;
import com.prisalin.commonsdk.entitiy.MessageModel;
import com.prisalin.commonsdk.mvp.BaseFragmentView;
import com.prisalin.commonsdk.net.IpController;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.commonsdk.utils.AndroidUtil;
import com.prisalin.commonsdk.utils.BackGroundUtils;
import com.prisalin.commonsdk.utils.LogUtils;
import com.prisalin.commonsdk.utils.LoignSuccessUtils;
import com.prisalin.commonsdk.utils.SmartRefreshLayoutUtils;
import com.prisalin.commonsdk.utils.ToastUtils;
import com.prisalin.commonsdk.utils.YdUtils;
import com.prisalin.commonsdk.widget.ScaleTransitionPagerTitleView;
import com.prisalin.commonservice.route.RouterUtils;
import com.prisalin.ruyigou.AppConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * The presenter reaches this screen only through the HomeContract.View instance returned by
 * getContract, not through the fragment itself.
 */
public class HomeFragment extends BaseFragmentView<HomePresenter, HomeContract.View> {

    //当前加载第几页
    int pageNum = 1;
    CoordinatorLayout coordinatorlayout;
    MagicIndicator magicIndicator;
    ViewPager viewpager;
    RefreshLayout refreshLayout;
    NestedScrollView nestedscrollview;

    private AppBarLayout app_bar_layout;
    private ConstraintLayout mOther;
    private ConstraintLayout mConsSearchOther;
    private TextView mTvTitle;
    private TextView mTvHomeOneMsgOther;
    private TextView mTvHomeMsgOther;
    private ConstraintLayout mConsMsgOther;

    /**
     * Slot list where each entry's index equals its type (0 to 9). Later code only replaces
     * entries with set(index, ...), so the list must already hold ten entries built by initView,
     * or set throws IndexOutOfBoundsException.
     */
    ArrayList<ConfigListWarpBean> mDataList = new ArrayList<>();
    MultiTypeAdapter adapter;
    RecyclerView recyclerView;
    ConstraintLayout cl_home_tile;
    HomeHotRecommondGoodsAdapter homeHotRecommondGoodsAdapter;
    /**
     * Stays false until the first setTitles call. This makes the first call rebuild the tabs even
     * when the titles equal the current null value.
     */
    boolean init = false;
    /**
     * Created on first need and shown in fl_fragment_container when there are no tab titles. It
     * shares the slot list so it can render the same sections.
     */
    HomeCoverFragment homeCoverFragment;
    ConstraintLayout cl_save_money_container;

    View view_bg;

    private TextView mTvHomeMsg;
    private TextView mTvHomeOneMsg;
    private ConstraintLayout mConsMsg;
    /**
     * Starts at -1 so that the first callback, usually offset 0 with the bar expanded, is not
     * skipped as a repeat.
     */
    private int oldVerticalOffset = -1;
    private int totalScrollRange;
    /**
     * verticalOffset is 0 when the app bar is fully expanded and grows more negative as it
     * collapses.
     */
    private AppBarLayout.OnOffsetChangedListener offsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            //verticalOffset为偏移量
            totalScrollRange = appBarLayout.getTotalScrollRange();
            if (oldVerticalOffset == verticalOffset) {
                return;//防止重复滑动和滚动的滑动
            }
            // Once the bar has collapsed by at least 40dp, the alternate title bar mOther (search
            // and message icons) is shown; above that it is hidden.
            if (verticalOffset <= -AndroidUtil.dip2px(getActivity(), 40)) {
                mOther.setVisibility(View.VISIBLE);
            } else {
                mOther.setVisibility(View.GONE);
            }
            // Title fade: alpha = 255 * (range - |offset|) / range. For example, with range 120px
            // and offset -60, scale is 0.5 and alpha is 127. Offset 0 gives full opacity, and
            // anything past the range gives alpha 0.
            int range = AndroidUtil.dip2px(getActivity(), 40);
            if (Math.abs(verticalOffset) == 0) {
                int alpha = (int) 255;
                mTvTitle.setTextColor(Color.argb(alpha, 0x2e, 0x2a, 0x20));
            } else if (Math.abs(verticalOffset) <= range) {
                float scale = (float) (range - Math.abs(verticalOffset)) / range;
                int alpha = (int) (255 * scale);
                mTvTitle.setTextColor(Color.argb(alpha, 0x2e, 0x2a, 0x20));
            } else {
                int alpha = 0;
                mTvTitle.setTextColor(Color.argb(alpha, 0x2e, 0x2a, 0x20));
            }

            // Remembered so that an identical offset reported again skips all the view updates
            // above.
            oldVerticalOffset = verticalOffset;
        }
    };
    List<HotGoodsTitles.HotGoodsTitlesBean> titles;
    private List<BaseFragment> fragmentList = new ArrayList<>();


    public ArrayList<ConfigListWarpBean> getDataList() {
        return mDataList;
    }

    /**
     * Replaces only the field reference; the adapter keeps its old list until setmDataList is
     * called on it.
     */
    public void setDataList(ArrayList<ConfigListWarpBean> dataList) {
        mDataList = dataList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.launcher_fragment_test1_home;
    }

    @Override
    public void initView() {
        // Looks up every view used later by listeners and callbacks, so it must run before
        // setMsgClick, initListener and any presenter response.
        refreshLayout = (RefreshLayout) mView.findViewById(R.id.refreshLayout);
        coordinatorlayout = mView.findViewById(R.id.coordinatorlayout);
        viewpager = mView.findViewById(R.id.viewpager);
        magicIndicator = mView.findViewById(R.id.magicindicator);
        nestedscrollview = mView.findViewById(R.id.nestedscrollview);
        app_bar_layout = mView.findViewById(R.id.app_bar_layout);
        SmartRefreshLayoutUtils.loadHeadColor(R.color.transparent, R.color.color_484848, getActivity(), refreshLayout);


        view_bg = mView.findViewById(R.id.view_bg);
        cl_home_tile = mView.findViewById(R.id.cl_home_tile_search);

        mTvHomeMsg = mView.findViewById(R.id.tv_home_msg);
        mTvHomeOneMsg = mView.findViewById(R.id.tv_home_msg_one);
        mConsMsg = mView.findViewById(R.id.cons_msg);
        // Debug-only tools: a version toast, cache and SharedPreferences wiping, and a spinner for
        // picking the server address set.
        if (AppConfig.isDebug()) {
            mView.findViewById(R.id.tv_hot_fix).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.tv_hot_fix).setOnClickListener((View v) -> {
                com.blankj.utilcode.util.ToastUtils.showShort(AppConfig.getAppVersionName());
                mView.postDelayed(() -> {

                }, 1000);
                com.blankj.utilcode.util.ToastUtils.showShort("bug修复");
            });

            mView.findViewById(R.id.tv_clear).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.tv_clear).setOnClickListener((View v) -> {
                CleanUtils.cleanExternalCache();
                CleanUtils.cleanInternalCache();
                CleanUtils.cleanInternalSp();
            });
            Spinner mSpinner1 = (Spinner) mView.findViewById(R.id.spinner);
            mSpinner1.setVisibility(View.VISIBLE);
            // The spinner starts on the index IpController currently holds. A later selection
            // calls resetIPs with the picked position.
            int pos = IpController.getIpIndex();
            mSpinner1.setSelection(pos, true);
            mSpinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                    LogUtils.e("ipconfig选择pos " + pos);
                    IpController.resetIPs(pos);

                }

                public void onNothingSelected(AdapterView<?> parent) {

                }
            });


        }
        recyclerView = mView.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        //多布局的适配器的使用

        mDataList.clear();
        mDataList.add(new ConfigListWarpBean(0, null));
        mDataList.add(new ConfigListWarpBean(1, null));
        mDataList.add(new ConfigListWarpBean(2, null));
        mDataList.add(new ConfigListWarpBean(3, null));
        mDataList.add(new ConfigListWarpBean(4, null));
        mDataList.add(new ConfigListWarpBean(5, null));
        mDataList.add(new ConfigListWarpBean(6, null));
        mDataList.add(new ConfigListWarpBean(7, null));
        mDataList.add(new ConfigListWarpBean(8, null));
        mDataList.add(new ConfigListWarpBean(9, null));
        // The adapter holds this same list instance and a reference to the fragment.
        adapter = new MultiTypeAdapter(mDataList, this);

        recyclerView.setAdapter(adapter);

        mOther = mView.findViewById(R.id.cl_home_tile_other);
        mConsSearchOther = mView.findViewById(R.id.cl_home_tile_search_other);


        mTvTitle = mView.findViewById(R.id.tv_title);
        mTvHomeMsgOther = mView.findViewById(R.id.tv_home_msg_other);
        mTvHomeOneMsgOther = mView.findViewById(R.id.tv_home_msg_one_other);
        mConsMsgOther = mView.findViewById(R.id.cons_msg_other);
        // Registered only after mOther and mTvTitle are bound, because the callback touches both
        // views.
        app_bar_layout.addOnOffsetChangedListener(offsetChangedListener);

        mConsSearchOther.setBackground(BackGroundUtils.setBackgroupForDynamic(100, "#ffffff", "#ffffff"));

        setMsgClick();
        // Starts the config load; onDestroyView cancels it and drops the observers.
        TaoLiJinConfigManager.getTaoLiJinConfigManager().getTaoLiJinConfigConfig();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the config manager's pending task and observers once this view is gone, so
        // callbacks do not reach released views.
        TaoLiJinConfigManager.getTaoLiJinConfigManager().cancelTask();
        TaoLiJinConfigManager.getTaoLiJinConfigManager().removeAllObserver();
    }

    private void setMsgClick() {
        mConsMsg.setOnClickListener((View v) -> {
            goMessageActivity(v);
        });
        mConsMsgOther.setOnClickListener((View v) -> {
            goMessageActivity(v);
        });

    }

    private void goMessageActivity(View v) {

        // Ignores fast repeated taps, keyed by the view tag as a string ("null" when the view has
        // no tag).
        if (YdUtils.isUpMulitClick("" + v.getTag())) {
            return;
        }

        // The message center opens only through the login helper, which runs the action for a
        // logged-in user.
        LoignSuccessUtils.tryLoginAndDoAction(() -> {
            RouterUtils.startActivity("/mine/mine_msg_center_activity");
        });

    }

    /**
     * Builds a local config bean with page type 2, a title and the save-money URL, and lets the
     * shared router decide how to open it.
     */
    private void toSaveMoneyActivity() {
        HomeAdsBean.DataBean.ConfigListBean configListBean = new HomeAdsBean.DataBean.ConfigListBean();
        configListBean.setPageType(2);
        configListBean.setTitle("省钱攻略");
        configListBean.setForwardUrl(UrlConstant.SAVE_MONEY);
        YdRouterUtils.doAction(configListBean, mContext);
    }

    //假数据只显示一页
    private void showHideFakeFragment(boolean show) {
        // The one cover instance is reused. It is added to the child FragmentManager once, and on
        // later calls it is only shown or hidden.
        if (show) {
            if (homeCoverFragment == null) {
                homeCoverFragment = new HomeCoverFragment();
            }
            // Handed the current slot list before being shown, so it renders the latest sections.
            homeCoverFragment.setmDataList(mDataList);
            if (homeCoverFragment.isAdded()) {
                FragmentUtils.show(homeCoverFragment);
            } else {
                FragmentUtils.add(getChildFragmentManager(), homeCoverFragment, R.id.fl_fragment_container);
            }
        } else {
            if (homeCoverFragment != null) {
                FragmentUtils.hide(homeCoverFragment);
            }
        }
    }


    /**
     * isShowCacheData is true on the first lazy load and false on pull-to-refresh. The three
     * requests answer asynchronously through the contract view, and the message badge is refreshed
     * right away.
     */
    private void getData(boolean isShowCacheData) {
        TaoLiJinConfigManager.getTaoLiJinConfigManager().getTaoLiJinConfigConfigSingle();
        getPreseter().getContract().getSlideshow(isShowCacheData);
        getPreseter().getContract().getHotGoodsInfosTitles();
        updateHomeMsgUi();
    }

    /**
     * Builds the tab strip from the title texts. If titles is null, the adapter count is 0 and
     * adjust mode is left at the navigator's default.
     */
    private void setIndicater(Context context, List<HotGoodsTitles.HotGoodsTitlesBean> titles) {
        magicIndicator.setBackgroundColor(Color.parseColor("#F4F4F4"));


        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setScrollPivotX(0.5f);
        List<String> list = null;
        if (titles != null) {
            list = new ArrayList<>();
            for (HotGoodsTitles.HotGoodsTitlesBean hotGoodsTitlesBean : titles) {
                list.add(hotGoodsTitlesBean.getText());
            }
        }
        // Effectively final copy so the anonymous adapter below can capture it.
        List<String> list1 = list;
        if (EmptyUtils.isNotEmpty(list1)) {
            int length = 0;
            for (String s : list1) {
                length += s.length();
            }
            // Tabs share the width evenly only when the total text is at most 18 characters across
            // at most 5 tabs. For example, four 4-character titles (16 characters) fit, while six
            // tabs scroll horizontally.
            if (length <= 18 && list1.size() <= 5) {
                commonNavigator.setAdjustMode(true);
            } else {
                commonNavigator.setAdjustMode(false);
            }

        }
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return list1 == null ? 0 : list1.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Scales unselected titles to 0.85 of the selected size.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context, .85f);

                simplePagerTitleView.setText(list1.get(index));

                simplePagerTitleView.setNormalColor(Color.parseColor("#747474"));

                simplePagerTitleView.setSelectedColor(Color.parseColor("#2E2A20"));
                simplePagerTitleView.setTextSize(16);
                // Tapping a tab selects the matching pager page; ViewPagerHelper.bind keeps the
                // indicator in step when paging by swipe.
                simplePagerTitleView.setOnClickListener(v -> {
                    viewpager.setCurrentItem(index);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 15dp width set below, rather than
                // matching the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(UIUtil.dip2px(context, 3));
                indicator.setColors(Color.parseColor("#FABE00"));
                indicator.setRoundRadius(SizeUtils.dp2px(2));
                indicator.setLineWidth(AndroidUtil.dip2px(getActivity(), 15));

                return indicator;
            }


        });
        magicIndicator.setNavigator(commonNavigator);

    }

    /**
     * If the titles equal the current ones (List equality, element by element) and tabs were
     * already built, only the visible tab reloads its goods. Otherwise the navigator and pager are
     * rebuilt. An empty or null list hides both and shows the cover fragment instead.
     */
    public void setTitles(List<HotGoodsTitles.HotGoodsTitlesBean> titles) {
        if (Objects.equals(this.titles, titles) && init) {
            refreshCurrentFragment();
            return;
        }
        init = true;
        this.titles = titles;
        // The indicator and pager are rebuilt before the visibility choice, so an empty list still
        // leaves an empty adapter installed.
        setIndicater(mContext, this.titles);
        setViewpager(this.titles);
        if (EmptyUtils.isEmpty(this.titles)) {
            magicIndicator.setVisibility(View.GONE);
            viewpager.setVisibility(View.GONE);
            showHideFakeFragment(true);
        } else {
            showHideFakeFragment(false);
            magicIndicator.setVisibility(View.VISIBLE);
            viewpager.setVisibility(View.VISIBLE);
            refreshCurrentFragment();

        }

    }

    /**
     * The 400ms delay lets the pager attach its fragments after a new adapter is set. The cast
     * holds because getFragment fills fragmentList only with HotGoodsListFragment instances, one
     * per tab, so the current item is a valid index.
     */
    private void refreshCurrentFragment() {
        try {
            viewpager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (EmptyUtils.isEmpty(fragmentList)) {
                        return;
                    }
                    HotGoodsListFragment hotGoodsListFragment = (HotGoodsListFragment) fragmentList.get(viewpager.getCurrentItem());
                    hotGoodsListFragment.getHotGoods();
                }
            }, 400);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One list fragment per title, created from the title's type. A null list gives an empty list,
     * which makes refreshCurrentFragment return early.
     */
    private List<BaseFragment> getFragment(List<HotGoodsTitles.HotGoodsTitlesBean> titles) {
        List<BaseFragment> baseFragments = new ArrayList<>();
        if (titles != null) {
            for (int i = 0; i < titles.size(); i++) {
                HotGoodsListFragment e = HotGoodsListFragment.newInstance(titles.get(i).getType());
                baseFragments.add(e);
            }

        }
        return baseFragments;
    }

    private void setViewpager(List<HotGoodsTitles.HotGoodsTitlesBean> titles) {

        // Replaces the list read by refreshCurrentFragment; the pager adapter receives the same
        // list.
        fragmentList = getFragment(titles);

        HomeHotsGoosContainerTestAdapter.HotGoodsViewPagerAdapter mAdapter = new HomeHotsGoosContainerTestAdapter.HotGoodsViewPagerAdapter(getChildFragmentManager(), fragmentList, titles);
        viewpager.setAdapter(mAdapter);
        ViewPagerHelper.bind(magicIndicator, viewpager);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Debug button that cycles placeholders through the slots via test1.
        mView.findViewById(R.id.bt_test).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                test1();
            }
        });
        cl_home_tile.setOnClickListener((View v) -> {
            goSearchActivity(v);
        });
        mConsSearchOther.setOnClickListener((View v) -> {
            goSearchActivity(v);
        });

        // Pull-to-refresh reloads without cache. The spinner stops in completeLoadHotGoods once
        // the slideshow response arrives.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            getData(false);
        });


    }

    /**
     * Next slot index for test1, cycling through 1 to 9.
     */
    int count = 1;

    private void goSearchActivity(View v) {
        if (YdUtils.isUpMulitClick("" + v.getTag())) {
            return;
        }
        Bundle bundle = new Bundle();
        // Tells the search screen to focus its input on open.
        bundle.putBoolean("focus", true);
        RouterUtils.startActivity("/searchlist/search_activity", bundle);
    }

    /**
     * Replaces slot count with an empty placeholder of the same type and advances count. After
     * slot 9 it wraps to 1, so slot 0 is never touched. For example, taps clear slots 1, 2, …, 9,
     * then 1 again.
     */
    private void test1() {
        mDataList.set(count, new ConfigListWarpBean(count, null));
        count++;
        if (count > 9) {
            count = 1;
        }
        adapter.setmDataList(mDataList);
    }

    int testCount;

    /**
     * Builds synthetic data from testCount. Slot 2 gets the beans on odd counts and null on even
     * counts. Slot 3 ends with testCount % 5 empty beans because the second set replaces the
     * first. testCount titles are passed to setTitles. For example, testCount 3 gives slot 2 three
     * beans, slot 3 three beans and three tabs.
     */
    private void test() {
        testCount++;
        int i = testCount % 20;
        ArrayList<HomeAdsBean.DataBean.ConfigListBean> objects = new ArrayList<>();
        for (int i1 = 0; i1 < i; i1++) {
            objects.add(new HomeAdsBean.DataBean.ConfigListBean());
        }
        mDataList.set(3, new ConfigListWarpBean(3, objects));
        int parity = testCount % 2;
        if (parity == 0) {
            mDataList.set(2, new ConfigListWarpBean(2, null));
        } else {
            mDataList.set(2, new ConfigListWarpBean(2, objects));
        }
        ArrayList<HomeAdsBean.DataBean.ConfigListBean> objects1 = new ArrayList<>();
        int configCount = testCount % 5;
        for (int i1 = 0; i1 < configCount; i1++) {
            objects1.add(new HomeAdsBean.DataBean.ConfigListBean());
        }
        mDataList.set(3, new ConfigListWarpBean(3, objects1));


        ArrayList<HotGoodsTitles.HotGoodsTitlesBean> strings = new ArrayList<>();
        for (int i1 = 0; i1 < testCount; i1++) {
            HotGoodsTitles.HotGoodsTitlesBean hotGoodsTitlesBean = new HotGoodsTitles.HotGoodsTitlesBean();
            hotGoodsTitlesBean.setText("热门推荐" + i1);
            hotGoodsTitlesBean.setType(0);
            strings.add(hotGoodsTitlesBean);
        }
        setTitles(strings);


        adapter.setmDataList(mDataList);

    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void initData() {
        // Only pull-to-refresh is enabled; this screen does no paging at the list bottom.
        refreshLayout.setEnableLoadMore(false);
        cl_home_tile.setBackground(BackGroundUtils.setBackgroupForDynamic(100, "#ffffff", "#ffffff"));
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first visible load asks the presenter to show cached data.
        getData(true);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-renders slot 2 and the badge on every resume, and requests the config again.
        adapter.notifyItemChanged(2);
        updateHomeMsgUi();
        TaoLiJinConfigManager.getTaoLiJinConfigManager().getTaoLiJinConfigConfigSingle();
    }

    /**
     * Presenter callbacks. Each one that carries a msg shows it as a toast before the data is
     * applied.
     */
    HomeContract.View view = new HomeContract.View() {
        @Override

        public void slideshowInfos(HomeAdsBean.DataBean beanData, String msg, String code) {
            if (!TextUtils.isEmpty(msg)) {
                ToastUtils.showToastSafeNew(msg);
            }
            // Null data still goes through setConfigData, which clears the slots, and the refresh
            // spinner is stopped in every case.
            setConfigData(beanData);
            completeLoadHotGoods();
        }

        @Override
        public void userInfo(UserInfoExRes.UserInfoExResBean beanData, String msg, String code) {


        }

        @Override
        public void hotGoodsInfos(HotGoodsExRes.GoodsExResBean beanData, String msg, String code) {
            // An empty or null page changes nothing. Page 1 replaces the recommended list and
            // later pages append to it.
            if (beanData != null && beanData.getList() != null && beanData.getList().size() != 0) {
                if (pageNum == 1) {
                    homeHotRecommondGoodsAdapter.get_recordList().clear();
                    homeHotRecommondGoodsAdapter.addList(beanData.getList());
                    homeHotRecommondGoodsAdapter.notifyDataSetChanged();
                } else {
                    homeHotRecommondGoodsAdapter.addList(beanData.getList());
                    homeHotRecommondGoodsAdapter.notifyDataSetChanged();
                }

            }
        }

        @Override
        public void hotGoodsInfosTitles(List<HotGoodsTitles.HotGoodsTitlesBean> beanData, String msg, String code) {
            if (!TextUtils.isEmpty(msg)) {
                ToastUtils.showToastSafeNew(msg);
            }
            // Null or empty titles lead setTitles to hide the tabs and show the cover fragment.
            setTitles(beanData);
        }


        @Override
        public void showLoading() {


        }

        @Override
        public void hideLoading() {


        }

        @Override
        public void showMessage(String message) {


        }

    };

    @Override
    public HomeContract.View getContract() {
        return view;
    }

    /**
     * Maps the response onto slots. Null data clears slots 1, 3, 6, 7, 8 and 9 and returns. An
     * empty config list clears 1, 3, 6 and 7 but still fills 8 and 9 below. Slots 0, 2 and 4 are
     * never written here.
     */
    private void setConfigData(HomeAdsBean.DataBean beanData) {
        if (beanData == null) {
            mDataList.set(1, new ConfigListWarpBean(1, null));
            mDataList.set(3, new ConfigListWarpBean(3, null));
            mDataList.set(6, new ConfigListWarpBean(6, null));
            mDataList.set(7, new ConfigListWarpBean(7, null));
            mDataList.set(8, new ConfigListWarpBean(8, null));
            mDataList.set(9, new ConfigListWarpBean(9, null));

            adapter.setmDataList(mDataList);
            if (homeCoverFragment != null) {
                homeCoverFragment.setmDataList(mDataList);
            }
            return;
        }
        if (EmptyUtils.isEmpty(beanData.getConfigList())) {
            mDataList.set(1, new ConfigListWarpBean(1, null));
            mDataList.set(3, new ConfigListWarpBean(3, null));
            mDataList.set(6, new ConfigListWarpBean(6, null));
            mDataList.set(7, new ConfigListWarpBean(7, null));
        } else {
            // Groups 0 to 3 feed slots 1, 3, 6 and 7. Each key must be present, because copying a
            // null set into an ArrayList throws.
            Map<Integer, Set<HomeAdsBean.DataBean.ConfigListBean>> integerSetMap = beanData.getorderlyList();

            Set<HomeAdsBean.DataBean.ConfigListBean> configListBeans = integerSetMap.get(0);
            ArrayList<HomeAdsBean.DataBean.ConfigListBean> slideshowInfoExResBeanList = new ArrayList<>(configListBeans);


            Set<HomeAdsBean.DataBean.ConfigListBean> configListBeans1 = integerSetMap.get(1);
            ArrayList<HomeAdsBean.DataBean.ConfigListBean> mdatas = new ArrayList<>(configListBeans1);
            int size = mdatas.size();
            ArrayList<HomeAdsBean.DataBean.ConfigListBean> mdatascopy = new ArrayList<>(size);
            // With more than nine items, the first half goes to even positions and the rest to odd
            // positions. Ten items give m0,m5,m1,m6,m2,m7,m3,m8,m4,m9. Eleven items put the first
            // six on 0,2,…,10 and the last five on 1,3,…,9. Nine or fewer items are kept in order.
            if (size > 9) {
                for (int i = 0; i < size; i++) {
                    mdatascopy.add(null);
                }
                for (int i = 0; i < size; i++) {
                    if (size % 2 == 0) {
                        //偶数
                        if (i < size / 2) {
                            mdatascopy.set(i * 2, mdatas.get(i));
                        } else {
                            mdatascopy.set((i - size / 2) * 2 + 1, mdatas.get(i));
                        }
                    } else {
                        //奇数
                        if (i < size / 2 + 1) {
                            mdatascopy.set(i * 2, mdatas.get(i));
                        } else {
                            mdatascopy.set((i - size / 2) * 2 - 1, mdatas.get(i));
                        }
                    }
                }
            } else {
                mdatascopy = mdatas;
            }


            Set<HomeAdsBean.DataBean.ConfigListBean> configListBeans2 = integerSetMap.get(2);
            ArrayList<HomeAdsBean.DataBean.ConfigListBean> configListBeans4 = new ArrayList<>(configListBeans2);


            Set<HomeAdsBean.DataBean.ConfigListBean> configListBeans3 = integerSetMap.get(3);
            ArrayList<HomeAdsBean.DataBean.ConfigListBean> datas = new ArrayList<>(configListBeans3);


            mDataList.set(1, new ConfigListWarpBean(1, slideshowInfoExResBeanList));
            mDataList.set(3, new ConfigListWarpBean(3, mdatascopy));

            // Slot 5 carries the new-user data and is set only when the config list is non-empty.
            // Showing it also asks the activity to open its new-user dialog.
            ConfigListWarpBean configListWarpBean = new ConfigListWarpBean(5, null);
            configListWarpBean.setNewUserFreeResBean(beanData.getNewUserFreeRes());
            showNewCustome(configListWarpBean);
            mDataList.set(5, configListWarpBean);

            mDataList.set(6, new ConfigListWarpBean(6, configListBeans4));

            mDataList.set(7, new ConfigListWarpBean(7, datas));


        }

        // Slot 8 takes the large-coupon goods and slot 9 the high-commission goods. Each list is
        // set only when non-empty, so an empty one leaves a placeholder with a null list.
        TaoBaoHomePageConfig taobaoConfig = beanData.getTaobaoConfig();
        if (EmptyUtils.isEmpty(taobaoConfig)) {
            mDataList.set(8, new ConfigListWarpBean(8, null));
            mDataList.set(9, new ConfigListWarpBean(9, null));
        } else {
            List<CommonGoodBean> highCommissionGoodsList = taobaoConfig.getHighCommissionGoodsList();

            List<CommonGoodBean> largeCouponGoodsList = taobaoConfig.getLargeCouponGoodsList();

            ConfigListWarpBean configListWarpBean = new ConfigListWarpBean(8, null);
            if (!EmptyUtils.isEmpty(largeCouponGoodsList)) {
                configListWarpBean.setLargeCouponGoodsList(largeCouponGoodsList);

            }
            ConfigListWarpBean configListWarpBean1 = new ConfigListWarpBean(9, null);
            if (!EmptyUtils.isEmpty(highCommissionGoodsList)) {
                configListWarpBean1.setHighCommissionGoodsList(highCommissionGoodsList);

            }
            mDataList.set(8, configListWarpBean);
            mDataList.set(9, configListWarpBean1);

        }


        // The shared list is pushed to the adapter and, if it exists, to the cover fragment.
        adapter.setmDataList(mDataList);
        if (homeCoverFragment != null) {
            homeCoverFragment.setmDataList(mDataList);
        }
    }

    /**
     * Casts the host to MainActivity. A different host, or no host (getActivity returning null),
     * throws, and the exception is caught and printed so no dialog appears.
     */
    public void showNewCustome(ConfigListWarpBean bean) {
        try {
            if (bean != null && bean.getNewUserFreeResBean() != null) {
                MainActivity mainActivity = (MainActivity) getActivity();
                mainActivity.initNewCustomeDialog(bean.getNewUserFreeResBean());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Ends both the refresh and load-more animations after 300ms.
     */
    private void completeLoadHotGoods() {
        refreshLayout.finishRefresh(300);
        refreshLayout.finishLoadMore(300);
    }

    @Override
    public void onReceverMessage(MessageModel messageModel) {
        super.onReceverMessage(messageModel);
        // Login and user-info events re-render slot 2 and the badge. Login success and user info
        // also re-render slot 5.
        if (MessageModel.MINE_INFO == messageModel.getType() || MessageModel.TOKEN_INVALID == messageModel.getType() || MessageModel.USER_LOGIN_SUCCESS == messageModel.getType() || MessageModel.NEED_REFRESH_USER_INFO == messageModel.getType()) {
            if (adapter != null) {
                adapter.notifyItemChanged(2);
            }

            updateHomeMsgUi();

            if ((MessageModel.USER_LOGIN_SUCCESS == messageModel.getType() || MessageModel.MINE_INFO == messageModel.getType())) {
                if (adapter != null) {
                    adapter.notifyItemChanged(5);
                }
            }

        } else if (MessageModel.HOT_TITLES_CHANGED == messageModel.getType()) {
            // Unchecked cast; the message object must be a list of title beans, or setTitles fails
            // later when it reads them.
            setTitles((List<HotGoodsTitles.HotGoodsTitlesBean>) messageModel.getObject());
        } else if (MessageModel.HOT_HEAD_CHANGED == messageModel.getType()) {
            // Replaces the shared list with the message's list. Later setConfigData writes go into
            // this new list, so it must also hold ten slots.
            mDataList = (ArrayList<ConfigListWarpBean>) messageModel.getObject();
            adapter.setmDataList(mDataList);
        } else if (MessageModel.TASK_SHARE_ORDER_ACTION == messageModel.getType()) {
            placeOrder();
        } else if (MessageModel.TASK_SHARE_GOODS_ACTION == messageModel.getType()) {
            scrollHotGood();
        } else if (MessageModel.HOME_CHANGE_POSITION == messageModel.getType()) {
            updateHomeMsgUi();
        }

    }

    @SuppressLint({"CheckResult", "SetTextI18n"})
    public void updateHomeMsgUi() {
        if (!TextUtils.isEmpty(WchatUtils.getShareUserId())) {

            int messageNum = WchatUtils.getUnReadNumberMessage();
            if (messageNum > 0) {
                if (messageNum >= 100) {
                    mTvHomeMsg.setText("99+");

                    mTvHomeMsgOther.setText("99+");
                    mTvHomeMsg.setVisibility(View.VISIBLE);
                    mTvHomeMsgOther.setVisibility(View.VISIBLE);
                    mTvHomeOneMsg.setVisibility(View.INVISIBLE);
                    mTvHomeOneMsgOther.setVisibility(View.INVISIBLE);

                } else if (messageNum >= 10) {
                    mTvHomeMsg.setText(messageNum + "");
                    mTvHomeMsgOther.setText(messageNum + "");
                    mTvHomeMsg.setVisibility(View.VISIBLE);
                    mTvHomeMsgOther.setVisibility(View.VISIBLE);
                    mTvHomeOneMsg.setVisibility(View.INVISIBLE);
                    mTvHomeOneMsgOther.setVisibility(View.INVISIBLE);

                } else {
                    mTvHomeOneMsg.setText(messageNum + "");
                    mTvHomeOneMsgOther.setText(messageNum + "");
                    mTvHomeOneMsg.setVisibility(View.VISIBLE);
                    mTvHomeOneMsgOther.setVisibility(View.VISIBLE);
                    mTvHomeMsg.setVisibility(View.INVISIBLE);
                    mTvHomeMsgOther.setVisibility(View.INVISIBLE);

                }
            } else {
                mTvHomeMsg.setVisibility(View.INVISIBLE);
                mTvHomeMsgOther.setVisibility(View.INVISIBLE);
                mTvHomeOneMsg.setVisibility(View.INVISIBLE);
                mTvHomeOneMsgOther.setVisibility(View.INVISIBLE);
            }

        } else {
            mTvHomeMsg.setVisibility(View.INVISIBLE);
            mTvHomeMsgOther.setVisibility(View.INVISIBLE);
            mTvHomeOneMsg.setVisibility(View.INVISIBLE);
            mTvHomeOneMsgOther.setVisibility(View.INVISIBLE);
        }

    }

    private void placeOrder() {
        if (homeCoverFragment != null && homeCoverFragment.isVisible()) {

            return;
        }


    }

    /**
     * Ignored while the cover fragment is visible. Otherwise it selects the first tab and
     * collapses the app bar.
     */
    private void scrollHotGood() {
        if (homeCoverFragment != null && homeCoverFragment.isVisible()) {

            return;
        }
        if (viewpager != null) {
            viewpager.setCurrentItem(0);
        }
        scrollToTop();
    }

    public void scrollToTop() {
        // Collapses the app bar with animation, which brings the tab section up to the top.
        app_bar_layout.setExpanded(false, true);
    }

    /**
     * One row of the home list. The type picks the row layout, and the payload fields are filled
     * per slot: config beans for most slots, goods lists for 8 and 9, and new-user data for 5.
     */
    public static class ConfigListWarpBean {

        private List<CommonGoodBean> highCommissionGoodsList;
        private List<CommonGoodBean> largeCouponGoodsList;

        public List<CommonGoodBean> getHighCommissionGoodsList() {
            return highCommissionGoodsList;
        }

        public void setHighCommissionGoodsList(List<CommonGoodBean> highCommissionGoodsList) {
            this.highCommissionGoodsList = highCommissionGoodsList;
        }

        public List<CommonGoodBean> getLargeCouponGoodsList() {
            return largeCouponGoodsList;
        }

        public void setLargeCouponGoodsList(List<CommonGoodBean> largeCouponGoodsList) {
            this.largeCouponGoodsList = largeCouponGoodsList;
        }

        private HomeAdsBean.DataBean.NewUserFreeResBean mNewUserFreeResBean;

        public HomeAdsBean.DataBean.NewUserFreeResBean getNewUserFreeResBean() {
            return mNewUserFreeResBean;
        }

        public void setNewUserFreeResBean(HomeAdsBean.DataBean.NewUserFreeResBean newUserFreeResBean) {
            mNewUserFreeResBean = newUserFreeResBean;
        }


        public ConfigListWarpBean(int type, List<HomeAdsBean.DataBean.ConfigListBean> configListBeans) {
            this.type = type;
            this.configListBeans = configListBeans;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<HomeAdsBean.DataBean.ConfigListBean> getConfigListBeans() {
            return configListBeans;
        }

        public void setConfigListBeans(List<HomeAdsBean.DataBean.ConfigListBean> configListBeans) {
            this.configListBeans = configListBeans;
        }

        private int type;

        private List<HomeAdsBean.DataBean.ConfigListBean> configListBeans;

        /**
         * The adapter reads the layout type through this method; it returns the slot type.
         */
        public int getItemType() {
            return getType();
        }

        /**
         * Equality and hashCode compare only type and configListBeans. The goods lists and
         * new-user data are ignored, so two slot-8 rows with different coupon lists compare equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ConfigListWarpBean that = (ConfigListWarpBean) o;
            return type == that.type &&
                    Objects.equals(configListBeans, that.configListBeans);
        }

        @Override
        public int hashCode() {
            return Objects.hash(type, configListBeans);
        }
    }

}
