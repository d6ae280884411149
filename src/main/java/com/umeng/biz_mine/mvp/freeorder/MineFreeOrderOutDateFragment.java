/*
 * Shows a paged, pull-to-refresh list of free-order records requested with activityStatus 1 for
 * the current user. Refresh resets pageNum to 1 and load-more increments it, and then
 * requestFreeChargeList runs. The response either replaces the list (page 1), appends to it (later
 * pages), or shows the empty adapter. For later pages, empty or failed responses undo the
 * increment. Both refresh indicators finish after every outcome, and onDestroyView clears
 * outstanding subscriptions.
 */
package com.umeng.biz_mine.mvp.freeorder;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.biz_mine.R;
import com.umeng.biz_mine.adapter.FreeOrderEmptyAdapter;
import com.umeng.biz_mine.adapter.MineFreeOrderAdapter;
import com.umeng.biz_res_com.WchatUtils;
import com.umeng.biz_res_com.bean.MineFreeOrderList;
import com.prisalin.commonsdk.base.BaseFragment;
import com.prisalin.commonsdk.utils.SmartRefreshLayoutUtils;
import com.prisalin.commonsdk.utils.ToastUtils;
import com.prisalin.network.LaShouGouApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import me.goldze.mvvmhabit.http.ErrorParser;

/**
 * @description 我的免单已结束
 */
public class MineFreeOrderOutDateFragment extends BaseFragment {
    /**
     * Root adapter. It holds the record adapter or the empty adapter, depending on the last
     * response.
     */
    private DelegateAdapter delegateAdapter;
    private MineFreeOrderAdapter mFreeOrderAdapter;
    private RefreshLayout refreshLayout;
    /**
     * Created up front but attached only when page 1 yields no records or a non-success code.
     */
    FreeOrderEmptyAdapter mDataEmptyAdapter;
    /**
     * 1-based page index. Load-more increments it first, and the handler decrements it when that
     * page brings nothing, so the next load-more retries the same page.
     */
    int pageNum = 1;
    /**
     * The only code that the handler treats as a successful response.
     */
    private String successCode = "2000";
    /**
     * Collects each request subscription for cancellation in onDestroyView.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public int getLayoutId() {
        return R.layout.mine_free_order_fragment;
    }

    @Override
    public void initView() {
        refreshLayout = mView.findViewById(R.id.refreshLayout);
        SmartRefreshLayoutUtils.loadHeadColor(R.color.transparent, R.color.color_484848, getActivity(), refreshLayout);
        RecyclerView recyclerView = mView.findViewById(R.id.recyclerView);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Caps the recycled views of view type 0 at 10.
        viewPool.setMaxRecycledViews(0, 10);
        recyclerView.setRecycledViewPool(viewPool);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
        mFreeOrderAdapter = new MineFreeOrderAdapter(getActivity(), new SingleLayoutHelper());
        // Only the record adapter is attached initially.
        delegateAdapter.addAdapter(mFreeOrderAdapter);
        mDataEmptyAdapter = new FreeOrderEmptyAdapter(getActivity(), new SingleLayoutHelper(), 0);

    }

    @Override
    public void initData() {
        requestFreeChargeList();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Resetting to page 1 makes the handler discard the current records.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            pageNum = 1;
            requestFreeChargeList();
        });
        // Example: from page 4, load-more asks for page 5, and a failure brings pageNum back to 4.
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            pageNum++;
            requestFreeChargeList();
        });
    }

    /**
     * Called on every path of the request, ending both the refresh and the load-more animations
     * after 300 ms.
     */
    private void completeLoadHotGoods() {
        refreshLayout.finishRefresh(300);
        refreshLayout.finishLoadMore(300);
    }


    /**
     * 已结束免单列表
     */
    @SuppressLint("CheckResult")
    public void requestFreeChargeList() {
        // Same request as the other list except for activityStatus, which is 1 here. 20 records
        // are asked for per page.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("activityId", "pull_user_activity");
        hashMap.put("activityStatus", 1);
        hashMap.put("pageNum", pageNum);
        hashMap.put("pageSize", 20);
        hashMap.put("userId", WchatUtils.getUserId());

        // The network call runs on IO and the result is observed on the main thread, where adapter
        // changes are allowed.
        Observable<MineFreeOrderList> baseStringResponseObservable = LaShouGouApi.getFreeOrderActivityService().queryFreeChargeList(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        compositeDisposable.add(baseStringResponseObservable.subscribe(bean -> {
            // Null, empty or non-matching codes fall through to the final else.
            if (bean != null && !TextUtils.isEmpty(bean.getCode()) && successCode.equals(bean.getCode())) {
                if (bean.getData() != null && bean.getData().getRecords() != null && bean.getData().getRecords().size() > 0) {
                    // Page 1 clears the records and re-adds only the record adapter, after
                    // removing both, so no stale empty view or duplicate adapter remains.
                    if (pageNum == 1) {
                        mFreeOrderAdapter.getRecordList().clear();
                        delegateAdapter.removeAdapter(mFreeOrderAdapter);
                        delegateAdapter.removeAdapter(mDataEmptyAdapter);
                        delegateAdapter.addAdapter(mFreeOrderAdapter);
                    }
                    // Appends the new records and redraws the whole list.
                    mFreeOrderAdapter.addList(bean.getData().getRecords());
                    mFreeOrderAdapter.notifyDataSetChanged();
                } else {
                    // No records: page 1 shows the empty view, and later pages keep the list and
                    // roll back pageNum.
                    if (pageNum <= 1) {
                        delegateAdapter.removeAdapter(mFreeOrderAdapter);
                        delegateAdapter.removeAdapter(mDataEmptyAdapter);
                        delegateAdapter.addAdapter(mDataEmptyAdapter);
                    } else {
                        pageNum--;
                    }
                }
            } else {
                // A non-success code gets the same treatment as an empty page.
                if (pageNum <= 1) {
                    delegateAdapter.removeAdapter(mFreeOrderAdapter);
                    delegateAdapter.removeAdapter(mDataEmptyAdapter);
                    delegateAdapter.addAdapter(mDataEmptyAdapter);
                } else {
                    pageNum--;
                }
            }
            completeLoadHotGoods();

        }, throwable -> {
            String errormsg = ErrorParser.parse(throwable);
            ToastUtils.showToastSafe(errormsg);
            // Rolls back only above page 1, so pageNum stays at least 1.
            if (pageNum > 1) {
                pageNum--;
            }
            completeLoadHotGoods();
        }));
    }

    @Override
    public void onDestroyView() {
        // Cancels pending requests before the view is torn down, so callbacks never reach a
        // destroyed view.
        compositeDisposable.clear();
        super.onDestroyView();
    }
}
