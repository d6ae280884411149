/*
 * Shows a paged, pull-to-refresh list of free-order records requested with activityStatus 0 for
 * the current user. A pull-to-refresh sets pageNum to 1 and a load-more raises it, and each then
 * calls requestFreeChargeList. The response handler replaces the list on page 1, appends to it on
 * later pages, or swaps in the empty view. When a later page returns nothing or fails, it steps
 * pageNum back. Every outcome ends both refresh indicators, and onDestroyView drops any pending
 * request.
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
 * @description 我的免单进行中
 */
public class MineFreeOrderFragment extends BaseFragment {
    /**
     * Root adapter of the RecyclerView. The response handler adds either the record adapter or the
     * empty adapter to it, but not both.
     */
    private DelegateAdapter delegateAdapter;
    private MineFreeOrderAdapter mFreeOrderAdapter;
    private RefreshLayout refreshLayout;
    /**
     * Built in initView but only attached when the first page comes back empty or unsuccessful.
     */
    FreeOrderEmptyAdapter mDataEmptyAdapter;
    /**
     * 1-based page sent with the request. Load-more raises it before the call, and an empty or
     * failed later page lowers it again, so the same page is asked for next time.
     */
    int pageNum = 1;
    /**
     * The response counts as a success only when its code equals this string.
     */
    private String successCode = "2000";
    /**
     * Holds every list subscription so that onDestroyView can cancel them all at once.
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
        // Lets the pool keep up to 10 recycled views of view type 0.
        viewPool.setMaxRecycledViews(0, 10);
        recyclerView.setRecycledViewPool(viewPool);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
        mFreeOrderAdapter = new MineFreeOrderAdapter(getActivity(), new SingleLayoutHelper());
        // The record adapter is attached from the start, so the list shows before the first
        // response arrives.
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
        // Going back to page 1 makes the handler clear the old records and not append to them.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            pageNum = 1;
            requestFreeChargeList();
        });
        // Example: a load-more from page 2 requests page 3, and if page 3 is empty pageNum returns
        // to 2.
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            pageNum++;
            requestFreeChargeList();
        });
    }

    /**
     * Runs after every response and every error, so whichever indicator the user started stops
     * after 300 ms.
     */
    private void completeLoadHotGoods() {
        refreshLayout.finishRefresh(300);
        refreshLayout.finishLoadMore(300);
    }


    /**
     * 进行中免单列表
     */
    @SuppressLint("CheckResult")
    public void requestFreeChargeList() {
        // Request body for page pageNum, 20 records per page, with activityStatus 0 as the filter
        // value.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("activityId", "pull_user_activity");
        hashMap.put("activityStatus", 0);
        hashMap.put("pageNum", pageNum);
        hashMap.put("pageSize", 20);
        hashMap.put("userId", WchatUtils.getUserId());

        // Runs the request on the IO scheduler and delivers the result on the main thread, because
        // the handlers change adapters and views.
        Observable<MineFreeOrderList> baseStringResponseObservable = LaShouGouApi.getFreeOrderActivityService().queryFreeChargeList(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        compositeDisposable.add(baseStringResponseObservable.subscribe(bean -> {
            // A null bean, an empty code or any code other than successCode takes the last else
            // branch.
            if (bean != null && !TextUtils.isEmpty(bean.getCode()) && successCode.equals(bean.getCode())) {
                if (bean.getData() != null && bean.getData().getRecords() != null && bean.getData().getRecords().size() > 0) {
                    // On page 1 the old records are cleared. Both adapters are removed before the
                    // record adapter is added again, so the empty view disappears and the record
                    // adapter is never attached twice.
                    if (pageNum == 1) {
                        mFreeOrderAdapter.getRecordList().clear();
                        delegateAdapter.removeAdapter(mFreeOrderAdapter);
                        delegateAdapter.removeAdapter(mDataEmptyAdapter);
                        delegateAdapter.addAdapter(mFreeOrderAdapter);
                    }
                    // Later pages reach this point without clearing, so their records follow the
                    // earlier ones.
                    mFreeOrderAdapter.addList(bean.getData().getRecords());
                    mFreeOrderAdapter.notifyDataSetChanged();
                } else {
                    // Nothing came back. On page 1 the empty view replaces the list. On later
                    // pages the current records stay, and only the page number is rolled back.
                    if (pageNum <= 1) {
                        delegateAdapter.removeAdapter(mFreeOrderAdapter);
                        delegateAdapter.removeAdapter(mDataEmptyAdapter);
                        delegateAdapter.addAdapter(mDataEmptyAdapter);
                    } else {
                        pageNum--;
                    }
                }
            } else {
                // An unsuccessful code is handled in the same way as an empty page.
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
            // The guard keeps pageNum from falling below 1 when page 1 fails.
            if (pageNum > 1) {
                pageNum--;
            }
            completeLoadHotGoods();
        }));
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so that a response arriving late cannot touch views that have been
        // destroyed.
        compositeDisposable.clear();
        super.onDestroyView();
    }


}
