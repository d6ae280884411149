/*
 * Builds the self-selection tab: a pull-to-refresh RecyclerView of config rows above a tab
 * indicator and a ViewPager of hot-goods list pages. On the first lazy init and on each pull to
 * refresh, getSelfSelectionInfo requests the page data off the main thread. The response rebuilds
 * the shared mDataList rows through setMulRecycleTypeList and, when best-sale tabs exist, turns
 * them into titles for setTitles. setTitles builds the indicator and one SelfHotGoodsListFragment
 * per title, or, for an empty title list, shows a SelfCoverFragment that receives the same rows.
 * The response callbacks rely on the views and adapter that initView sets up.
 */
package com.prisalin.biz_launcher.self;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.biz_res_com.bean.HomeAdsBean;
import com.umeng.biz_res_com.bean.HotGoodsExRes;
import com.umeng.biz_res_com.bean.SelfSelectionInfoBean;
import com.umeng.biz_res_com.bean.UserInfoExRes;
import com.prisalin.biz_launcher.R;
import com.prisalin.biz_launcher.adapter.HomeHotsGoosContainerTestAdapter;
import com.prisalin.biz_launcher.bean.HotGoodsTitles;
import com.prisalin.biz_launcher.fragment.HomeContract;
import com.prisalin.biz_launcher.fragment.HomePresenter;
import com.prisalin.commonsdk.base.BaseFragment;
import com.prisalin.commonsdk.mvp.BaseFragmentView;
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
import java.util.Objects;

import me.goldze.mvvmhabit.http.ErrorParser;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class SelfSelectionFragment extends BaseFragmentView<HomePresenter, HomeContract.View> {

    RecyclerView recyclerView;
    RefreshLayout refreshLayout;
    CoordinatorLayout coordinatorlayout;
    ViewPager viewpager;
    MagicIndicator magicIndicator;
    NestedScrollView nestedscrollview;
    /**
     * Holds its own copy of mDataList, so every change to mDataList is followed by
     * adapter.setmDataList.
     */
    SelfMultiTypeAdapter adapter;
    /**
     * No-data view, shown when the row list holds only the head row.
     */
    private RelativeLayout mSelfNoData;

    /**
     * Created on first need and then reused; it is added to the child fragment manager once, then
     * only shown or hidden.
     */
    SelfCoverFragment homeCoverFragment;

    /*======================= 热门好货相关 =======================*/

    int pageNum=1;

    /**
     * Titles last applied by setTitles, compared on the next call to decide whether a rebuild is
     * needed.
     */
    List<HotGoodsTitles.HotGoodsTitlesBean> titles;

    /**
     * Request parameters for the self-selection call; nothing in this class puts entries into it,
     * so it is sent empty.
     */
    HashMap<String,Object>map=new HashMap<>();

    /**
     * Latest request subscription, disposed in onDestroyView.
     */
    private Disposable selfSelectionDisposable;

    @Override
    public int getLayoutId() {
        return R.layout.launcher_fragment_test1_self;
    }

    public ArrayList<ConfigListWarpBean> getDataList() {
        return mDataList;
    }

    /**
     * Replaces the reference only; the adapter keeps the copy it already holds.
     */
    public void setDataList(ArrayList<ConfigListWarpBean> dataList) {
        mDataList = dataList;
    }

    /**
     * Shared row list: rebuilt in place by setMulRecycleTypeList, copied into the adapter and
     * handed to the cover fragment.
     */
    ArrayList<ConfigListWarpBean> mDataList = new ArrayList<>();

    @Override
    public void initView() {
        refreshLayout=mView.findViewById(R.id.refreshLayout);
        coordinatorlayout=mView.findViewById(R.id.coordinatorlayout);
        viewpager=mView.findViewById(R.id.viewpager);
        magicIndicator=mView.findViewById(R.id.magicindicator);
        nestedscrollview=mView.findViewById(R.id.nestedscrollview);
        SmartRefreshLayoutUtils.loadHeadColor(R.color.transparent, R.color.color_484848,getActivity(), refreshLayout);
        recyclerView = mView.findViewById(R.id.recyclerView);
        mSelfNoData =  mView.findViewById(R.id.llSelf_nodata);
        // 创建垂直线性布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // 设置垂直方向
        recyclerView.setLayoutManager(linearLayoutManager);

        // 加入头部
        mDataList.clear();
        // Placeholder rows with no payload, so the list has its head, flash-buying and shop slots
        // before the first response; setMulRecycleTypeList later replaces them.
        mDataList.add(new ConfigListWarpBean(SelfMultiTypeAdapter.TYPE_HEAD,null));  //头部图片
        mDataList.add(new ConfigListWarpBean(SelfMultiTypeAdapter.TYPE_FLASHBUYING, null));  //限时秒杀
        mDataList.add(new ConfigListWarpBean(SelfMultiTypeAdapter.TYPE_SELECTSHOP, null));  //店铺

        // The adapter copies these three rows at this point.
        adapter = new SelfMultiTypeAdapter(mDataList, SelfSelectionFragment.this);

        // 设置适配器到 RecyclerView
        recyclerView.setAdapter(adapter);
        //电话联系平台
        mView.findViewById(R.id.selfphone).setOnClickListener(v -> {
            // The contact page opens only through tryLoginAndDoAction, which receives the route
            // call as a callback.
            LoignSuccessUtils.tryLoginAndDoAction(() -> {
                RouterUtils.startActivity("/common/contact_customerPservice");
            });
        });
    }

    /**
     * 展示  隐藏  替代fragment
     *
     * @param show
     */
    private void showHideFakeFragment(boolean show) {
        if (show) {
            if (homeCoverFragment == null) {
                homeCoverFragment = new SelfCoverFragment();
            }
            // The cover fragment gets the current rows before it is shown, so it matches the list
            // at that moment.
            homeCoverFragment.setmDataList(mDataList);
            // isAdded decides between showing the existing instance and adding it into
            // fl_fragment_container the first time.
            if (homeCoverFragment.isAdded()) {
                FragmentUtils.show(homeCoverFragment);
            } else {
                FragmentUtils.add(getChildFragmentManager(), homeCoverFragment, R.id.fl_fragment_container);
            }
        } else {
            // Hiding is skipped when the cover fragment was never created.
            if (homeCoverFragment != null) {
                FragmentUtils.hide(homeCoverFragment);
            }
        }
    }

    private void getData() {
        getSelfSelectionInfo();
    }



    /**
     * Maps each title bean to its text, chooses the navigator's layout mode from the text lengths,
     * and installs an adapter that draws the tabs and the line indicator.
     */
    private void setIndicater(Context context, List<HotGoodsTitles.HotGoodsTitlesBean> titles){
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setScrollPivotX(0.5f);
        List<String> list=null;
        if (titles!=null){
            list=new ArrayList<>();
            for (HotGoodsTitles.HotGoodsTitlesBean hotGoodsTitlesBean : titles) {
                list.add(hotGoodsTitlesBean.getText());
            }
        }
        // The anonymous adapter needs an effectively final reference; it stays null when titles is
        // null, which getCount reports as zero tabs.
        final List<String> finalList = list;
        if (EmptyUtils.isNotEmpty(list)) {
            int lengthCount = 0;
            for (String title : list) {
                lengthCount += title.length();
            }
            // Adjust mode, where the tabs share the width instead of scrolling, is used only for
            // short sets: four titles of four characters give 16 characters and 4 tabs, so it is
            // on, while five such titles give 20 characters, so it is off. With a null or empty
            // list the mode is left unset.
            if (lengthCount <= 18 && list.size() <= 5) {
                commonNavigator.setAdjustMode(true);
            } else {
                commonNavigator.setAdjustMode(false);
            }
        }

        commonNavigator.setAdapter(
                new CommonNavigatorAdapter() {
                    @Override
                    public int getCount() {
                        return finalList == null ? 0 : finalList.size();
                    }

                    @Override
                    public IPagerTitleView getTitleView(Context context, final int index) {
                        SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context, 0.85f);
                        simplePagerTitleView.setText(finalList.get(index));
                        simplePagerTitleView.setNormalColor(Color.parseColor("#747474"));
                        simplePagerTitleView.setSelectedColor(Color.parseColor("#2E2A20"));
                        simplePagerTitleView.setTextSize(16);
                        // Tapping a tab moves the pager; the reverse link, from the pager to the
                        // indicator, comes from ViewPagerHelper.bind in setViewpager.
                        simplePagerTitleView.setOnClickListener(v -> {
                            viewpager.setCurrentItem(index);
                        });
                        return simplePagerTitleView;
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        LinePagerIndicator indicator = new LinePagerIndicator(context);
                        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                        //调整页签下方指示线位置
                        indicator.setYOffset(UIUtil.dip2px(context, 9));
                        indicator.setColors(Color.parseColor("#FABE00"));
                        // 圆角
                        indicator.setRoundRadius(SizeUtils.dp2px(2));
                        //宽度
                        indicator.setLineWidth(AndroidUtil.dip2px(AppManager.getAppManager().currentActivity(), 15));
                        //指示器高度
                        indicator.setLineHeight(AndroidUtil.dip2px(AppManager.getAppManager().currentActivity(), 9));
                        return indicator;
                    }
                });
        magicIndicator.setNavigator(commonNavigator);
    }

    public void setTitles(List<HotGoodsTitles.HotGoodsTitlesBean> titles1) {
        // When the titles equal the last applied ones and a build has already happened, only the
        // visible page is reloaded and the pager, indicator and pages are kept. On the first call
        // init is false, so the build runs even if both lists are null.
        if (Objects.equals(titles, titles1) && init) {
            //如果是相同数据,只需要加载当前fragment的数据
            refreshCurrentFragment();
            return;
        }
        init = true;
        this.titles = titles1;
        // The indicator and the pager are rebuilt from the same list, so tab index i matches page
        // i.
        setIndicater(mContext, this.titles);
        setViewpager(this.titles);
        // Null or empty titles hide the tab area and fall back to the cover fragment with the
        // current rows.
        if (EmptyUtils.isEmpty(this.titles)) {
            magicIndicator.setVisibility(View.GONE);
            viewpager.setVisibility(View.GONE);
            //无数据时,使用假的fragment来展示
            showHideFakeFragment(true);
        } else {
            // The cover fragment is hidden before the tab area is shown, and the visible page is
            // then refreshed.
            showHideFakeFragment(false);
            magicIndicator.setVisibility(View.VISIBLE);
            viewpager.setVisibility(View.VISIBLE);
            refreshCurrentFragment();
        }
    }

    private void refreshCurrentFragment() {
        try {
            // The reload runs 400 ms later on the pager's message queue and reads fragmentList and
            // the current item at that time. The try covers only the posting; an exception inside
            // run is not caught here.
            viewpager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (EmptyUtils.isEmpty(fragmentList)) {
                        return;
                    }
                    // Every entry made by getFragment is a SelfHotGoodsListFragment, so the cast
                    // holds for lists built there.
                    SelfHotGoodsListFragment goodsListFragment = (SelfHotGoodsListFragment) fragmentList.get(viewpager.getCurrentItem());
                    goodsListFragment.refreshHotGoods();
                }
            }, 400);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private List<BaseFragment> getFragment(List<HotGoodsTitles.HotGoodsTitlesBean> titles){
        List<BaseFragment> baseFragments=new ArrayList<>();
        if (titles!=null){
            for (int i = 0; i < titles.size(); i++) {
                // Each page gets the title text and the title type as a string; for example, type
                // 3 becomes "3". Null titles give an empty page list.
                SelfHotGoodsListFragment e = SelfHotGoodsListFragment.newInstance(titles.get(i).getText(),"" + titles.get(i).getType());
                baseFragments.add(e);
            }
        }

        return baseFragments;
    }

    private List<BaseFragment> fragmentList=new ArrayList<>();
    private void setViewpager(List<HotGoodsTitles.HotGoodsTitlesBean> titles){
        // fragmentList is replaced before the adapter is built, so refreshCurrentFragment reads
        // the same pages the pager shows.
        fragmentList = getFragment(titles);
        HomeHotsGoosContainerTestAdapter.HotGoodsViewPagerAdapter hotGoodsViewPagerAdapter=new HomeHotsGoosContainerTestAdapter.HotGoodsViewPagerAdapter(getChildFragmentManager(), fragmentList, titles);
        viewpager.setAdapter(hotGoodsViewPagerAdapter);
        // Keeps the indicator's selection following pager swipes and page changes.
        ViewPagerHelper.bind(magicIndicator, viewpager);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Pull to refresh re-requests the whole page; completeLoadHotGoods ends the refresh state
        // when the response or the error arrives.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            getData();
        });
    }

    private void completeLoadHotGoods() {
        //完成刷新和加载
        refreshLayout.finishRefresh(300);
        refreshLayout.finishLoadMore(300);
    }

    @Override
    public void initData() {
        // Only pull to refresh is enabled for the outer list.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void lazyLoadData() {
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first request is made when the fragment is lazily initialised, not in initData.
        getData();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Disposing stops a pending response from reaching callbacks that touch views being
        // destroyed.
        if (selfSelectionDisposable != null) {
            selfSelectionDisposable.dispose();
        }
        super.onDestroyView();
    }

    /**
     * Contract view handed to the presenter through getContract; every callback is empty, so
     * results delivered here are ignored and page data comes only from getSelfSelectionInfo.
     */
    HomeContract.View view =new HomeContract.View() {
        @Override
        public void slideshowInfos(HomeAdsBean.DataBean dataBean, String msg, String code) {

        }

        @Override
        public void userInfo(UserInfoExRes.UserInfoExResBean bean, String msg, String code) {

        }

        @Override
        public void hotGoodsInfos(HotGoodsExRes.GoodsExResBean bean, String msg, String code) {

        }

        @Override
        public void hotGoodsInfosTitles(List<HotGoodsTitles.HotGoodsTitlesBean> bean, String msg, String code) {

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
     * 请求自选选品首页数据
     */
    @SuppressLint("CheckResult")
    public void getSelfSelectionInfo() {
        // The request runs on the io scheduler and its result is observed on the Android main
        // thread, so the callbacks may update views directly.
        Observable<SelfSelectionInfoBean> baseStringResponseObservable = LaShouGouApi.getCommonService().getSelfSelctionInfo(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        /**
         * sub线程的运行结果回到UI线程
         */
        selfSelectionDisposable = baseStringResponseObservable.subscribe(bean -> {
            // The refresh indicator is closed first, whatever the response holds.
            completeLoadHotGoods();
            try {
                // Rows are built from the data only for a non-null response with code "2000" and
                // non-null data. Every other outcome, including an exception while handling,
                // rebuilds the list with just the head row.
                if(bean!=null&& "2000".equals(bean.getCode())) {
                    if (bean.getData() != null) {
                        setMulRecycleTypeList(bean.getData());
                        //使用品牌分类信息替代热门好货title
                        List<SelfSelectionInfoBean.DataBean.BestSaleTabListBean> hotGoodsListBeans = bean.getData().getBestSaleTabList();
                        // Each best-sale tab becomes a title, with the tab name as its text and
                        // the tab id as its type.
                        List<HotGoodsTitles.HotGoodsTitlesBean> list = new ArrayList<>();
                        // A null best-sale tab list gives no titles and keeps the rows just
                        // built.
                        for (int i = 0; hotGoodsListBeans != null && i < hotGoodsListBeans.size(); i++) {
                            HotGoodsTitles.HotGoodsTitlesBean hotGoodsTitlesBean = new HotGoodsTitles.HotGoodsTitlesBean();
                            hotGoodsTitlesBean.setText(hotGoodsListBeans.get(i).getTabName());
                            hotGoodsTitlesBean.setType(hotGoodsListBeans.get(i).getTabId());
                            list.add(hotGoodsTitlesBean);
                        }
                        // With no tabs setTitles is not called, so the tabs and pages from an
                        // earlier response stay as they were.
                        if (list.size() > 0) {
                            setTitles(list);
                        }
                    } else {
                        setMulRecycleTypeList(null);
                    }
                } else {
                    setMulRecycleTypeList(null);
                }
            }catch (Exception e){
                e.printStackTrace();
                setMulRecycleTypeList(null);
            }
        }, throwable -> {
            // Request errors are shown as a toast with the parsed message; then the refresh ends
            // and the head-only rows replace the list.
            String errormsg = ErrorParser.parse(throwable);
            ToastUtils.showToastSafe(errormsg);
            completeLoadHotGoods();
            setMulRecycleTypeList(null);
        });
    }

    /**
     * Rebuilds mDataList in place: the head row always comes first, followed by optional rows in
     * the fixed order flash-buying, shop, brand title. It then copies the list into the adapter
     * and sets the no-data view and the indicator background.
     */
    private void setMulRecycleTypeList(SelfSelectionInfoBean.DataBean dataBean){
        mDataList.clear();
        if (dataBean == null) {
            //头部图片
            ConfigListWarpBean configListWarpBean=new ConfigListWarpBean(SelfMultiTypeAdapter.TYPE_HEAD,null);
            // With no data the head image url is empty and the list holds only this row, so the
            // no-data view is shown and the indicator gets the color_F4F4F4 background.
            configListWarpBean.setHeadImageUrl("");
            mDataList.add(0,configListWarpBean);
            adapter.setmDataList(mDataList);
            if (mDataList.size() > 1){
                mSelfNoData.setVisibility(View.GONE);
                magicIndicator.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
            }else {
                mSelfNoData.setVisibility(View.VISIBLE);
                magicIndicator.setBackgroundColor(getActivity().getResources().getColor(R.color.color_F4F4F4));
            }

        } else {
            //头部图片
            ConfigListWarpBean configListWarpUrlBean=new ConfigListWarpBean(SelfMultiTypeAdapter.TYPE_HEAD,null);
            // A null or empty page image url is stored as an empty string.
            configListWarpUrlBean.setHeadImageUrl(!TextUtils.isEmpty(dataBean.getSelfSelectPageImageUrl())?dataBean.getSelfSelectPageImageUrl():"");
            mDataList.add(0,configListWarpUrlBean);
            //限时秒杀
            if (dataBean.getHotGoodsList() != null && dataBean.getHotGoodsList().size() > 0) {
                ConfigListWarpBean configListWarpBean=new ConfigListWarpBean(SelfMultiTypeAdapter.TYPE_FLASHBUYING,null);
                configListWarpBean.setFlashBuying(dataBean.getHotGoodsList());
                mDataList.add(configListWarpBean);
            }

            //店铺
            if (dataBean.getSelfSelectShopList() != null && dataBean.getSelfSelectShopList().size() > 0) {
                ConfigListWarpBean configListWarpBean=new ConfigListWarpBean(SelfMultiTypeAdapter.TYPE_SELECTSHOP,null);
                configListWarpBean.setShopList(dataBean.getSelfSelectShopList());
                mDataList.add(configListWarpBean);
            }

            //精选品牌
            if (dataBean.getBestSaleTabList() != null && dataBean.getBestSaleTabList().size() > 0) {
                // The brand title row carries no payload; it is present only when best-sale tabs
                // exist.
                ConfigListWarpBean configListWarpBean=new ConfigListWarpBean(SelfMultiTypeAdapter.TYPE_BRAND_TITLE,null);
                mDataList.add(configListWarpBean);

            }
            adapter.setmDataList(mDataList);
            // The cover fragment, if it exists, receives the rebuilt rows too; the no-data branch
            // above does not update it.
            if (homeCoverFragment!=null){
                homeCoverFragment.setmDataList(mDataList);
            }

            // Example: 3 hot goods, no shops and 2 tabs give head, flash-buying and brand title
            // rows, size 3, so the no-data view hides and the indicator turns white. A list with
            // only the head row, size 1, shows the no-data view.
            if (mDataList.size() > 1){
                mSelfNoData.setVisibility(View.GONE);
                //如果有精选品牌
                if (dataBean.getBestSaleTabList() != null && dataBean.getBestSaleTabList().size() > 0) {
                    magicIndicator.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                }else {
                    magicIndicator.setBackgroundColor(getActivity().getResources().getColor(R.color.color_F4F4F4));
                }

            }else {
                mSelfNoData.setVisibility(View.VISIBLE);
                magicIndicator.setBackgroundColor(getActivity().getResources().getColor(R.color.color_F4F4F4));
            }

        }

    }

    /**
     * One list row: type selects the view type in SelfMultiTypeAdapter, and binding reads only the
     * payload field that matches that type, namely headImageUrl, flashBuying or shopList.
     */
    public static class ConfigListWarpBean {
        private int type;
        /**
         * Not read by the adapter; every row built in this class passes null here.
         */
        private List<HomeAdsBean.DataBean.ConfigListBean> configListBeans;

        private String headImageUrl;

        public List<SelfSelectionInfoBean.DataBean.SelfSelectShopListBean> getShopList() {
            return shopList;
        }

        public void setShopList(List<SelfSelectionInfoBean.DataBean.SelfSelectShopListBean> shopList) {
            this.shopList = shopList;
        }

        private List<SelfSelectionInfoBean.DataBean.SelfSelectShopListBean> shopList;

        public List<SelfSelectionInfoBean.DataBean.HotGoodsListBean> getFlashBuying() {
            return flashBuying;
        }

        public void setFlashBuying(List<SelfSelectionInfoBean.DataBean.HotGoodsListBean> flashBuying) {
            this.flashBuying = flashBuying;
        }

        private List<SelfSelectionInfoBean.DataBean.HotGoodsListBean> flashBuying;

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public void setHeadImageUrl(String headImageUrl) {
            this.headImageUrl = headImageUrl;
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

        /**
         * Returns the same value as getType.
         */
        public int getItemType() {
            return getType();
        }

        /**
         * Equality and the hash use only type and configListBeans, so two rows of the same type
         * with different urls or lists compare equal; two TYPE_HEAD rows built with null config
         * lists are one example.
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

    /**
     * Set by the first setTitles call; until then setTitles always rebuilds.
     */
    boolean init = false;

}
