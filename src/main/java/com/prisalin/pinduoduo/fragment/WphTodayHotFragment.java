/*
 * Shows a two-column staggered grid of goods with pull-to-refresh and load-more, paging through a
 * query keyed by the title bean's option id. Requests go from loadNetData through the presenter to
 * the module, and results come back through this fragment's view contract, first setGoods and then
 * loadGoodsOver. The fields _pageNum and _pageFilled hold the page in flight and whether it
 * produced goods, so a page that brings nothing is rolled back. The fragment should be built with
 * newInstance so that initView finds the title bean in its arguments.
 */
package com.prisalin.pinduoduo.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.biz_res_com.bean.home.WphGoodsExRes;
import com.youth.banner.util.BannerUtils;
import com.prisalin.commonsdk.mvp.BaseFragmentView;
import com.prisalin.commonsdk.utils.SmartRefreshLayoutUtils;
import com.prisalin.commonsdk.utils.UtilsLog;
import com.prisalin.pinduoduo.R;
import com.prisalin.pinduoduo.adapter.WphTodaHotAdapter;
import com.prisalin.pinduoduo.bean.PTitleBean;

public class WphTodayHotFragment extends BaseFragmentView<WphTodayHotPresenter, WphTodayHotContract.View> {
    /**
     * Read from the arguments in initView; its option id becomes the channelType of every request.
     */
    PTitleBean pTitleBean;
    RecyclerView recyclerView;
    RefreshLayout refreshLayout;
    WphTodaHotAdapter wphTodaHotAdapter;
    /**
     * Last page that contained goods; stays null until the first such page arrives, and load-more
     * will not request another page while it is null.
     */
    WphGoodsExRes.WphGoodsExResBean _wphGoodsExResBean;
    /**
     * One-based page of the latest request: reset to 1 on refresh, raised before a load-more, and
     * stepped back when that page brings no goods.
     */
    int _pageNum = 1;
    /**
     * Set by setGoods when the current request delivered goods; loadGoodsOver reads it and then
     * clears it.
     */
    boolean _pageFilled;

    /**
     * Stores the bean in the arguments Bundle under "pTitleBean", the key initView reads back, so
     * the bean must be Serializable.
     */
    public static WphTodayHotFragment newInstance(PTitleBean pTitleBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("pTitleBean", pTitleBean);
        WphTodayHotFragment homeFragment = new WphTodayHotFragment();
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    @Override
    @NonNull
    public int getLayoutId() {
        return R.layout.pinduoduo_fragment_today_hot;
    }

    @Override
    public void initView() {

        refreshLayout = (RefreshLayout) mView.findViewById(R.id.refreshLayout);
        SmartRefreshLayoutUtils.loadHeadColor(R.color.transparent, R.color.color_484848, getActivity(), refreshLayout);
        pTitleBean = (PTitleBean) getArguments().getSerializable("pTitleBean");
        recyclerView = (RecyclerView) mView.findViewById(R.id.recyclerView);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // A dedicated pool that keeps at most 10 recycled views of view type 0.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        viewPool.setMaxRecycledViews(0, 10);
        recyclerView.setRecycledViewPool(viewPool);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);

        // Two columns, with 10dp top padding and a grey background behind the goods cards.
        StaggeredGridLayoutHelper gridHelper_goods_content = new StaggeredGridLayoutHelper(2);
        gridHelper_goods_content.setPaddingTop((int) BannerUtils.dp2px(10));
        gridHelper_goods_content.setBgColor(getResources().getColor(R.color.color_F4F4F4));
        wphTodaHotAdapter = new WphTodaHotAdapter(getActivity(), gridHelper_goods_content);
        delegateAdapter.addAdapter(wphTodaHotAdapter);
    }


    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                UtilsLog.e("下拉");
                // Restarting at page 1 makes setGoods clear the old items instead of appending to
                // them.
                _pageNum = 1;
                loadNetData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Before any page with goods has arrived, load-more only closes its indicator and
                // sends no request.
                if (_wphGoodsExResBean != null) {
                    _pageNum++;
                    // Cleared before the request so that loadGoodsOver can tell whether this page
                    // yielded goods.
                    _pageFilled = false;
                    loadNetData();
                } else {
                    refreshLayout.finishLoadMore(true);
                }
                UtilsLog.e("上拉");
            }
        });
    }

    void loadNetData() {
        // Sort field "PRICE", order 1 and sortType "1" are fixed, so only the page number changes
        // between requests.
        p.getContract().getGoodsByOpt(pTitleBean.getOptId(), "PRICE", 1, _pageNum, "1");
    }

    /**
     * Closes both indicators, since the same completion path serves refresh and load-more.
     */
    private void completeLoadHotGoods() {
        refreshLayout.finishRefresh(true);
        refreshLayout.finishLoadMore(true);
    }

    @Override
    public void initData() {
        UtilsLog.e("加载数据");
        // The first load uses the initial page number 1.
        loadNetData();
    }

    @Override
    protected void lazyLoadData() {
    }

    /**
     * Builds a new view object on each call; it keeps no state of its own, because all paging
     * state lives in the fragment's fields.
     */
    @Override
    public WphTodayHotContract.View getContract() {
        return new WphTodayHotContract.View() {
            @Override
            public void setGoods(WphGoodsExRes.WphGoodsExResBean wphGoodsExResBean) {
                // A null response or an empty goods list is ignored: the grid keeps its items and
                // _pageFilled stays false.
                if (wphGoodsExResBean != null && wphGoodsExResBean.getGoodsList() != null && wphGoodsExResBean.getGoodsList().size() != 0) {
                    // Page 1 replaces the list, and later pages append to it.
                    if (_pageNum == 1) {
                        wphTodaHotAdapter.get_list().clear();
                    }
                    WphTodayHotFragment.this._wphGoodsExResBean = wphGoodsExResBean;
                    _pageFilled = true;
                    wphTodaHotAdapter.addList(_wphGoodsExResBean.getGoodsList());
                    wphTodaHotAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void loadGoodsOver() {
                // Example: load-more raises _pageNum from 2 to 3; if page 3 brings no goods,
                // _pageFilled is still false and _pageNum drops back to 2, so the next load-more
                // asks for page 3 again. Page 1 is never decremented.
                if (!_pageFilled && _pageNum > 1) {
                    _pageNum--;
                }
                _pageFilled = false;
                WphTodayHotFragment.this.completeLoadHotGoods();
            }
        };
    }
}
