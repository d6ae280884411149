/*
 * A single screen serves three goods lists, picked by the TODAOFADDISH_ACTIVITY_CATEGORY extra:
 * "TODAOFADDISH", "goods_clearn", or anything else. The page is a vlayout list: a header image
 * adapter sits above a two-column goods grid, and both are fed through one DelegateAdapter. Pages
 * are requested through the presenter's contract. The presenter calls goodsBean with each page,
 * then loadGoodsOver when the request ends. pageNum and pageFilled work together so that an empty
 * page rolls the page counter back.
 */
package com.prisalin.pinduoduo.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.biz_res_com.WchatUtils;
import com.umeng.biz_res_com.bean.home.TodayFaddishGoodsExRes;
import com.youth.banner.util.BannerUtils;
import com.prisalin.commonsdk.entitiy.MessageModel;
import com.prisalin.commonsdk.mvp.BaseActivityView;
import com.prisalin.commonsdk.utils.SmartRefreshLayoutUtils;
import com.prisalin.commonsdk.utils.UtilsLog;
import com.prisalin.pinduoduo.R;
import com.prisalin.pinduoduo.adapter.TodayFaddishGoodsAdapter;
import com.prisalin.pinduoduo.adapter.TodayFaddishImageAdapter;

/**
 * 今日爆款、品牌清仓、1.9包邮商品列表
 */
@Route(path = "/pin/launcher_today_faddish_activity")
public class TodayFaddishActivity extends BaseActivityView<TodayFaddishPresenter, TodayFaddishContract.View> {

    ImageView img_sell_title_close;
    RefreshLayout refreshLayout;
    RecyclerView recyclerView;
    TextView tv_bar_title;
    /**
     * The page number starts at 1. It is reset on refresh and raised before each load-more
     * request.
     */
    int pageNum = 1;
    /**
     * True only if a non-empty page arrived since load-more started or the last loadGoodsOver.
     */
    boolean pageFilled;
    TodayFaddishImageAdapter todayFaddishImageAdapter;
    TodayFaddishGoodsAdapter todayFaddishGoodsAdapter;
    /**
     * The last non-empty response. Its listId is sent with the next page request, and while it is
     * null load-more does nothing.
     */
    TodayFaddishGoodsExRes.TodayFaddishGoodsExResBean _todayFaddishGoodsExResBean;
    String type_activity;

    @Override
    @NonNull
    public int getLayoutId() {
        // Read here since initView and initData both branch on this value.
        type_activity = getIntent().getStringExtra("TODAOFADDISH_ACTIVITY_CATEGORY");
        setNeedSetStatusBarFlag(false, true);
        return R.layout.pinduoduo_activity_today_faddish;
    }


    @Override
    public void initView() {
        img_sell_title_close = findViewById(R.id.img_sell_title_close);
        refreshLayout = findViewById(R.id.refreshLayout);
        tv_bar_title = findViewById(R.id.tv_bar_title);
        SmartRefreshLayoutUtils.loadHeadColor(R.color.transparent, R.color.color_484848, activity, refreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        // setup the RecyclerView with multiple ViewHolders
        //setRecycledViewPool
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Holds up to 10 recycled views of view type 0 in the shared pool.
        viewPool.setMaxRecycledViews(0, 10);
        //setAdapter
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);


        // The order of addAdapter calls sets the on-screen order, so the header image comes before
        // the goods grid.
        todayFaddishImageAdapter = new TodayFaddishImageAdapter(this, new SingleLayoutHelper());
        delegateAdapter.addAdapter(todayFaddishImageAdapter);


        GridLayoutHelper gridHelper_goods_content = new GridLayoutHelper(2);
        gridHelper_goods_content.setPaddingTop((int) BannerUtils.dp2px(23));
        gridHelper_goods_content.setAutoExpand(false);
        // Compared with the literal on the left, so a null type falls safely into the last branch.
        if ("TODAOFADDISH".equals(type_activity)) {
            gridHelper_goods_content.setBgColor(getResources().getColor(R.color.color_6D6DFF));
        } else if ("goods_clearn".equals(type_activity)) {
            gridHelper_goods_content.setBgColor(getResources().getColor(R.color.color_8A32F0));
        } else {
            gridHelper_goods_content.setBgColor(getResources().getColor(R.color.color_0B2BB3));
        }

        todayFaddishGoodsAdapter = new TodayFaddishGoodsAdapter(this, gridHelper_goods_content);
        delegateAdapter.addAdapter(todayFaddishGoodsAdapter);
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        // Uses the same three-way test as the grid color, so the header, title and background
        // always match one list type.
        if ("TODAOFADDISH".equals(type_activity)) {
            todayFaddishImageAdapter.setRes_img(R.drawable.pinduoduo_toda_hot_tile);
            tv_bar_title.setText("今日爆款");
        } else if ("goods_clearn".equals(type_activity)) {
            tv_bar_title.setText("品牌清仓");
            todayFaddishImageAdapter.setRes_img(R.drawable.pinduoduo_goods_clearn);

        } else {
            todayFaddishImageAdapter.setRes_img(R.drawable.pinduoduo_categary_free_poater_);
            tv_bar_title.setText("1.9包邮");
        }

        // The first load sends no listId and uses pageNum 1.
        loadNetData(null);

    }


    /**
     * Only "TODAOFADDISH" uses getGoodsBean. Brand clearance and 1.9 free shipping share
     * getfreePoastager. Both receive the listId and the current pageNum.
     */
    void loadNetData(String listId) {
        //俩个接口
        if ("TODAOFADDISH".equals(type_activity)) {
            p.getContract().getGoodsBean(listId, pageNum);
        } else {
            p.getContract().getfreePoastager(listId, pageNum);

        }

    }

    @Override
    protected void initListener() {
        img_sell_title_close.setOnClickListener(v -> finish());
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                UtilsLog.e("下拉");
                // The old items are not cleared here. They are replaced only when page 1 actually
                // arrives in goodsBean.
                pageNum = 1;
                loadNetData(null);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more only runs after some page has arrived. Otherwise the spinner is ended
                // at once. pageFilled is reset so loadGoodsOver can tell whether this page came
                // back empty.
                if (_todayFaddishGoodsExResBean != null) {
                    pageNum++;
                    pageFilled = false;
                    loadNetData(_todayFaddishGoodsExResBean.getListId());
                } else {
                    refreshlayout.finishLoadMore(true);
                }
                UtilsLog.e("上拉");
            }
        });
    }

    private void completeLoadHotGoods() {
        // Ends both the refresh and load-more indicators, whichever one started the request.
        refreshLayout.finishRefresh(true);
        refreshLayout.finishLoadMore(true);

    }

    TodayFaddishContract.View todayFaddishContract_view = new TodayFaddishContract.View() {

        @Override
        public void goodsBean(TodayFaddishGoodsExRes.TodayFaddishGoodsExResBean bean) {
            // A null or empty page changes nothing, so pageFilled stays false and loadGoodsOver
            // can undo the page increment.
            if (bean == null || bean.getList() == null || bean.getList().size() == 0) {
                return;
            }
            // Page 1 replaces the list. Later pages append to it.
            if (pageNum == 1) {
                todayFaddishGoodsAdapter.get_list().clear();
            }
            _todayFaddishGoodsExResBean = bean;
            pageFilled = true;
            todayFaddishGoodsAdapter.addList(bean.getList());
            todayFaddishGoodsAdapter.notifyDataSetChanged();


        }

        @Override
        public void loadGoodsOver() {
            // Example: load-more moves from page 3 to 4. If page 4 comes back empty, pageNum
            // returns to 3, so the next pull requests 4 again. Page 1 is never decremented.
            if (!pageFilled && pageNum > 1) {
                pageNum--;
            }
            pageFilled = false;
            completeLoadHotGoods();
        }

        @Override
        public void showLoading() {

        }

        @Override
        public void hideLoading() {

        }

        @Override
        public void showMessage(@NonNull String message) {


        }
    };


    @Override
    public TodayFaddishContract.View getContract() {
        // Always returns the same field instance, unlike a newly built view.
        return todayFaddishContract_view;
    }

    @Override
    public void onReceverMessage(MessageModel messageModel) {
        // Only SHOW_WEIXIN_INCLUDE messages show their object as an image.
        if (MessageModel.SHOW_WEIXIN_INCLUDE == messageModel.getType()) {
            WchatUtils.showImage(this, messageModel.getObject());
        }
    }

}
