/*
 * Shows one best-sale tab as a paged goods list. newInstance stores the tab name and id in the
 * arguments. initView reads them and builds a vlayout DelegateAdapter that holds either the goods
 * adapter or the empty-state adapter, and onLazyInitView triggers the first request. getHotGoods
 * posts a page request, and the handler stores the result, merges it in addOrResetData and adjusts
 * pageNum. The scroll listener raises pageNum and fetches again when scrolling stops on the last
 * item, while the request and loadMore flags gate how often that happens.
 */
package com.prisalin.biz_launcher.self;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.blankj.utilcode.util.EmptyUtils;
import com.example.func_http.user.YDRestClient;
import com.umeng.biz_res_com.bean.CommonGoodBean;
import com.umeng.biz_res_com.bean.HotGoodsExRes;
import com.prisalin.biz_launcher.R;
import com.prisalin.biz_launcher.adapter.DataEmptyAdapter;
import com.prisalin.biz_launcher.adapter.SelfGoodsListAdapter;
import com.prisalin.biz_launcher.param.GetHotShopParams;
import com.prisalin.commonsdk.base.BaseFragment;
import com.prisalin.commonsdk.net.RuYiBaseResponseHandle;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.commonsdk.utils.ToastUtils;

import java.util.List;

/**
 * 自选热销商品列表
 */
public class SelfHotGoodsListFragment extends BaseFragment {
    public static final String TAG = SelfHotGoodsListFragment.class.getSimpleName();
    RecyclerView recyclerView;
    private SelfGoodsListAdapter homeHotRecommondGoodsAdapter;
    private DelegateAdapter delegateAdapter;
    private DataEmptyAdapter dataEmptyAdapter1;


    /**
     * Tab identity sent with every request. It is read from the arguments in initView and also
     * saved and restored with the instance state, where a missing value becomes an empty string.
     */
    String tabId;
    String tabName;
    /**
     * Last page returned by the server, or null after an error or non-success code; addOrResetData
     * reads it.
     */
    HotGoodsExRes.GoodsExResBean mhotGoodsExResBean;
    /**
     * 上拉加载更多
     */
    private int mLastVisibleItemPosition;

    /**
     * These argument keys match those read in initView and saved in onSaveInstanceState.
     */
    public static SelfHotGoodsListFragment newInstance(String tabName, String tabId) {
        Bundle args = new Bundle();
        args.putString("tabId", tabId);
        args.putString("tabName", tabName);
        SelfHotGoodsListFragment fragment = new SelfHotGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("tabId", tabId);
        outState.putString("tabName", tabName);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            tabId = savedInstanceState.getString("tabId", "");
            tabName = savedInstanceState.getString("tabName", "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A view already held in mView is returned as is, so super.onCreateView runs only while
        // mView is null.
        if (mView == null) {
            mView = super.onCreateView(inflater, container, savedInstanceState);
        }
        return mView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.launcher_fragment_hot_goods_list;
    }

    @Override
    public void initView() {
        tabId = getArguments().getString("tabId");
        tabName = getArguments().getString("tabName");
        reSetData();
        recyclerView = mView.findViewById(R.id.hot_recyclerView);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
        // A staggered grid with one column lays the goods out in a single vertical list on the
        // color_F4F4F4 background.
        StaggeredGridLayoutHelper gridHelper_goods_content = new StaggeredGridLayoutHelper(1);
        gridHelper_goods_content.setBgColor(this.getActivity().getResources().getColor(R.color.color_F4F4F4));
        homeHotRecommondGoodsAdapter = new SelfGoodsListAdapter(this.getContext(), gridHelper_goods_content, 1) ;
        delegateAdapter.addAdapter(homeHotRecommondGoodsAdapter);


        dataEmptyAdapter1 = new DataEmptyAdapter(getContext(), new SingleLayoutHelper());
        // Tapping the empty-state view retries with the current pageNum.
        dataEmptyAdapter1.setUserDefinedListener((imageView) -> {
            getHotGoods();
        });

        homeHotRecommondGoodsAdapter.notifyDataSetChanged();

        recyclerView.addOnScrollListener(monScrollListener);
    }

    /**
     * Going back to page 1 makes addOrResetData replace the list instead of appending to it.
     */
    public void refreshHotGoods() {
        //重置page
        pageNum = 1;
        getHotGoods();
    }


    /**
     * request is true while a call is in flight and is cleared in onFinish. firstRefresh turns
     * true after the first page with code "2000", which stops onLazyInitView from fetching again.
     */
    boolean request;
    boolean firstRefresh;

    public void getHotGoods() {
        // A call made while another is in flight returns at once and is not queued.
        if (request) return;
        request = true;
        GetHotShopParams params = new GetHotShopParams(0);
        params.put("activityId", "self_select_best_sale_goods");
        params.put("pageNum", pageNum);
        params.put("pageSize", 20);
        params.put("tabId", tabId);
        params.put("tabName", tabName);
        YDRestClient.post(params, UrlConstant.HOME_HOT_GOODS, new RuYiBaseResponseHandle<HotGoodsExRes>(HotGoodsExRes.class) {
            @Override
            public void onSuccess(HotGoodsExRes result) {
                // Only the code string "2000" takes the success path; any other code shows the
                // server message and clears mhotGoodsExResBean.
                if (result.getCode().equals("2000")) {
                    mhotGoodsExResBean = result.getData();
                    addOrResetData();
                    // addOrResetData has already run with the requested page, so an empty later
                    // page appends nothing. The page number then steps back by one, never below 1.
                    // For example, if page 3 comes back empty, pageNum becomes 2, and the next
                    // bottom hit raises it to 3 and asks for page 3 again.
                    pageNum = mhotGoodsExResBean.getList() == null || mhotGoodsExResBean.getList().size() <= 0 ? (pageNum > 1 ? pageNum - 1 : 1) : pageNum;
                    firstRefresh = true;
                    loadMore = true;
                } else {
                    String msg = result.getMsg();
                    ToastUtils.showToastSafeNew(msg);
                    mhotGoodsExResBean = null;
                    addOrResetData();
                    loadMore = true;
                    // On error the page number also steps back, so the same page is asked for on
                    // the next bottom hit. On page 1, addOrResetData has passed a null list to the
                    // goods adapter.
                    pageNum = pageNum > 1 ? pageNum - 1 : 1;
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (errorMsg == null) {
                    // A null message is replaced with a fixed server-error text before the toast.
                    errorMsg = "服务器异常";
                }
                ToastUtils.showToastSafeNew(errorMsg);
                mhotGoodsExResBean = null;
                addOrResetData();
                loadMore = true;
                pageNum = pageNum > 1 ? pageNum - 1 : 1;
            }

            @Override
            public void onFinish() {
                // Clearing request here is what lets getHotGoods send again; loadMore is also
                // reset here.
                super.onFinish();
                request = false;
                loadMore = true;
            }
        });
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        visible = true;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        visible = true;
        // The first lazy init fetches a page unless a successful response has already set
        // firstRefresh; reSetData in initView clears that flag.
        if (!firstRefresh) {
            getHotGoods();
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        visible = false;
    }

    private boolean visible;

    @Override
    public void initData() {
    }

    @Override
    protected void initListener() {
    }

    /**
     * True when the last page shown had no goods, as set by addOrResetData and dataEmpty.
     */
    boolean noOrder = true;

    private void reSetData() {
        noOrder = true;
        firstRefresh = false;
    }

    private RecyclerView.OnScrollListener monScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                mLastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            }

            // 滚动停止且已到列表底部时加载下一页
            if (homeHotRecommondGoodsAdapter != null && (newState == RecyclerView.SCROLL_STATE_IDLE) && (mLastVisibleItemPosition + 1 == homeHotRecommondGoodsAdapter.getItemCount())) {
                // loadMore stops a second bottom hit from raising pageNum again before the
                // response arrives; the response handler sets it back to true.
                if (loadMore) {
                    pageNum++;
                    loadMore = false;
                    getHotGoods();
                }

            }
        }

    };


    // 列表更新到界面
    private void addOrResetData() {
        // Nothing happens before initView has created the goods adapter.
        if (homeHotRecommondGoodsAdapter == null) return;
        if (EmptyUtils.isEmpty(mhotGoodsExResBean) || EmptyUtils.isEmpty(mhotGoodsExResBean.getList())) {
            noOrder = true;
        } else {
            noOrder = false;
        }

        // Later pages append only non-empty results, while page 1 replaces the whole list, with
        // null after an error.
        if (pageNum > 1) {
            if (mhotGoodsExResBean != null && mhotGoodsExResBean.getList() != null && mhotGoodsExResBean.getList().size() > 0) {
                homeHotRecommondGoodsAdapter.addList(mhotGoodsExResBean.getList());
            }
        } else {
            List<CommonGoodBean> _recordList;
            if (mhotGoodsExResBean == null) {
                _recordList = null;
                homeHotRecommondGoodsAdapter.set_recordList(_recordList);
            } else {
                _recordList = mhotGoodsExResBean.getList();
                homeHotRecommondGoodsAdapter.set_recordList(_recordList);
            }
        }
        dataEmpty();
        delegateAdapter.notifyDataSetChanged();
    }


    /**
     * Picks which child adapter the DelegateAdapter holds. Both are removed first, so neither ends
     * up added twice. The goods adapter is re-added for later pages or a non-empty first page, and
     * the empty-state adapter only when page 1 leaves the goods adapter with no items.
     */
    private void dataEmpty() {

        if (pageNum > 1) {
            noOrder = false;
            delegateAdapter.removeAdapter(homeHotRecommondGoodsAdapter);
            delegateAdapter.removeAdapter(dataEmptyAdapter1);
            delegateAdapter.addAdapter(homeHotRecommondGoodsAdapter);
        } else {
            if (homeHotRecommondGoodsAdapter.getItemCount() == 0) {
                noOrder = true;
                delegateAdapter.removeAdapter(homeHotRecommondGoodsAdapter);
                delegateAdapter.removeAdapter(dataEmptyAdapter1);
                delegateAdapter.addAdapter(dataEmptyAdapter1);
            } else {
                noOrder = false;
                delegateAdapter.removeAdapter(homeHotRecommondGoodsAdapter);
                delegateAdapter.removeAdapter(dataEmptyAdapter1);
                delegateAdapter.addAdapter(homeHotRecommondGoodsAdapter);
            }
        }
    }

    /**
     * Current page, starting at 1. The scroll listener raises it, refreshHotGoods resets it, and
     * it steps back after empty or failed pages.
     */
    private int pageNum = 1;
    boolean loadMore = true;
}
