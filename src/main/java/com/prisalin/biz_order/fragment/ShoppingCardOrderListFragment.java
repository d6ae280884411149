/*
 * Shows one status tab of shopping-card orders. newInstance stores an EbusinessInfo in the
 * arguments, and initView reads it back and builds a delegate adapter that holds the order
 * adapter. refresh runs on the first lazy load, on every resume and on pull-down; it posts the
 * order status and passes the reply's data to shoppingCardOrderList, the contract method this
 * fragment implements itself. That method replaces the records and attaches the empty-state row
 * only when nothing is left to show. Load-more is off, so every load replaces the whole list.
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
import com.umeng.biz_res_com.bean.ShoppingCardItemsBean;
import com.prisalin.biz_order.R;
import com.prisalin.biz_order.adapter.DataEmptyAdapter1;
import com.prisalin.biz_order.adapter.ShoppingCardOrderListAdapter;
import com.prisalin.biz_order.bean.ShoppingCarOrderRespone;
import com.prisalin.biz_order.emptypvm.EmptyPresent;
import com.prisalin.biz_order.para.ShoppingCarOrderListRequest;
import com.prisalin.commonsdk.mvp.BaseFragmentView;
import com.prisalin.commonsdk.net.RuYiBaseResponseHandle;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.commonsdk.utils.ToastUtils;

import java.util.ArrayList;

/**
 * One sub-tab of the shopping-card orders: the card orders in the state given by the
 * EbusinessInfo's order type (99 all, 0 unpaid, 2 to ship, 3 shipped, 4 cancelled), loaded from
 * the shopping-card order list. Pull down reloads; with no orders an empty-state row is shown.
 */
public class ShoppingCardOrderListFragment extends BaseFragmentView<EmptyPresent, ShoppingCardOrderListContract.View>
        implements ShoppingCardOrderListContract.View {

    private EbusinessInfo ebusinessInfo;
    private SmartRefreshLayout refreshLayout;
    /**
     * Kept as a field because the empty-state adapter is added to and removed from it after each
     * load.
     */
    private DelegateAdapter delegateAdapter;
    private ShoppingCardOrderListAdapter shoppingCardOrderListAdapter;
    private DataEmptyAdapter1 dataEmptyAdapter;

    public static ShoppingCardOrderListFragment newInstance(EbusinessInfo info) {
        Bundle bundle = new Bundle();
        // The key must match the one initView reads back.
        bundle.putSerializable("ebusinessInfo", info);
        ShoppingCardOrderListFragment fragment = new ShoppingCardOrderListFragment();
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
        shoppingCardOrderListAdapter = new ShoppingCardOrderListAdapter(getActivity(), new LinearLayoutHelper());
        delegateAdapter.addAdapter(shoppingCardOrderListAdapter);
        // Created once, and attached to the delegate only while the order list is empty.
        dataEmptyAdapter = new DataEmptyAdapter1(getActivity(), new SingleLayoutHelper());

        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
    }

    @Override
    public void initData() {

    }

    @Override
    public ShoppingCardOrderListContract.View getContract() {
        // The fragment is its own view contract, so it returns itself.
        return this;
    }

    @Override
    protected void lazyLoadData() {
        refresh();
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // Reloads the list each time the host resumes this page, so changes made elsewhere show
        // up.
        refresh();
    }

    @Override
    public void refresh() {
        // A call that arrives before initView has built the adapter does nothing; ebusinessInfo
        // and refreshLayout are also unset until then.
        if (shoppingCardOrderListAdapter == null) {
            return;
        }
        ShoppingCarOrderListRequest request = new ShoppingCarOrderListRequest(0);
        // The tab's order type is sent as the orderStatus filter.
        request.put("orderStatus", ebusinessInfo.getOrderType());
        YDRestClient.post(request, UrlConstant.ORDER_GET_SHOPPINGCAR_ORDER_LIST, new RuYiBaseResponseHandle<ShoppingCarOrderRespone>(ShoppingCarOrderRespone.class) {
            @Override
            public void onSuccess(ShoppingCarOrderRespone result) {
                // Any code other than 2000 leaves the list unchanged and shows the message.
                if (!"2000".equals(result.getCode())) {
                    ToastUtils.showToastSafe(result.getMsg());
                    return;
                }
                // Success goes through the contract method, the same path any other caller of the
                // view would use.
                shoppingCardOrderList(result.getData());
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                // A null message falls back to a fixed text.
                if (errorMsg == null) {
                    errorMsg = "服务器异常";
                }
                ToastUtils.showToastSafe(errorMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Shows the loaded card orders; no data counts as no orders.
     */
    @Override
    public void shoppingCardOrderList(ShoppingCardItemsBean shoppingCardItemsBean) {
        // A null bean or null records give an empty list, so the empty-state row appears rather
        // than stale orders.
        if (shoppingCardItemsBean == null || shoppingCardItemsBean.getRecords() == null) {
            shoppingCardOrderListAdapter.setRecords(new ArrayList<>());
        } else {
            shoppingCardOrderListAdapter.setRecords(shoppingCardItemsBean.getRecords());
        }
        // Removed first so it is never added twice. Example: a load with 0 orders adds the empty
        // row; a later load with 3 orders removes it and does not add it back.
        delegateAdapter.removeAdapter(dataEmptyAdapter);
        if (shoppingCardOrderListAdapter.getItemCount() == 0) {
            delegateAdapter.addAdapter(dataEmptyAdapter);
        }
    }

    /**
     * This list shows no hot goods.
     */
    @Override
    public void loadHotGoodsOver() {

    }
}
