package com.prisalin.biz_launcher.fragment;

import android.annotation.SuppressLint;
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.biz_res_com.WchatUtils;
import com.umeng.biz_res_com.bean.HotGoodsExRes;
import com.umeng.biz_res_com.bean.UserInfoExRes;
import com.umeng.biz_res_com.bean.commonservice.response.SellConfig;
import com.prisalin.biz_launcher.R;
import com.prisalin.biz_launcher.adapter.MineFunsAdapter;
import com.prisalin.biz_launcher.adapter.MineRecommonedGoodsAdapter;
import com.prisalin.biz_launcher.adapter.MineRecommonedPromptAdapter;
import com.prisalin.biz_launcher.adapter.MineTitleAdapter;
import com.prisalin.biz_launcher.adapter.MineTopSingleAdapter;
import com.prisalin.commonsdk.mvp.BaseFragmentView;
import com.prisalin.commonsdk.utils.SmartRefreshLayoutUtils;
import com.prisalin.commonsdk.utils.UtilsLog;
import com.prisalin.commonsdk.utils.YdUtils;

/**
 * The personal page, built as one vertical list of stacked sub-adapters. The presenter pushes
 * results back through getContract().
 */
public class MineFragment extends BaseFragmentView<MinePresenter, MineContract.View> {

    /**
     * 下拉、上拉控件
     */
    RefreshLayout refreshLayout;
    RecyclerView recyclerView;
    /**
     * Page number for recommended goods. It is reset to 1 on pull-down and on resume, and
     * incremented on load-more. setUserLike replaces the list only while it is 1.
     */
    int pageNum = 1;
    //虚拟布局管理者
    VirtualLayoutManager layoutManager;
    //嵌套V-layout的appter,后面添加item的配适器
    DelegateAdapter delegateAdapter;
    //页面
    MineTopSingleAdapter mineTopSingleAdapter;
    MineTitleAdapter mineTitleAdapter;
    MineFunsAdapter mineFunsAdapter;
    MineRecommonedPromptAdapter mineRecommonedPromptAdapter;
    MineRecommonedGoodsAdapter mineRecommonedGoodsAdapter;


    @NonNull
    @Override
    public int getLayoutId() {
        return R.layout.launcher_fragment_mine;
    }

    @Override
    public void initView() {
        System.out.println("MineFragment initView");
        refreshLayout = mView.findViewById(R.id.refreshLayout);
        SmartRefreshLayoutUtils.loadHeadColor(R.color.transparent, R.color.color_484848, getActivity(), refreshLayout);
        recyclerView = mView.findViewById(R.id.recyclerView);
        layoutManager = new VirtualLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        //设置回收复用池大小，（如果一屏内相同类型的 item 个数比较多，需要设置一个合 适的大小，防止来回滚动时重新创建 View）
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // This size applies to view type 0 only; other view types keep the pool's default limit.
        viewPool.setMaxRecycledViews(0, 10);
        recyclerView.setRecycledViewPool(viewPool);
        //设置适配器
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);

        //添加头部透明布局
        SingleLayoutHelper _helper = new SingleLayoutHelper();
        mineTopSingleAdapter = new MineTopSingleAdapter(getContext(), _helper);
        // The order of addAdapter calls is the order on screen: header, title, functions, prompt,
        // goods grid. The goods grid stays last because load-more appends to it.
        delegateAdapter.addAdapter(mineTopSingleAdapter);
        //我的标题
        mineTitleAdapter = new MineTitleAdapter(getContext(), new SingleLayoutHelper());
        delegateAdapter.addAdapter(mineTitleAdapter);
        //我的功能
        mineFunsAdapter = new MineFunsAdapter(getContext(), new SingleLayoutHelper());
        delegateAdapter.addAdapter(mineFunsAdapter);
        //为你推荐复用
        mineRecommonedPromptAdapter = new MineRecommonedPromptAdapter(getContext(), new SingleLayoutHelper());
        delegateAdapter.addAdapter(mineRecommonedPromptAdapter);
        //推荐商品
        StaggeredGridLayoutHelper gridHelper_goods_content = new StaggeredGridLayoutHelper(2);
        gridHelper_goods_content.setPaddingRight(SizeUtils.dp2px(10));
        gridHelper_goods_content.setBgColor(getActivity().getResources().getColor(R.color.color_F4F4F4));
        mineRecommonedGoodsAdapter = new MineRecommonedGoodsAdapter(getContext(), gridHelper_goods_content);
        delegateAdapter.addAdapter(mineRecommonedGoodsAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 垂直滑动距离
                int scrollY = recyclerView.computeVerticalScrollOffset();
                // The header switches to its shown state once the whole list has scrolled at least
                // 267dp, and back once it is above that.
                if (scrollY >= SizeUtils.dp2px(267)) {
                    mineTopSingleAdapter.setShow(true);
                } else {
                    mineTopSingleAdapter.setShow(false);
                }
            }
        });
    }

    /**
     * 刷新页面
     */
    public void refreshUi() {
        if (refreshLayout != null) {
            // Starts the pull-down refresh after 300 ms, which runs the refresh listener and
            // reloads everything.
            refreshLayout.autoRefresh(300);
        }
    }

    @Override
    protected void initListener() {
        // 刷新监听器
        refreshLayout.setOnRefreshListener(refreshlayout ->
        {
            UtilsLog.e("下拉");
            pageNum = 1;
            //更新个人信息
            p.getContract().getUserInfo();
            //获取是否为卖家
            p.getContract().getSellConfig();

            // Passes channel type 1, sort field "PRICE", order 1 and the page. The model sends
            // only the page in the request body.
            p.getContract().getUserLikeGoods(1, "PRICE", 1, pageNum);
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout ->
        {
            // The page is advanced before the request is sent.
            pageNum++;
            p.getContract().getUserLikeGoods(1, "PRICE", 1, pageNum);
            UtilsLog.e("上拉");
        });
    }

    /**
     * Ends both the refresh and the load-more indicators, so it can follow either kind of request.
     */
    private void completeLoadHotGoods() {
        //更新界面
        refreshLayout.finishRefresh(300);
        refreshLayout.finishLoadMore(300);

    }

    @Override
    public void initData() {
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        //获取点击事件,防止快速重复点击(防重复点击)
        if (YdUtils.isMulitClickByTag("MineFragment")) {
            return;
        }
        // Any exception from the reloads is printed and swallowed, so the resume itself continues.
        try {
            //执行获取
            pageNum = 1;
            //更新消息数目
            updateMineMsgUi();
            //更新个人信息
            p.getContract().getUserInfo();

            p.getContract().getUserLikeGoods(1, "PRICE", 1, pageNum);
            //获取是否为卖家
            p.getContract().getSellConfig();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        YdUtils.clearMulitClickTag("MineFragment");
    }

    @SuppressLint("CheckResult")
    private void updateMineMsgUi() {

        //需要增加是否登录判定
        if (!TextUtils.isEmpty(WchatUtils.getShareUserId())) {
            int unReadMessagenu = WchatUtils.getUnReadNumberMessage();
            mineTopSingleAdapter.setMessageUi(unReadMessagenu);
        } else {
            mineTopSingleAdapter.setMessageUi(0);
        }
    }

    /**
     * Returns a new stateless anonymous View on each call, so callers may fetch it repeatedly.
     */
    @Override
    public MineContract.View getContract() {
        return new MineContract.View() {
            @Override
            public void setUserInfo(UserInfoExRes.UserInfoExResBean userInfoExResBean) {
                // Receives null whenever the user request fails or returns a non-success code.
                mineTitleAdapter.setUserInfo(userInfoExResBean);
                mineTitleAdapter.notifyDataSetChanged();
                //更新用户的消息
                updateMineMsgUi();
                //更新界面
                completeLoadHotGoods();
            }

            @Override
            public void setUserLike(HotGoodsExRes.GoodsExResBean userLikesGoodsExResBean) {
                if (userLikesGoodsExResBean != null && userLikesGoodsExResBean.getList() != null) {
                    // An empty page leaves the current list and prompt as they are. The model's
                    // loadDataOver still closes the indicators.
                    if (userLikesGoodsExResBean.getList().size() == 0) {
                        return;
                    }
                    //设置为可见状态
                    mineRecommonedPromptAdapter.setViewVisible(true);
                    // Page 1 replaces the list and later pages append. This relies on pageNum
                    // still matching the page that was requested.
                    if (pageNum == 1) {
                        mineRecommonedGoodsAdapter.getList().clear();
                        mineRecommonedGoodsAdapter.getList().addAll(userLikesGoodsExResBean.getList());
                        mineRecommonedGoodsAdapter.notifyDataSetChanged();
                    } else {
                        mineRecommonedGoodsAdapter.getList().addAll(userLikesGoodsExResBean.getList());
                        mineRecommonedGoodsAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void loadDataOver() {
                completeLoadHotGoods();
            }

            @Override
            public void onGetSellConfig(SellConfig sellConfig) {
                mineTitleAdapter.handleSellConfig(sellConfig);
                mineTitleAdapter.notifyDataSetChanged();
            }

            @Override
            public void showLoading() {

            }
        };
    }
}
