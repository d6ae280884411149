/*
 * Keeps one paged list in step with the server. pageNum is the page being loaded or last loaded,
 * and disposable is the single request in flight. refresh sets the page to 1 and calls loadOrders;
 * load-more raises the page first. loadOrders cancels any earlier request. The reply either
 * replaces the adapter's rows (page 1) or appends them, and an error or an empty later page steps
 * pageNum back, so the next pull asks for the same page again. refresh returns early until
 * initView has built the adapter.
 */
package com.prisalin.biz_order.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.biz_res_com.bean.EbusinessInfo;
import com.umeng.biz_res_com.bean.OrderBeanV3;
import com.prisalin.biz_order.R;
import com.prisalin.biz_order.adapter.AllOrderDetailListAdapter;
import com.prisalin.biz_order.adapter.DataEmptyAdapter1;
import com.prisalin.biz_order.emptypvm.EmptyPresent;
import com.prisalin.commonsdk.mvp.BaseFragmentView;
import com.prisalin.commonsdk.mvp.IView;
import com.prisalin.commonsdk.utils.ToastUtils;
import com.prisalin.network.LaShouGouApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.http.ErrorParser;

/**
 * One sub-tab of a channel's orders: the orders of the channel and order state in the
 * EbusinessInfo, loaded page by page from front/bestbuy/client/v3/listOrderNew. Pull down reloads
 * page 1, pull up loads the next page; with no orders an empty-state row is shown.
 */
public class AllOrderDetailFragment extends BaseFragmentView<EmptyPresent, IView> {

    private EbusinessInfo ebusinessInfo;
    private SmartRefreshLayout refreshLayout;
    private DelegateAdapter delegateAdapter;
    private AllOrderDetailListAdapter allOrderDetailListAdapter;
    private DataEmptyAdapter1 dataEmptyAdapter;
    /**
     * Starts at 1; after each reply it names the last page that loaded rows.
     */
    private int pageNum = 1;
    private Disposable disposable;

    /**
     * The channel and the order state travel in the "ebusinessInfo" argument.
     */
    public static AllOrderDetailFragment newInstance(EbusinessInfo info) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ebusinessInfo", info);
        AllOrderDetailFragment fragment = new AllOrderDetailFragment();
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
        // Requires the Bundle set by newInstance; ebusinessInfo feeds both the adapter and every
        // request.
        ebusinessInfo = (EbusinessInfo) getArguments().getSerializable("ebusinessInfo");
        refreshLayout = mView.findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = mView.findViewById(R.id.recyclerView);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
        // The list starts empty; rows arrive through setRecords and addRecords.
        allOrderDetailListAdapter = new AllOrderDetailListAdapter(new ArrayList<>(), getActivity(), new LinearLayoutHelper(), ebusinessInfo);
        delegateAdapter.addAdapter(allOrderDetailListAdapter);
        // Created once and attached to delegateAdapter only while the list is empty; see
        // showEmpty.
        dataEmptyAdapter = new DataEmptyAdapter1(getActivity(), new SingleLayoutHelper());

        refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is raised before the call; loadOrders lowers it again on an error or an
            // empty page.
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
        // The first visible load and every later resume both reload from page 1, so coming back to
        // the tab drops any pages loaded beyond the first.
        refresh();
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        refresh();
    }

    /**
     * Reloads from page 1; the loaded rows replace the shown ones.
     */
    @Override
    public void refresh() {
        // Guards calls that arrive before initView has built the adapter.
        if (allOrderDetailListAdapter == null) {
            return;
        }
        pageNum = 1;
        loadOrders();
    }

    private void loadOrders() {
        // Only the newest request may deliver rows. A pull-down during a load-more cancels the
        // older request, so its page cannot be appended after the refresh.
        if (disposable != null) {
            disposable.dispose();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("productChannel", ebusinessInfo.getChanelType());
        params.put("locOrderStatus", ebusinessInfo.getOrderType());
        params.put("pageNum", pageNum);
        params.put("pageSize", LaShouGouApi.DEFAULT_PAGE_SIZE);
        // The page number this request was made for, so the handlers compare against it even if
        // pageNum changes in the meantime.
        final int page = pageNum;
        disposable = LaShouGouApi.getOrderService().queryOrderList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                })
                .subscribe(orderBeanV3 -> {
                    // 2000 is the success code; any other code is shown as a toast. Example: page
                    // 3 fails, pageNum goes back to 2, and the next pull-up asks for page 3 again.
                    if (!"2000".equals(orderBeanV3.getCode())) {
                        ToastUtils.showToastSafe(orderBeanV3.getMsg());
                        // A failed first page leaves pageNum at 1, where refresh has already set
                        // it.
                        if (page > 1) {
                            pageNum--;
                        }
                        return;
                    }
                    List<OrderBeanV3.DataBean> data = orderBeanV3.getData();
                    if (page == 1) {
                        // Page 1 replaces all rows, and a null list clears them.
                        allOrderDetailListAdapter.setRecords(data == null ? new ArrayList<>() : data);
                    } else {
                        // An empty later page means the end; the page number stays on the last
                        // page that had rows.
                        if (data == null || data.isEmpty()) {
                            pageNum--;
                        }
                        allOrderDetailListAdapter.addRecords(data);
                    }
                    // Decided from the adapter's total rows, not from this page. So an empty page
                    // 3 after full pages 1 and 2 keeps the list visible.
                    showEmpty(allOrderDetailListAdapter.getItemCount() == 0);
                }, throwable -> {
                    // Network and parse errors take the same path as a code other than 2000: a
                    // toast, and a later page is stepped back.
                    ToastUtils.showToastSafe(ErrorParser.parse(throwable));
                    if (page > 1) {
                        pageNum--;
                    }
                });
    }

    private void showEmpty(boolean empty) {
        // Removing first means repeated calls never add the empty row twice.
        delegateAdapter.removeAdapter(dataEmptyAdapter);
        if (empty) {
            delegateAdapter.addAdapter(dataEmptyAdapter);
        }
    }

    @Override
    public void onDestroy() {
        // Disposing here stops a late reply from touching refreshLayout and the adapter after the
        // fragment is gone.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
