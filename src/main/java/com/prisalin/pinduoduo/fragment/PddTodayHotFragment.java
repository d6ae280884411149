/*
 * Shows one option's goods in a two-column staggered grid and pages through them with
 * pull-to-refresh and load-more. Requests go out through the presenter, and results come back on
 * the View contract: setGoods replaces or appends the adapter's list, then loadGoodsOver closes
 * the refresh or load-more indicator. The page counter _pageNum and the flag _pageFilled are
 * shared between the listeners and these callbacks, so a request that brings no goods can roll the
 * page number back.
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
import com.umeng.biz_res_com.bean.CommonGoodBean;
import com.umeng.biz_res_com.bean.home.PddGoodsExRes;
import com.youth.banner.util.BannerUtils;
import com.prisalin.commonsdk.mvp.BaseFragmentView;
import com.prisalin.commonsdk.utils.SmartRefreshLayoutUtils;
import com.prisalin.commonsdk.utils.UtilsLog;
import com.prisalin.pinduoduo.R;
import com.prisalin.pinduoduo.adapter.PddTodaHotAdapter;
import com.prisalin.pinduoduo.bean.PTitleBean;

import java.util.List;

public class PddTodayHotFragment extends BaseFragmentView<PddTodayHotPresenter, PddTodayHotContract.View> {
    
    /**
     * Option read from the fragment arguments in initView; its optId selects which goods are
     * requested.
     */
    PTitleBean pTitleBean;
    /**
     * Page to request next; starts at 1, is reset to 1 on refresh, is raised by load-more and is
     * lowered again when that page brings no goods.
     */
    int _pageNum = 1;
    /**
     * True only between a setGoods that added goods and the following loadGoodsOver, which reads
     * it and clears it.
     */
    boolean _pageFilled;
    /**
     * Last response that carried goods; it stays null until one arrives, and load-more sends no
     * request before then.
     */
    PddGoodsExRes.PddGoodsExResBean _pddGoodsExResBean;
    RecyclerView recyclerView;
    PddTodaHotAdapter pddTodaHotAdapter;
    RefreshLayout refreshLayout;
    
    /**
     * Puts the option in the arguments bundle under "pTitleBean", the key initView reads it back
     * from.
     */
    public static PddTodayHotFragment newInstance(PTitleBean pTitleBean) {
        Bundle args = new Bundle();
        args.putSerializable("pTitleBean", pTitleBean);
        PddTodayHotFragment fragment = new PddTodayHotFragment();
        fragment.setArguments(args);
        return fragment;
    }
    
    
    @Override
    public @NonNull
    int getLayoutId() {
        return R.layout.pinduoduo_fragment_today_hot;
    }
    
    @Override
    public void initView() {
        refreshLayout = mView.findViewById(R.id.refreshLayout);
        SmartRefreshLayoutUtils.loadHeadColor(R.color.transparent,R.color.color_484848,getActivity(),refreshLayout);
        // The arguments must hold a PTitleBean, so the fragment has to be built through
        // newInstance.
        pTitleBean = (PTitleBean) getArguments().getSerializable("pTitleBean");
        
        recyclerView = mView.findViewById(R.id.recyclerView);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to 10 recycled holders of view type 0 in this list's own pool.
        viewPool.setMaxRecycledViews(0, 10);
        recyclerView.setRecycledViewPool(viewPool);
        
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
        
        // Two columns with 10dp of top padding over a grey background; the adapter lays its goods
        // out through this helper.
        StaggeredGridLayoutHelper gridHelper_goods_content = new StaggeredGridLayoutHelper(2);
        gridHelper_goods_content.setPaddingTop((int)BannerUtils.dp2px(10f));
        gridHelper_goods_content.setBgColor(getResources().getColor(R.color.color_F4F4F4));

        pddTodaHotAdapter = new PddTodaHotAdapter(getActivity(),gridHelper_goods_content);
        delegateAdapter.addAdapter(pddTodaHotAdapter);
    }
    
    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                UtilsLog.e("下拉");
                // Back to the first page so that setGoods clears the old list instead of appending
                // to it.
                _pageNum = 1;
                loadNetData(null);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more runs only after a page with goods has arrived; otherwise the indicator
                // is closed right away and no request is sent.
                if(_pddGoodsExResBean!=null){
                    _pageNum++;
                    // Cleared so that loadGoodsOver can tell whether this page brought goods; e.g.
                    // page 3 returns nothing, the flag stays false and the counter falls back to
                    // 2.
                    _pageFilled = false;
                    loadNetData(_pddGoodsExResBean.getListId());
                }else{
                    refreshLayout.finishLoadMore();
                }
                UtilsLog.e("上拉");
            }
        });
    }
    
    /**
     * Asks the presenter for the current _pageNum of the option's goods, with a null list id.
     */
    void loadNetData(String listId){
        p.getContract().getGoodsByOpt(null, pTitleBean.getOptId(),_pageNum);
    }
    
    /**
     * Closes both indicators, because the same callback ends either a refresh or a load-more.
     */
    private void completeLoadHotGoods() {
        refreshLayout.finishRefresh(true);
        refreshLayout.finishLoadMore(true);
    }
    
    @Override
    protected void lazyLoadData() {
    }
    
    @Override
    public void initData() {
        UtilsLog.e("加载数据");
        // The first page is requested when data is initialised, since _pageNum starts at 1.
        loadNetData(null);
    }
    
    @Override
    public PddTodayHotContract.View getContract() {
        return new PddTodayHotContract.View() {
            
            @Override
            public void setGoods(PddGoodsExRes.PddGoodsExResBean pddGoodsExResBean) {
                // A missing or empty list leaves the adapter and _pageFilled untouched, so
                // loadGoodsOver later rolls back a load-more page.
                if(pddGoodsExResBean==null)return;
                List<CommonGoodBean> list = pddGoodsExResBean.getGoodsList();
                if(list==null || list.size()==0){
                    return;
                }
                // Page 1 replaces the goods on screen; later pages append to them.
                if(_pageNum == 1){
                    pddTodaHotAdapter.get_list().clear();
                }
                //赋值渠道
                for (CommonGoodBean commonGoodBean : list) {
                    commonGoodBean.setChannel(pddGoodsExResBean.getChannel());
                }
                // Kept so that load-more is allowed from now on.
                _pddGoodsExResBean = pddGoodsExResBean;
                _pageFilled = true;
                pddTodaHotAdapter.addList(_pddGoodsExResBean.getGoodsList());
                pddTodaHotAdapter.notifyDataSetChanged();
            }
            
            @Override
            public void loadGoodsOver() {
                // Runs after every response or failure; if a later page added nothing, the counter
                // steps back, e.g. from 3 to 2, so the next load-more asks for the same page
                // again. Page 1 is never lowered.
                if(!_pageFilled && _pageNum>1){
                    _pageNum--;
                }
                // Reset so that the next request starts with no goods counted.
                _pageFilled = false;
                completeLoadHotGoods();
            }
        };
    }
}
