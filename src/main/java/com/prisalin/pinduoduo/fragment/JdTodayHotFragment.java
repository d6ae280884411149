/*
 * Shows a two-column staggered grid of goods for one option and pages through them with
 * pull-to-refresh and load-more. initData and both listeners call loadNetData, which asks for the
 * current _pageNum through the presenter. Results come back through the View contract: setGoods
 * fills the adapter, and loadGoodsOver ends the refresh or load-more animation. _pageNum and
 * _pageFilled are shared between the listeners and these callbacks. Load-more advances the page
 * ahead of the reply, and loadGoodsOver steps it back if no items arrived.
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

public class JdTodayHotFragment extends BaseFragmentView<JdTodayHotPresenter, JdTodayHotContract.View> {
    @Override
    protected void lazyLoadData() {

    }

    RefreshLayout refreshLayout;
    @NonNull
    @Override
    public int getLayoutId() {
        return R.layout.pinduoduo_fragment_today_hot;
    }

    /**
     * Holds the last non-empty result. Load-more makes no request until a first page has arrived.
     */
    WphGoodsExRes.WphGoodsExResBean _wphGoodsExResBean;
    /**
     * 1-based page to request next; refresh resets it to 1 and load-more adds 1.
     */
    int _pageNum=1;
    /**
     * True only when setGoods accepted a non-empty page since the last load-more; loadGoodsOver
     * reads it and then clears it.
     */
    boolean _pageFilled;

    /**
     * Stores the bean under the "pTitleBean" key that initView reads back; a fragment created any
     * other way has null arguments, and initView throws there.
     */
    public static JdTodayHotFragment newInstance(PTitleBean pTitleBean) {
        Bundle args = new Bundle();
        args.putSerializable("pTitleBean",pTitleBean);
        JdTodayHotFragment fragment = new JdTodayHotFragment();
        fragment.setArguments(args);
        return fragment;
    }
    PTitleBean pTitleBean;

    WphTodaHotAdapter  wphTodaHotAdapter;
    RecyclerView recyclerView;
    @Override
    public void initView() {
        //SmartRefreshLayout
        refreshLayout=mView.findViewById(R.id.refreshLayout);
        //设置头效果颜色
        SmartRefreshLayoutUtils.loadHeadColor(R.color.transparent,R.color.color_484848,getActivity(),refreshLayout);
        // Reads back the bean stored by newInstance; its optId chooses the category for every
        // request this fragment makes.
        pTitleBean=(PTitleBean)getArguments().getSerializable("pTitleBean");
        recyclerView=mView.findViewById(R.id.recyclerView);
        VirtualLayoutManager virtualLayoutManager=new VirtualLayoutManager(getActivity());
        recyclerView.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool  recycledViewPool=new RecyclerView.RecycledViewPool();
        // Keeps up to 10 spare views of item type 0 for reuse.
        recycledViewPool.setMaxRecycledViews(0, 10);
        recyclerView.setRecycledViewPool(recycledViewPool);
        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        recyclerView.setAdapter(delegateAdapter);

        //爆款好货
        StaggeredGridLayoutHelper  gridHelper_goods_content=new StaggeredGridLayoutHelper(2);
        // dp2px converts 10 dp to pixels for the screen density, and the cast drops the fraction.
        gridHelper_goods_content.setPaddingTop((int) BannerUtils.dp2px(10));
        gridHelper_goods_content.setBgColor(getResources().getColor(R.color.color_F4F4F4));
        wphTodaHotAdapter = new WphTodaHotAdapter(getActivity(), gridHelper_goods_content);
        delegateAdapter.addAdapter(wphTodaHotAdapter);


    }


    //刷新加载
    @Override
    protected void initListener() {
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                UtilsLog.e("下拉");
                // Reset before loading so that setGoods sees page 1 and replaces the old items.
                _pageNum=1;
                try {
                    loadNetData();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        //加载数据
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Until a first non-empty page has arrived, the spinner is stopped at once and no
                // request is made.
                if (_wphGoodsExResBean!=null){
                    _pageNum=_pageNum+1;
                    // Cleared so loadGoodsOver can tell whether this page brought items. For
                    // example, if page 3 comes back empty, the flag stays false and loadGoodsOver
                    // moves _pageNum back to 2, so the next load-more asks for 3 again.
                    _pageFilled=false;
                    try {
                        loadNetData();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else {
                    refreshlayout.finishLoadMore();
                }
                UtilsLog.e("上拉");
            }
        });
    }



    void loadNetData(){
        try {
            // The first argument is the constant 1; the option comes from the bean and the page
            // from _pageNum at the moment of the call.
            p.getContract().getGoodsByOpt(1,pTitleBean.getOptId(),_pageNum);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Ends both indicators because loadGoodsOver cannot tell whether a refresh or a load-more
     * started the request.
     */
    private void completeLoadHotGoods(){
        refreshLayout.finishRefresh(true);
        refreshLayout.finishLoadMore(true);
    }


    @Override
    public void initData() {
        UtilsLog.e("加载数据");
        try {
            loadNetData();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public JdTodayHotContract.View getContract() {
        // A new anonymous View is made on each call; it holds no state of its own and works on the
        // fragment's fields.
        return new JdTodayHotContract.View() {
            @Override
            public void setGoods(WphGoodsExRes.WphGoodsExResBean wphGoodsExResBean) {
                // Empty or missing results change nothing, so a refresh that returns no items
                // leaves the old list on screen and _pageFilled unchanged.
                if (wphGoodsExResBean==null || wphGoodsExResBean.getGoodsList()==null || wphGoodsExResBean.getGoodsList().size()==0){
                    return;
                }
                // Page 1 replaces the list; later pages append to it.
                if (_pageNum==1){
                    wphTodaHotAdapter.get_list().clear();
                }
                _wphGoodsExResBean=wphGoodsExResBean;
                _pageFilled=true;
                wphTodaHotAdapter.addList(_wphGoodsExResBean.getGoodsList());
                wphTodaHotAdapter.notifyDataSetChanged();
            }


            @Override
            public void loadGoodsOver() {
                // Undoes the load-more increment when no items arrived, but never goes below page
                // 1.
                if (!_pageFilled && _pageNum>1){
                    _pageNum=_pageNum-1;
                }
                _pageFilled=false;
                try {
                    completeLoadHotGoods();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
    }


}
