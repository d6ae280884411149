/*
 * Lists the user's withdrawal records page by page, using the same refresh, load-more and
 * empty-view flow as the income list but reading getUserWithdrawLogRes from
 * MINE_ACCOUNT_WITHDRAW_LIST. The pull-down and load-more listeners and the withdraw-all message
 * all set pageNum and then call requestPromotCardData. Its callbacks append rows or show
 * mDataEmptyAdapter, roll pageNum back when a later page fails or is empty, and close both refresh
 * indicators. Every non-null result is also passed to the host, which is cast to
 * AccountBalanceActivity, to update its header.
 */
package com.umeng.biz_mine.mvp.account;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.example.func_http.user.YDRestClient;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.biz_mine.R;
import com.umeng.biz_mine.activity.AccountBalanceActivity;
import com.umeng.biz_mine.adapter.AccountWidthdrawAdapter;
import com.umeng.biz_mine.adapter.WithDrawDataEmptyAdapter;
import com.umeng.biz_mine.bean.IncomeListBean;
import com.umeng.biz_res_com.params.BaseParams;
import com.prisalin.commonsdk.base.BaseFragment;
import com.prisalin.commonsdk.entitiy.MessageModel;
import com.prisalin.commonsdk.net.RuYiBaseResponseHandle;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.commonsdk.utils.SmartRefreshLayoutUtils;

public class WidthDrawAccountFragment extends BaseFragment {


    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private DelegateAdapter delegateAdapter;
    private AccountWidthdrawAdapter mWidthdrawAdapter;
    WithDrawDataEmptyAdapter mDataEmptyAdapter;
    /**
     * One-based page sent with each request. Load-more raises it first, and the callbacks lower it
     * again when that page brings nothing.
     */
    int pageNum = 1;

    @Override
    public int getLayoutId() {
        return R.layout.mine_account_fragment;
    }

    @Override
    public void initView() {
        refreshLayout = mView.findViewById(R.id.refreshLayout);
        SmartRefreshLayoutUtils.loadHeadColor(R.color.transparent, R.color.color_484848, getActivity(), refreshLayout);
        recyclerView = mView.findViewById(R.id.recyclerView);

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // This list has its own view pool, keeping at most 10 views of type 0.
        viewPool.setMaxRecycledViews(0, 10);
        recyclerView.setRecycledViewPool(viewPool);

        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
        mWidthdrawAdapter = new AccountWidthdrawAdapter(getActivity(), new SingleLayoutHelper());
        delegateAdapter.addAdapter(mWidthdrawAdapter);
        // Built here with 1 as its last argument, but attached only when the first page is empty.
        mDataEmptyAdapter = new WithDrawDataEmptyAdapter(getActivity(), new SingleLayoutHelper(), 1);
    }

    @Override
    public void initData() {
        requestPromotCardData();

    }

    @Override
    protected void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // Resetting to 1 makes onSuccess clear the existing withdrawal rows before adding the
            // new page.
            pageNum = 1;
            requestPromotCardData();

        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // For example, if page 2 comes back empty, pageNum returns to 1, so a later load-more
            // requests page 2 again.
            pageNum++;
            requestPromotCardData();

        });

    }

    private void completeLoadHotGoods() {
        refreshLayout.finishRefresh(300);
        refreshLayout.finishLoadMore(300);
    }

    // Loads one page of withdrawal records
    private void requestPromotCardData() {
        BaseParams params = new BaseParams(0);
        params.put("pageNum", pageNum);
        params.put("pageSize", 20);
        YDRestClient.post(params, UrlConstant.MINE_ACCOUNT_WITHDRAW_LIST, new RuYiBaseResponseHandle<IncomeListBean>(IncomeListBean.class) {
            @Override
            public void onSuccess(IncomeListBean result) {
                System.out.println("result");
                if (result != null && result.getCode().equals("2000") && result.getData() != null && result.getData().getUserWithdrawLogRes() != null && result.getData().getUserWithdrawLogRes().getRecords() != null && result.getData().getUserWithdrawLogRes().getRecords().size() > 0) {
                    // On page 1 both adapters are removed and the list adapter alone is re-added,
                    // which hides any empty view and avoids adding an adapter twice.
                    if (pageNum == 1) {
                        mWidthdrawAdapter.get_recordList().clear();
                        delegateAdapter.removeAdapter(mWidthdrawAdapter);
                        delegateAdapter.removeAdapter(mDataEmptyAdapter);
                        delegateAdapter.addAdapter(mWidthdrawAdapter);
                    }

                    mWidthdrawAdapter.addList(result.getData().getUserWithdrawLogRes().getRecords());
                    mWidthdrawAdapter.notifyDataSetChanged();


                } else {
                    // An empty page 1 shows only the empty view. An empty later page keeps the
                    // shown rows and undoes the increment.
                    if(pageNum <=1) {
                        delegateAdapter.removeAdapter(mWidthdrawAdapter);
                        delegateAdapter.removeAdapter(mDataEmptyAdapter);
                        delegateAdapter.addAdapter(mDataEmptyAdapter);
                    } else{
                        pageNum--;
                    }
                }
                // The cast requires AccountBalanceActivity as the host. The header gets
                // result.getData() even when the records check above failed.
                AccountBalanceActivity activity = (AccountBalanceActivity) getActivity();
                if (activity != null && result != null) {
                    activity.updateCardUi(result.getData());
                }
                completeLoadHotGoods();

            }

            @Override
            public void onFailure(String errorCode, String errorInfo) {
                // A failed page 1 is not rolled back, so pageNum stays at 1.
                if (pageNum > 1) {
                    pageNum--;
                }

                completeLoadHotGoods();
            }
        });
    }

    @Override
    public void onReceverMessage(MessageModel messageModel) {
        super.onReceverMessage(messageModel);
        if (MessageModel.MINE_ACCOUNT_WITHDRAW_ALL == messageModel.getType()) {
            // A withdraw-all event restarts from page 1 so the new withdrawal appears at the top
            // of a rebuilt list.
            pageNum = 1;
            requestPromotCardData();
        }
    }
}
