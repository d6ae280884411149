/*
 * Shows one option's goods in a two-column staggered grid backed by a WphGoodsExRes adapter, with
 * pull-to-refresh and load-more paging. Requests go through the presenter with the option id and
 * title. Responses come back on the View contract, where setGoods replaces or appends the list and
 * loadGoodsOver closes the indicators. mPageNum and mPageFilled are shared between the listeners
 * and those callbacks, so a page that brings no goods is rolled back. Calls that reach the network
 * or the views are wrapped, so their exceptions are printed rather than thrown.
 */
package com.prisalin.pinduoduo.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.biz_res_com.bean.home.WphGoodsExRes;
import com.youth.banner.util.BannerUtils;
import com.prisalin.commonsdk.mvp.BaseFragmentView;
import com.prisalin.commonsdk.utils.SmartRefreshLayoutUtils;
import com.prisalin.pinduoduo.R;
import com.prisalin.pinduoduo.adapter.WphTodaHotAdapter;
import com.prisalin.pinduoduo.bean.PTitleBean;

public class TaoBaoFragment extends BaseFragmentView<TaoBaoTodayHotPresenter, TaoBaoTodayHotContract.View> {

    private PTitleBean pTitleBean;
    /**
     * Page to request next; it is 1 on start and on refresh, is raised by load-more and is lowered
     * when that page comes back empty.
     */
    private int mPageNum = 1;
    /**
     * Set by setGoods when goods were added, and cleared by loadGoodsOver once it has decided
     * whether to roll back.
     */
    private boolean mPageFilled;
    /**
     * Last response that carried goods; load-more sends no request until it is set.
     */
    private WphGoodsExRes.WphGoodsExResBean mWphGoodsExResBean;
    private RefreshLayout refreshLayout;
    private WphTodaHotAdapter wphTodaHotAdapter;

    public static TaoBaoFragment newInstance(PTitleBean pTitleBean) {
        Bundle args = new Bundle();
        args.putSerializable("pTitleBean", pTitleBean);
        TaoBaoFragment fragment = new TaoBaoFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.pinduoduo_fragment_today_hot;
    }

    @Override
    public void initView() {
        refreshLayout = mView.findViewById(R.id.refreshLayout);
        SmartRefreshLayoutUtils.loadHeadColor(R.color.transparent, R.color.color_484848, getActivity(), refreshLayout);
        // The arguments must hold a PTitleBean, as stored by newInstance.
        pTitleBean = (PTitleBean) getArguments().getSerializable("pTitleBean");

        RecyclerView recyclerView = mView.findViewById(R.id.recyclerView);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // The pool keeps up to 10 recycled holders of view type 0.
        viewPool.setMaxRecycledViews(0, 10);
        recyclerView.setRecycledViewPool(viewPool);

        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);

        // Two columns, 10dp top padding and a grey background; the adapter uses this helper to
        // place its goods.
        StaggeredGridLayoutHelper gridHelperGoodsContent = new StaggeredGridLayoutHelper(2);
        gridHelperGoodsContent.setPaddingTop((int) BannerUtils.dp2px(10f));
        gridHelperGoodsContent.setBgColor(getResources().getColor(R.color.color_F4F4F4));

        wphTodaHotAdapter = new WphTodaHotAdapter(getActivity(), gridHelperGoodsContent);
        delegateAdapter.addAdapter(wphTodaHotAdapter);
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            mPageNum = 1;
            try {
                loadNetData();
            }catch (Exception e){
                e.printStackTrace();
            }
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // Without an earlier page of goods, the indicator is closed and no request is sent.
            if(mWphGoodsExResBean!=null){
                mPageNum++;
                // Cleared so that an empty reply can be detected; e.g. page 4 returns nothing and
                // loadGoodsOver steps back to 3.
                mPageFilled = false;
                try {
                    loadNetData();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else{
                refreshlayout.finishLoadMore();
            }
        });
    }

    private void loadNetData(){
        try {
            // Sends 1 as the list id, the option id both as a number and as a string category id,
            // the page, and the option title as the key.
            p.getContract().getGoodsByOpt(1,pTitleBean.getOptId(),mPageNum,"" + pTitleBean.getOptId(),pTitleBean.getTitle());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void completeLoadHotGoods() {
        refreshLayout.finishRefresh(true);
        refreshLayout.finishLoadMore(true);
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void initData() {
        try {
            loadNetData();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public TaoBaoTodayHotContract.View getContract() {
        return new TaoBaoTodayHotContract.View() {
            @Override
            public void setGoods(WphGoodsExRes.WphGoodsExResBean wphGoodsExResBean) {
                // Missing or empty goods leave the list and mPageFilled unchanged.
                if(wphGoodsExResBean==null || wphGoodsExResBean.getGoodsList()==null || wphGoodsExResBean.getGoodsList().size()==0) return;

                // Page 1 replaces the list; later pages append to it.
                if(mPageNum==1){
                    wphTodaHotAdapter.get_list().clear();
                }
                mWphGoodsExResBean = wphGoodsExResBean;
                mPageFilled = true;
                wphTodaHotAdapter.addList(mWphGoodsExResBean.getGoodsList());
                wphTodaHotAdapter.notifyDataSetChanged();
            }

            @Override
            public void loadGoodsOver() {
                // Steps back only when a later page added nothing, so the same page is asked for
                // next time; page 1 is never lowered.
                if(!mPageFilled && mPageNum>1){
                    mPageNum--;
                }
                mPageFilled = false;
                try {
                    completeLoadHotGoods();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
    }
}
