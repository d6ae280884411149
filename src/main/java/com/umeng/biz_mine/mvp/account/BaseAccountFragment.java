/*
 * Shows a paged list of settled income records that is reloaded from page 1 on first display, on
 * pull-down and on a withdraw-all message, and extended on load-more. Each request posts pageNum
 * with a page size of 20. onSuccess either appends records to mAccountAdapter or, on an empty
 * first page, swaps in the empty-state adapter, and then passes the response data to the host
 * activity's header. pageNum is shared by the listeners and both callbacks. It is raised before a
 * load-more request and lowered again when that page fails or is empty.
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
import com.umeng.biz_mine.adapter.AccountAdapter;
import com.umeng.biz_mine.adapter.WithDrawDataEmptyAdapter;
import com.umeng.biz_mine.bean.IncomeListBean;
import com.umeng.biz_res_com.params.BaseParams;
import com.prisalin.commonsdk.base.BaseFragment;
import com.prisalin.commonsdk.entitiy.MessageModel;
import com.prisalin.commonsdk.net.RuYiBaseResponseHandle;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.commonsdk.utils.SmartRefreshLayoutUtils;

public class BaseAccountFragment extends BaseFragment {
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private DelegateAdapter delegateAdapter;
    private AccountAdapter mAccountAdapter;
    WithDrawDataEmptyAdapter mDataEmptyAdapter;
    /**
     * One-based page number of the next request. After a failed or empty later page it falls back
     * to the last page that had records.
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
        // Holds up to 10 recycled views of view type 0 in a pool used only by this list.
        viewPool.setMaxRecycledViews(0, 10);
        recyclerView.setRecycledViewPool(viewPool);

        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);

        mAccountAdapter = new AccountAdapter(getActivity(), new SingleLayoutHelper());
        delegateAdapter.addAdapter(mAccountAdapter);

        // Created once here but attached to delegateAdapter only when page 1 returns no records.
        mDataEmptyAdapter = new WithDrawDataEmptyAdapter(getActivity(), new SingleLayoutHelper(), 0);
    }

    @Override
    public void initData() {
        requestPromotCardData();

    }

    @Override
    protected void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // Going back to page 1 makes onSuccess clear the old records instead of appending to
            // them.
            pageNum = 1;
            requestPromotCardData();

        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // Raised before the request. For example, if page 3 returns nothing, pageNum drops
            // back to 2, so the next load-more asks for page 3 again.
            pageNum++;
            requestPromotCardData();

        });

    }

    private void completeLoadHotGoods() {
        // Both indicators are closed whichever gesture started the request, each after a 300 ms
        // delay.
        refreshLayout.finishRefresh(300);
        refreshLayout.finishLoadMore(300);
    }

    // Loads one page of settled income records
    private void requestPromotCardData() {
        BaseParams params = new BaseParams(0);
        params.put("pageNum", pageNum);
        params.put("pageSize", 20);
        YDRestClient.post(params, UrlConstant.MINE_ACCOUNT_INCOME_LISTNEW, new RuYiBaseResponseHandle<IncomeListBean>(IncomeListBean.class) {
            @Override
            public void onSuccess(IncomeListBean result) {
                System.out.println("result");
                if (result != null && result.getCode().equals("2000") && result.getData() != null && result.getData().getUserSettledRes() != null && result.getData().getUserSettledRes().getRecords() != null && result.getData().getUserSettledRes().getRecords().size() > 0) {
                    // Both adapters are removed before the list adapter is re-added, so neither is
                    // added twice and the empty view goes away.
                    if (pageNum == 1) {
                        mAccountAdapter.get_recordList().clear();
                        delegateAdapter.removeAdapter(mAccountAdapter);
                        delegateAdapter.removeAdapter(mDataEmptyAdapter);
                        delegateAdapter.addAdapter(mAccountAdapter);
                    }

                    mAccountAdapter.addList(result.getData().getUserSettledRes().getRecords());
                    mAccountAdapter.notifyDataSetChanged();


                } else {
                    // With nothing usable, page 1 shows only the empty view, while a later page
                    // undoes the load-more increment and keeps the rows already shown.
                    if(pageNum <=1) {
                        delegateAdapter.removeAdapter(mAccountAdapter);
                        delegateAdapter.removeAdapter(mDataEmptyAdapter);
                        delegateAdapter.addAdapter(mDataEmptyAdapter);
                    } else{
                        pageNum--;
                    }
                }
                // The host must be AccountBalanceActivity; while attached, its header is updated on
                // every non-null result, even when no records came back.
                AccountBalanceActivity activity = (AccountBalanceActivity) getActivity();
                if (activity != null && result != null) {
                    activity.updateCardUi(result.getData());
                }
                completeLoadHotGoods();

            }

            @Override
            public void onFailure(String errorCode, String errorInfo) {
                // Only a later page is rolled back. A failed page 1 leaves the current rows and
                // pageNum unchanged.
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

        // A withdraw-all message reloads page 1, which rebuilds the list and refreshes the
        // activity header through onSuccess.
        if (MessageModel.MINE_ACCOUNT_WITHDRAW_ALL == messageModel.getType()) {
            pageNum = 1;
            requestPromotCardData();
        }
    }
}
