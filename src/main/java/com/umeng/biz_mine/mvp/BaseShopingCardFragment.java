/*
 * Shows one type of shopping card as a paged list with pull-to-refresh and load-more; subclasses
 * pick the type by overriding getType. The type goes to both adapters and into each request.
 * requestPromotCardData asks for page pageNum + 1 in pages of 20, and its callbacks swap the
 * delegate adapter between the card list and the empty view. The listeners and the request method
 * share the request flag, which keeps one call in flight, and pageNum counts the pages loaded so
 * far.
 */
package com.umeng.biz_mine.mvp;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.example.func_http.user.YDRestClient;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.biz_mine.R;
import com.umeng.biz_mine.adapter.ShopingCardAdapter;
import com.umeng.biz_mine.adapter.ShoppingCardDataEmptyAdapter;
import com.umeng.biz_res_com.bean.integral.response.PromotCardManageBean;
import com.umeng.biz_res_com.params.BaseParams;
import com.prisalin.commonsdk.base.BaseFragment;
import com.prisalin.commonsdk.net.RuYiBaseResponseHandle;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.commonsdk.utils.SmartRefreshLayoutUtils;
import com.prisalin.commonsdk.utils.ToastUtils;

public class BaseShopingCardFragment extends BaseFragment {

    /**
     * Named type values. The base getType returns 0, the same as ALL_CARD.
     */
    public static final int ALL_CARD = 0;
    public static final int OBTAIN_RECORD_CARD = 1;
    public static final int HAS_BEEN_SPENDING_CARD = 2;

    private LinearLayout mLinearLayout;
    private RecyclerView recyclerView;

    private DelegateAdapter delegateAdapter;

    private ShopingCardAdapter mShopingCardAdapter;
    private ShoppingCardDataEmptyAdapter mDataEmptyAdapter;

    private RefreshLayout refreshLayout;

    /**
     * Last page loaded, 0 before any. It only rises when a page brings items.
     */
    int pageNum = 0;

    @Override
    public int getLayoutId() {
        return R.layout.mine_shopingcard_fragment;
    }


    @Override
    public void initView() {
        refreshLayout = mView.findViewById(R.id.refreshLayout);
        SmartRefreshLayoutUtils.loadHeadColor(R.color.transparent, R.color.color_484848, getActivity(), refreshLayout);

        recyclerView = mView.findViewById(R.id.recyclerView);

        if (getActivity() != null) {
            VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);

            RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
            // Keeps up to 10 spare views of view type 0 in this list's own pool.
            viewPool.setMaxRecycledViews(0, 10);
            recyclerView.setRecycledViewPool(viewPool);

            delegateAdapter = new DelegateAdapter(layoutManager, true);
            recyclerView.setAdapter(delegateAdapter);

            mShopingCardAdapter = new ShopingCardAdapter(getActivity(), new SingleLayoutHelper(), getType());
            // Only the card adapter is attached at first. The empty adapter is built here but only
            // addEmptyData attaches it.
            delegateAdapter.addAdapter(mShopingCardAdapter);

            mDataEmptyAdapter = new ShoppingCardDataEmptyAdapter(getActivity(), new SingleLayoutHelper(), getType());

        }
    }

    @Override
    public void initData() {

        // Resetting to 0 makes the first request ask for page 1.
        pageNum = 0;
        requestPromotCardData();
    }


    @Override
    protected void initListener() {
        super.initListener();

        // Refresh restarts at page 1 and load-more asks for the next page. While a request runs
        // both are ignored, and that request's completeLoadHotGoods ends the spinner.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            if (request) return;
            pageNum = 0;
            requestPromotCardData();
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            if (request) return;
            requestPromotCardData();
        });
    }

    private void addEmptyData(boolean state) {
        // Removing both before adding one leaves exactly one of them attached, with no duplicate
        // entry.
        delegateAdapter.removeAdapter(mShopingCardAdapter);
        delegateAdapter.removeAdapter(mDataEmptyAdapter);
        if (state) {
            delegateAdapter.addAdapter(mDataEmptyAdapter);
            mDataEmptyAdapter.notifyDataSetChanged();
        } else {
            delegateAdapter.addAdapter(mShopingCardAdapter);
            mShopingCardAdapter.notifyDataSetChanged();
        }
    }

    private void completeLoadHotGoods() {
        // Ends both the refresh and the load-more state after 300 ms, whichever one started the
        // request.
        refreshLayout.finishRefresh(300);
        refreshLayout.finishLoadMore(300);
    }

    /**
     * Subclasses override this to choose the list. It is read when the adapters are built and on
     * each request.
     */
    public int getType() {
        return 0;
    }

    boolean request;

    private void requestPromotCardData() {
        if (request) return;
        request = true;

        // Kept in a final local so the callback knows which page it asked for; pageNum itself only
        // moves on a non-empty answer.
        final int temPageNum = pageNum + 1;

        BaseParams stringBaseParams = new BaseParams(0);
        stringBaseParams.put("pageNum", temPageNum);
        stringBaseParams.put("pageSize", 20);
        stringBaseParams.put("type", getType());

        YDRestClient.post(stringBaseParams, UrlConstant.MINE_INTEGRAL_DETAIL, new RuYiBaseResponseHandle<PromotCardManageBean>(PromotCardManageBean.class) {
            @Override
            public void onSuccess(PromotCardManageBean result) {
                if (result != null && result.getCode().equals("2000") && result.getData() != null
                        && result.getData().getList() != null && result.getData().getList().size() > 0) {

                    addEmptyData(false);

                    // Page 1 replaces the list and later pages append to it.
                    if (temPageNum == 1) {
                        mShopingCardAdapter.get_recordList().clear();
                    }
                    mShopingCardAdapter.addList(result.getData().getList());
                    mShopingCardAdapter.notifyDataSetChanged();
                    pageNum++;
                } else if (temPageNum <= 1) {
                    addEmptyData(true);
                } else if (mShopingCardAdapter != null
                        && (mShopingCardAdapter.get_recordList() == null || mShopingCardAdapter.get_recordList().size() <= 0)) {
                    addEmptyData(true);
                } else {
                    addEmptyData(false);
                }

                // A non-2000 code also shows the server message, after the empty-view choice above
                // is made.
                if (result != null && !"2000".equals(result.getCode())) {
                    ToastUtils.showToastSafe(result.getMsg());
                }
                completeLoadHotGoods();
                request = false;
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                completeLoadHotGoods();
                ToastUtils.showToastSafe(errorMsg);
                request = false;
                // A failure shows the empty view only when no cards are loaded yet; otherwise the
                // current list stays.
                if (mShopingCardAdapter != null
                        && (mShopingCardAdapter.get_recordList() == null || mShopingCardAdapter.get_recordList().size() <= 0)) {
                    addEmptyData(true);
                } else {
                    addEmptyData(false);
                }
            }
        });
    }


}
