/*
 * Shows one tab of fuel orders as a paged list. Pull-down, first lazy load and every resume call
 * refresh, which resets to page 1 and bumps a generation counter; pull-up increments pageNum
 * before loading. loadOrders posts the type and page, and its callbacks first drop any reply whose
 * generation no longer matches, so a late answer to an older refresh cannot overwrite newer rows.
 * Page 1 replaces the adapter's records and later pages append to them. A rejected, failed or
 * empty later page steps pageNum back, and the empty-state row is attached only while the list has
 * no items.
 */
package com.prisalin.biz_order.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.example.func_http.user.YDRestClient;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.biz_res_com.bean.EbusinessInfo;
import com.umeng.biz_res_com.params.BaseParams;
import com.prisalin.biz_order.R;
import com.prisalin.biz_order.adapter.DataEmptyAdapter1;
import com.prisalin.biz_order.adapter.FleetinOrderListAdapter;
import com.prisalin.biz_order.bean.FleetinOrderRespone;
import com.prisalin.biz_order.emptypvm.EmptyPresent;
import com.prisalin.commonsdk.mvp.BaseFragmentView;
import com.prisalin.commonsdk.mvp.IView;
import com.prisalin.commonsdk.net.RuYiBaseResponseHandle;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.commonsdk.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the fuel orders (0 all, 1 appealed, from the EbusinessInfo's order type), loaded page
 * by page from oil/select/list. Pull down reloads page 1, pull up loads the next page.
 */
public class FleetinOrderListFragment extends BaseFragmentView<EmptyPresent, IView> {

    private EbusinessInfo ebusinessInfo;
    private SmartRefreshLayout refreshLayout;
    private DelegateAdapter delegateAdapter;
    private FleetinOrderListAdapter fleetinOrderListAdapter;
    private DataEmptyAdapter1 dataEmptyAdapter;
    /**
     * Page last requested, starting at 1; load-more raises it before the request and a later page
     * that fails or brings nothing lowers it again.
     */
    private int pageNum = 1;
    /**
     * Raised by each refresh and captured by each request. Load-more does not raise it, so pages
     * fetched after one refresh share its value and are only dropped by a newer refresh.
     */
    private int loadGeneration;

    public static FleetinOrderListFragment newInstance(EbusinessInfo info) {
        Bundle bundle = new Bundle();
        // The key must match the one initView reads back.
        bundle.putSerializable("ebusinessInfo", info);
        FleetinOrderListFragment fragment = new FleetinOrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public int getLayoutId() {
        return R.layout.order_fragment_order_list;
    }

    @Override
    public void initView() {
        // Needs the arguments set by newInstance; without them getArguments returns null and this
        // line throws.
        ebusinessInfo = (EbusinessInfo) getArguments().getSerializable("ebusinessInfo");
        refreshLayout = mView.findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = mView.findViewById(R.id.recyclerView);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
        fleetinOrderListAdapter = new FleetinOrderListAdapter(new ArrayList<>(), getActivity(), new LinearLayoutHelper());
        delegateAdapter.addAdapter(fleetinOrderListAdapter);
        // Created once, but added to the delegate only when a load leaves the order list empty.
        dataEmptyAdapter = new DataEmptyAdapter1(getActivity(), new SingleLayoutHelper());

        refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        // Advances the page before loading; the callbacks undo the step when that page is
        // rejected, fails or comes back empty.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNum++;
            loadOrders();
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public IView getContract() {
        return null;
    }

    @Override
    protected void lazyLoadData() {
        refresh();
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // Reloads from page 1 on each resume, so rows from pages appended earlier are replaced by
        // the first page.
        refresh();
    }

    @Override
    public void refresh() {
        // A call that arrives before initView has built the adapter does nothing; ebusinessInfo
        // and refreshLayout are also set only in initView.
        if (fleetinOrderListAdapter == null) {
            return;
        }
        pageNum = 1;
        // Marks every request still in flight as stale, load-more pages included.
        loadGeneration++;
        loadOrders();
    }

    private void loadOrders() {
        BaseParams params = new BaseParams(0);
        params.put("type", ebusinessInfo.getOrderType());
        params.put("pageNum", pageNum);
        // Fixed page size: page 3 asks for orders 41 to 60.
        params.put("pageSize", 20);
        // Captures the page and generation so each callback judges the request it belongs to, not
        // the fields' values when the reply arrives.
        final int page = pageNum;
        final int generation = loadGeneration;
        YDRestClient.post(params, UrlConstant.OIL_ORDER_LIST, new RuYiBaseResponseHandle<FleetinOrderRespone>(FleetinOrderRespone.class) {
            @Override
            public void onSuccess(FleetinOrderRespone result) {
                // Example: a page-2 request leaves with generation 2, then pull-down raises the
                // counter to 3; the page-2 reply sees 2 != 3 and returns without touching the list
                // or pageNum.
                if (generation != loadGeneration) {
                    return;
                }
                // Any code other than 2000 is treated as a rejection and its message is shown.
                if (!"2000".equals(result.getCode())) {
                    ToastUtils.showToastSafe(result.getMsg());
                    // Only a later page rolls back; page 1 stays at 1. Example: pull-up sets
                    // pageNum to 3, the server rejects it, pageNum returns to 2 and the next
                    // pull-up asks for page 3 again.
                    if (page > 1) {
                        pageNum--;
                    }
                    return;
                }
                // Null data and null records both end up as null records here.
                List<FleetinOrderRespone.DataBean.RecordsBean> records = result.getData() == null ? null : result.getData().getRecords();
                if (page == 1) {
                    // A first page with no records clears the list instead of keeping rows from
                    // before.
                    fleetinOrderListAdapter.setRecords(records == null ? new ArrayList<>() : records);
                } else {
                    // An empty later page means nothing more came, so the number steps back and
                    // the next pull-up requests the same page again.
                    if (records == null || records.isEmpty()) {
                        pageNum--;
                    }
                    fleetinOrderListAdapter.addRecords(records);
                }
                // Removing first keeps the empty row from being added twice; it goes back only
                // when the combined list has no items.
                delegateAdapter.removeAdapter(dataEmptyAdapter);
                if (fleetinOrderListAdapter.getItemCount() == 0) {
                    delegateAdapter.addAdapter(dataEmptyAdapter);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (generation != loadGeneration) {
                    return;
                }
                // A null message is replaced by a fixed fallback text before the toast.
                if (errorMsg == null) {
                    errorMsg = "服务器异常";
                }
                ToastUtils.showToastSafe(errorMsg);
                if (page > 1) {
                    pageNum--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // No generation check here, so a dropped reply still ends whichever animation,
                // refresh or load-more, is running.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }
}
