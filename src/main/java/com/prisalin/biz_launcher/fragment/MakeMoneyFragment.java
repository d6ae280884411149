package com.prisalin.biz_launcher.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.biz_res_com.bean.HotGoodsExRes;
import com.umeng.biz_res_com.bean.makemoney.response.UserTotalIncomeInfo;
import com.prisalin.biz_launcher.R;
import com.prisalin.biz_launcher.adapter.HomeHotRecommondGoodsAdapter;
import com.prisalin.biz_launcher.adapter.HomeHotRecommondLayoutAdapter;
import com.prisalin.biz_launcher.adapter.MakeMoneyAdapter;
import com.prisalin.biz_launcher.adapter.MakeMoneyNewAdapter;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.entitiy.MessageModel;
import com.prisalin.commonsdk.mvp.BaseFragmentView;
import com.prisalin.commonsdk.utils.SPController;
import com.prisalin.commonsdk.utils.SmartRefreshLayoutUtils;

/**
 * Shows the user's income block and a two-column, paged list of hot goods in one RecyclerView
 * driven by a vlayout DelegateAdapter. A pull-to-refresh asks the presenter for income and page 1
 * of goods, and load more asks for the page after the last one that arrived. The model reports
 * back through the anonymous View contract, which fills the adapters and finishes the refresh
 * indicators. isNeedRefresh, pageNum and loadedPage are shared between the listeners and these
 * callbacks, and refreshUi only starts a refresh while isNeedRefresh is set and a user is stored.
 */
public class MakeMoneyFragment extends BaseFragmentView<MakeMoneyFraPresenter, MakeMoneyFraContract.View> implements MakeMoneyAdapter.ItemClick {

    RefreshLayout refreshLayout;


    RecyclerView recyclerView;
    VirtualLayoutManager layoutManager;
    DelegateAdapter delegateAdapter;
    private HomeHotRecommondLayoutAdapter homeHotRecommondTitlesAdapter;
    private MakeMoneyNewAdapter makeMoneyNewAdapter;
    HomeHotRecommondGoodsAdapter homeHotRecommondGoodsAdapter;
    /**
     * Page asked for by the latest goods request; hotGoodsInfos reads it to decide between
     * replacing and appending.
     */
    private int pageNum = 1;

    /**
     * Last goods page whose data arrived. Load more asks for the page after it.
     */
    private int loadedPage = 0;

    /**
     * Cleared once income data is shown, so later lazy or repeated refreshUi calls skip the
     * automatic refresh until a message sets it again.
     */
    private boolean isNeedRefresh = true;

    @NonNull
    @Override
    public int getLayoutId() {
        return R.layout.launcher_fragment_make_money;
    }

    @Override
    public void initView() {
        refreshLayout = (RefreshLayout) mView.findViewById(R.id.refreshLayout);

        SmartRefreshLayoutUtils.loadHeadColor(R.color.white, R.color.color_484848, getActivity(), refreshLayout);

        recyclerView = mView.findViewById(R.id.recyclerView);
        layoutManager = new VirtualLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to 10 recycled views of view type 0 in a pool owned by this RecyclerView.
        viewPool.setMaxRecycledViews(0, 10);
        recyclerView.setRecycledViewPool(viewPool);

        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);

        // Adapters are added in display order: income block, then the title row, then the goods
        // grid.
        makeMoneyNewAdapter = new MakeMoneyNewAdapter(getContext(), new SingleLayoutHelper());
        delegateAdapter.addAdapter(makeMoneyNewAdapter);


        homeHotRecommondTitlesAdapter = new HomeHotRecommondLayoutAdapter(getContext(), new SingleLayoutHelper(), "今日精选");
        delegateAdapter.addAdapter(homeHotRecommondTitlesAdapter);

        // grid layout
        //双排商品列表
        StaggeredGridLayoutHelper gridHelper_goods_content = new StaggeredGridLayoutHelper(2);
        //item右侧间距
        gridHelper_goods_content.setPaddingRight(SizeUtils.dp2px(10));
        gridHelper_goods_content.setBgColor(getActivity().getResources().getColor(R.color.color_F4F4F4));

        homeHotRecommondGoodsAdapter = new HomeHotRecommondGoodsAdapter(getContext(), gridHelper_goods_content);
        delegateAdapter.addAdapter(homeHotRecommondGoodsAdapter);


        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first automatic load happens when the fragment is lazily shown, and only if
        // refreshUi allows it.
        refreshUi();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void initData() {

    }


    @Override
    protected void initListener() {

        super.initListener();

        refreshLayout.setOnRefreshListener(refreshlayout -> {
            String timeFlag = "0";
            getPreseter().getContract().requestMakeMoneyData(timeFlag);
            // Resetting to 1 makes hotGoodsInfos clear the grid before adding the new page.
            pageNum = 1;
            getPreseter().getContract().getHotGods(pageNum);
        });

        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // pageNum is set before the request to the page after the last one that arrived, so a
            // failed page is asked for again on the next load more.
            pageNum = loadedPage + 1;
            // For example, with loadedPage 2 this asks for page 3; if page 3 fails or comes back
            // empty, loadedPage stays 2 and the next pull asks for 3 again.
            getPreseter().getContract().getHotGods(pageNum);

        });
    }

    private void completeLoadHotGoods() {
        // Ends both indicators after 300 ms, as the same callback finishes either a refresh or a
        // load more.
        refreshLayout.finishRefresh(300);
        refreshLayout.finishLoadMore(300);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
    }

    private void refreshUi() {

        if (isNeedRefresh) {
            if (login()) {
                // autoRefresh fires the refresh listener, which requests income and page 1 of
                // goods.
                refreshLayout.autoRefresh();
            }
        }
    }

    private boolean login() {
        // A user counts as signed in when the stored user-info JSON is non-empty; its contents are
        // not read.
        String jsonUserInfo = SPController.getInstance().getValue(SpContants.id.APP_USER_INFO, "");
        boolean login;
        if (TextUtils.isEmpty(jsonUserInfo)) {
            login = false;
        } else {
            login = true;
        }
        return login;
    }

    @Override
    public MakeMoneyFraContract.View getContract() {
        return view;
    }


    MakeMoneyFraContract.View view = new MakeMoneyFraContract.View() {
        @Override
        public void showMakeMoneyUi(UserTotalIncomeInfo incomeInfo) {
            // Income arrived, so further refreshUi calls skip until a login, profile or token
            // message sets the flag again.
            isNeedRefresh = false;
            makeMoneyNewAdapter.setData(incomeInfo);
            makeMoneyNewAdapter.notifyDataSetChanged();
        }

        @Override
        public void hotGoodsInfos(HotGoodsExRes.GoodsExResBean goodsExResBean) {
            if (homeHotRecommondGoodsAdapter == null) return;

            // Empty or missing pages return early without updating loadedPage, so the list is left
            // as it was and load more retries the same page.
            if (goodsExResBean == null || goodsExResBean.getList() == null ||
                    goodsExResBean.getList().size() == 0) {
                return;
            }
            // Record the page that arrived, which load more builds its next request on.
            loadedPage = pageNum;
            homeHotRecommondTitlesAdapter.setViewVisible(true);
            // Page 1 replaces the grid's list; any later page is appended to it.
            if (pageNum == 1) {
                homeHotRecommondGoodsAdapter.get_recordList().clear();
                homeHotRecommondGoodsAdapter.addList(goodsExResBean.getList());
                homeHotRecommondGoodsAdapter.notifyDataSetChanged();
            } else {
                homeHotRecommondGoodsAdapter.addList(goodsExResBean.getList());
                homeHotRecommondGoodsAdapter.notifyDataSetChanged();
            }

        }

        @Override
        public void showMessage(String message) {
            ToastUtils.showShort(message);
        }

        @Override
        public void loadHotGoodsOver() {
            completeLoadHotGoods();
        }
    };

    @Override
    public void onItemClick(String timeFlag) {
        getPreseter().getContract().requestMakeMoneyData(timeFlag);
    }

    @Override
    public void onReceverMessage(MessageModel messageModel) {

        // Login, profile and token messages set isNeedRefresh first, so refreshUi reloads even
        // after income was shown.
        if (MessageModel.MINE_INFO == messageModel.getType() || MessageModel.TOKEN_INVALID == messageModel.getType()) {
            isNeedRefresh = true;
            refreshUi();
        } else if (MessageModel.USER_LOGIN_SUCCESS == messageModel.getType()) {
            isNeedRefresh = true;
            refreshUi();
        } else if (MessageModel.SHOW_BE_POPULARIZE_DIALOG_ == messageModel.getType()) {
            // nothing to refresh for this message
        } else if (MessageModel.USER_INFO_CHANGED == messageModel.getType()) {
            // Does not set isNeedRefresh, so this reloads only if income has not been shown since
            // the last reset.
            refreshUi();
        }
    }
}
