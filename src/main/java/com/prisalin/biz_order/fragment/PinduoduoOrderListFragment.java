/*
 * Shows the Pinduoduo order list from a single unpaged request. The fragment holds a fixed
 * EbusinessInfo for that channel with the ALL order type and passes the same object to the adapter
 * and to each request. refresh runs on the first lazy load and on every pull-down, posts the
 * channel and order status, and replaces the adapter's records with the reply. Load-more is
 * switched off, and there is neither an empty-state row nor a reload on resume.
 */
package com.prisalin.biz_order.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.example.func_http.user.YDRestClient;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.biz_res_com.bean.EbusinessInfo;
import com.prisalin.biz_order.R;
import com.prisalin.biz_order.adapter.PinduoduoOrderListAdapter1;
import com.prisalin.biz_order.bean.PinduoduoOrderRespone;
import com.prisalin.biz_order.emptypvm.EmptyPresent;
import com.prisalin.biz_order.para.PinduoduoOrderListRequest;
import com.prisalin.commonsdk.mvp.BaseFragmentView;
import com.prisalin.commonsdk.mvp.IView;
import com.prisalin.commonsdk.net.RuYiBaseResponseHandle;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.commonsdk.utils.ToastUtils;

import java.util.ArrayList;

/**
 * Older list of the Pinduoduo orders (channel 1), loaded from client/listOrderNew. Pull down
 * reloads.
 */
public class PinduoduoOrderListFragment extends BaseFragmentView<EmptyPresent, IView> {

    /**
     * Built in the field initializer, so the fragment needs no arguments; every instance gets the
     * same title, channel and status.
     */
    private final EbusinessInfo ebusinessInfo = new EbusinessInfo("拼多多", EbusinessInfo.PIN_DUO_DUO, EbusinessInfo.ALL);
    private SmartRefreshLayout refreshLayout;
    private PinduoduoOrderListAdapter1 pinduoduoOrderListAdapter;

    @NonNull
    @Override
    public int getLayoutId() {
        return R.layout.order_fragment_order_list;
    }

    @Override
    public void initView() {
        refreshLayout = mView.findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = mView.findViewById(R.id.recyclerView);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
        // The adapter receives the same info object that refresh sends.
        pinduoduoOrderListAdapter = new PinduoduoOrderListAdapter1(new ArrayList<>(), getActivity(), new LinearLayoutHelper(), ebusinessInfo);
        delegateAdapter.addAdapter(pinduoduoOrderListAdapter);
        // refresh never sends a page number, so pull-up is disabled and only pull-down reloads.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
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
    public void refresh() {
        PinduoduoOrderListRequest request = new PinduoduoOrderListRequest(0);
        // Channel and order type both come from the fixed info; the server reads the type as
        // locOrderStatus.
        request.put("channel", ebusinessInfo.getChanelType());
        request.put("locOrderStatus", ebusinessInfo.getOrderType());
        YDRestClient.post(request, UrlConstant.ORDER_GET_PINDUODUO_ORDER_LIST, new RuYiBaseResponseHandle<PinduoduoOrderRespone>(PinduoduoOrderRespone.class) {
            @Override
            public void onSuccess(PinduoduoOrderRespone result) {
                // Any code other than 2000 leaves the current list as it is and shows the message.
                if (!"2000".equals(result.getCode())) {
                    ToastUtils.showToastSafe(result.getMsg());
                    return;
                }
                // Null data clears the list; otherwise getRecords is handed to the adapter exactly
                // as returned.
                pinduoduoOrderListAdapter.setRecords(result.getData() == null ? new ArrayList<>() : result.getData().getRecords());
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                // A null message falls back to a fixed text.
                ToastUtils.showToastSafe(errorMsg == null ? "服务器异常" : errorMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Only the refresh animation is stopped, since load-more is disabled.
                refreshLayout.finishRefresh();
            }
        });
    }
}
