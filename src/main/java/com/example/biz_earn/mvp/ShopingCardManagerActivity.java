/*
 * Lists the user's cards page by page, with pull-to-refresh and load-more on a vlayout
 * RecyclerView holding one CardAdapter. Every request goes through the presenter with orderStatus
 * fixed at 98 and the shared pageNum, and results come back through mViewContract.updateUi. A
 * refresh resets pageNum to 1, load-more raises it first, and updateUi clears the list only when
 * the answer belongs to page 1.
 */
package com.example.biz_earn.mvp;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.example.biz_earn.R;
import com.example.biz_earn.adapter.CardAdapter;
import com.example.biz_earn.bean.CardBean;
import com.example.biz_earn.mvp.presenter.CardManagerPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.prisalin.commonsdk.mvp.BaseActivityView;
import com.prisalin.commonsdk.utils.SmartRefreshLayoutUtils;

@Route(path = "/earn/shopingcardmanager_activity")
public class ShopingCardManagerActivity extends BaseActivityView<CardManagerPresenter, CardManagerContract.View> {

    RefreshLayout refreshLayout;
    DelegateAdapter delegateAdapter;
    RecyclerView recyclerView;
    private CardAdapter mCardAdapter;
    int pageNum = 1,orderStatus=98;//订单list接口 第几页 页码从1开始 卡券状态 固定98

    CardManagerContract.View mViewContract = new CardManagerContract.View() {
        @Override
        public void updateUi(CardBean.DataBean data) {
            // A null or empty page leaves the shown rows untouched and only stops the indicators;
            // e.g. a refresh whose page 1 comes back empty keeps the old cards on screen.
            if (data!=null&&data.getRecords()!=null&&data.getRecords().size()>0){
                // Page 1 replaces rows: after pages 1 and 2 are shown, a refresh sets pageNum to 1
                // and this clear drops both before the new rows are added.
                if (pageNum == 1) {
                    mCardAdapter.get_recordList().clear();
                }
                mCardAdapter.addList(data.getRecords());
                mCardAdapter.notifyDataSetChanged();
                completeLoadHotGoods();

            } else {
                completeLoadHotGoods();
            }

        }

    };

    @Override
    public CardManagerContract.View getContract() {
        return mViewContract;
    }

    @NonNull
    @Override
    public int getLayoutId() {
        setNeedSetStatusBarFlag(false, false);
        return R.layout.earn_activity;
    }

    @Override
    public void initView() {
        findViewById(R.id.img_sell_title_close).setOnClickListener(view -> finish());

        //初始化控件
        refreshLayout = findViewById(R.id.refreshLayout);
        SmartRefreshLayoutUtils.loadHeadColor(R.color.transparent, R.color.color_484848, this, refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);

        recyclerView.setLayoutManager(layoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Up to 10 scrapped views of view type 0 are kept for reuse.
        viewPool.setMaxRecycledViews(0, 10);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);

        mCardAdapter = new CardAdapter(this,new SingleLayoutHelper());
        delegateAdapter.addAdapter(mCardAdapter);


    }

    @Override
    public void initData() {
        // Starts at page 1 so the first response replaces the list instead of appending to it.
        pageNum = 1;
        getPreseter().getContract().requestCardData(orderStatus,pageNum);

    }

    /**
     * 刷新视图加载
     */
    private void completeLoadHotGoods() {
        // Both indicators are finished with a 300 ms delay, since updateUi cannot tell which
        // gesture made the request.
        refreshLayout.finishRefresh(300);
        refreshLayout.finishLoadMore(300);
    }

    @Override
    protected void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            pageNum = 1;
            getPreseter().getContract().requestCardData(orderStatus,pageNum);
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // Raised before the request, so the reply is treated as a later page and appended.
            pageNum++;
            getPreseter().getContract().requestCardData(orderStatus,pageNum);
        });
    }
}
