/*
 * Abstract fragment that shows one channel's search results in a RecyclerView built from vlayout
 * delegate adapters. It switches between a result list and a tips header followed by a two-column
 * recommendation grid. Sort taps, pull-to-refresh and load-more reset or advance mPageNum and call
 * getDatas, which builds the request and hands it to a BaseSearchListPresenter created in
 * onCreateView. showHasDataUi, showNoDataUi and showRecommentData take response data, swap
 * adapters in delegateAdapter, and store listId and totalCount for paging. Batch-share mode
 * toggles on the list adapter, and channel messages refresh the selected-count label from a static
 * goods-id map chosen by getChannelId.
 */
package com.umeng.biz_search.mvp.serachList;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.biz_res_com.bean.RecommentBean;
import com.umeng.biz_res_com.bean.SearchListResBean;
import com.umeng.biz_res_com.bean.UserInfoExRes;
import com.umeng.biz_res_com.params.BaseParams;
import com.umeng.biz_search.JDShowUtil;
import com.umeng.biz_search.PDDShowUtil;
import com.umeng.biz_search.R;
import com.umeng.biz_search.WPHShowUtil;
import com.umeng.biz_search.adapter.RecommentHotAdapter;
import com.umeng.biz_search.adapter.SearcTabAdapter;
import com.umeng.biz_search.adapter.SearchGoodListAdapter;
import com.umeng.biz_search.mvp.SearchListActivity;
import com.youth.banner.util.BannerUtils;
import com.prisalin.commonsdk.base.BaseFragment;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.entitiy.MessageModel;
import com.prisalin.commonsdk.utils.SPController;
import com.prisalin.commonsdk.utils.SmartRefreshLayoutUtils;

import java.util.Map;
import java.util.UUID;

/**
 * getChannelId returns 1 here. A subclass can override it, and that value selects the request
 * channel, whether pddAuth fields are sent, which share map is used, and which message type is
 * handled.
 */
public abstract class BaseSearchListFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private DelegateAdapter delegateAdapter;
    private RefreshLayout refreshLayout;
    private SearcTabAdapter mSearcTipsAdapter;
    private RecommentHotAdapter mRecommentAdapter;
    /**
     * Total result count from the last response. Load-more continues only while it exceeds
     * pageSize * mPageNum. For example, 45 results with page 2 of 20 gives 45 > 40, so page 3 is
     * requested.
     */
    private int mTotalCount;
    private int mPageNum = 1;
    private SearchGoodListAdapter mAdapter;
    /**
     * Taken from each response and sent back on later requests. It is replaced by an empty string
     * when null.
     */
    private String mListId = "";
    private int pageSize = 20;

    private TextView mTvZh;
    private TextView mTvPrice;
    private ImageView mIvPrice;
    private ConstraintLayout mConsCount;
    private TextView mTvCount;
    private ImageView mIvCount;
    private ImageView mImgShare;
    private TextView mTvShare;

    private TextView mTvShareBtn;
    private TextView tvShareCount;
    private ConstraintLayout shareSure;
    private BaseSearchListPresenter mPresenter;
    private ConstraintLayout mConNotData;

    private int sortType = 0;//排序类型:0综合排序 1、2价格排序 3、4销量排序

    @Override
    public @NonNull
    int getLayoutId() {
        return R.layout.search_fragment;
    }

    @Override
    public void initView() {
        recyclerView = mView.findViewById(R.id.recyclerView);
        refreshLayout = mView.findViewById(R.id.refreshLayout);
        SmartRefreshLayoutUtils.loadHeadColor(R.color.transparent, R.color.color_484848, getActivity(), refreshLayout);
        //初始化VirtualLayoutManager
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        //设置回收复用池大小
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        viewPool.setMaxRecycledViews(0, 10);
        recyclerView.setRecycledViewPool(viewPool);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
        mSearcTipsAdapter = new SearcTabAdapter(getActivity(), new SingleLayoutHelper());
        delegateAdapter.addAdapter(mSearcTipsAdapter);
        // The tips adapter starts with one placeholder item so its single layout renders. The
        // no-data and recommendation paths re-add it the same way. A non-empty tips list is also
        // what load-more reads as "recommendations are showing".
        mSearcTipsAdapter.getList().add("1");
        StaggeredGridLayoutHelper staggeredGridLayoutHelper = new StaggeredGridLayoutHelper(2);
        staggeredGridLayoutHelper.setPaddingTop((int) BannerUtils.dp2px(10));
        staggeredGridLayoutHelper.setPaddingRight((int) BannerUtils.dp2px(10));// 设置内边距
        staggeredGridLayoutHelper.setBgColor(getResources().getColor(R.color.color_F4F4F4));
        // Neither adapter is attached here. showRecommentData and showHasDataUi add them when
        // their first page arrives.
        mRecommentAdapter = new RecommentHotAdapter(getChannelId(), getActivity(), staggeredGridLayoutHelper);
        mAdapter = new SearchGoodListAdapter(getContext(), new SingleLayoutHelper(), getChannelId());

        mTvZh = mView.findViewById(R.id.tv_synthetical);
        mTvPrice = mView.findViewById(R.id.tv_price_rank);
        mIvPrice = mView.findViewById(R.id.iv_price_rank);
        ConstraintLayout consPrice = mView.findViewById(R.id.cl_price_rank);
        mConsCount = mView.findViewById(R.id.cons_count);
        mTvCount = mView.findViewById(R.id.tv_sales_volume_rank);
        mIvCount = mView.findViewById(R.id.iv_sales_volume_rank);
        ConstraintLayout cons_share = mView.findViewById(R.id.cl_price_share);
        mImgShare = mView.findViewById(R.id.img_share);
        mTvShare = mView.findViewById(R.id.tv_share_batch);
        //分享弹窗
        shareSure = mView.findViewById(R.id.cl_share_sure);
        mTvShareBtn = mView.findViewById(R.id.tv_share_sure);
        tvShareCount = mView.findViewById(R.id.tv_share_count);
        mTvShareBtn.setOnClickListener(v -> {
            showShareDialog();
        });
        //综合排序
        mTvZh.setOnClickListener(v -> {
            initChose();
            initSelect();
            getDatas();
        });
        //价格
        consPrice.setOnClickListener(v -> {
            mTvPrice.setTextColor(getResources().getColor(R.color.color_FABE00));
            mTvZh.setTextColor(getResources().getColor(R.color.color_2E2A20));
            mTvCount.setTextColor(getResources().getColor(R.color.color_2E2A20));
            mIvCount.setBackgroundResource(R.mipmap.search_undown);

            // From any non-price sort, the first tap sets 1 with the up icon. Later taps alternate
            // 1 → 2 (down icon) → 1 (up icon). The sales tab icon is reset to neutral.
            if (sortType == 1 || sortType == 2) {
                if (sortType == 1) {
                    sortType = 2;
                    mIvPrice.setBackgroundResource(R.mipmap.search_down);
                } else {
                    sortType = 1;
                    mIvPrice.setBackgroundResource(R.mipmap.search_up);
                }
            } else {
                sortType = 1;
                mIvPrice.setBackgroundResource(R.mipmap.search_up);
            }
            initSelect();
            getDatas();
        });
        //销量
        mConsCount.setOnClickListener(v -> {
            mTvZh.setTextColor(getResources().getColor(R.color.color_2E2A20));
            mTvPrice.setTextColor(getResources().getColor(R.color.color_2E2A20));
            mTvCount.setTextColor(getResources().getColor(R.color.color_FABE00));
            mIvPrice.setBackgroundResource(R.mipmap.search_undown);

            // Same toggle as price, using 3 (up) and 4 (down). The price icon is reset to neutral.
            if (sortType == 3 || sortType == 4) {
                if (sortType == 3) {
                    sortType = 4;
                    mIvCount.setBackgroundResource(R.mipmap.search_down);
                } else {
                    sortType = 3;
                    mIvCount.setBackgroundResource(R.mipmap.search_up);
                }
            } else {
                sortType = 3;
                mIvCount.setBackgroundResource(R.mipmap.search_up);
            }
            initSelect();
            getDatas();
        });
        //分享
        cons_share.setOnClickListener(v -> {
            // Batch share toggles only while mConNotData is hidden. setIs_share flips the
            // adapter's flag, and the label, confirm bar and icon follow the new value.
            // notifyDataSetChanged redraws the items in or out of share mode.
            if (mConNotData.getVisibility() == View.GONE) {
                mAdapter.setIs_share();
                if (mAdapter.isIs_share()) {
                    mTvShare.setText("完成分享");
                    shareSure.setVisibility(View.VISIBLE);
                    mImgShare.setBackgroundResource(R.mipmap.search_finish_share);
                } else {
                    mTvShare.setText("批量分享");
                    shareSure.setVisibility(View.GONE);
                    mImgShare.setBackgroundResource(R.mipmap.search_share);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void showShareDialog() {
    }

    private void initChose() {
        sortType = 0;
        mTvZh.setTextColor(getResources().getColor(R.color.color_FABE00));
        mTvPrice.setTextColor(getResources().getColor(R.color.color_2E2A20));
        mTvCount.setTextColor(getResources().getColor(R.color.color_2E2A20));
        mIvPrice.setBackgroundResource(R.mipmap.search_undown);
        mIvCount.setBackgroundResource(R.mipmap.search_undown);
    }


    @Override
    public void initData() {
        // Only clears the selection and resets the page. The first fetch happens at the end of
        // initListener, after both listeners are registered.
        initSelect();
    }

    @Override
    protected void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            mPageNum = 1;
            getDatas();
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // A non-empty tips list means recommendations are showing, so the next page goes to
            // requestCommentGood without keyword or sort. Otherwise the next search page goes
            // through getDatas. When the total does not exceed pageSize * mPageNum, the spinners
            // are closed and the page stays the same.
            if (mSearcTipsAdapter.getList().size() > 0) {
                if (mTotalCount > pageSize * mPageNum) {
                    mPageNum++;
                    BaseParams params = new BaseParams(0);
                    params.put("channel", getChannelId());
                    params.put("clientType", 2);
                    params.put("listId", mListId == null ? "" : mListId);
                    params.put("pageNum", mPageNum);
                    params.put("pageSize", pageSize);
                    getPreseter().requestCommentGood(params);
                } else {
                    completeLoadHotGoods();
                }
            } else {
                if (mTotalCount > pageSize * mPageNum) {
                    mPageNum++;
                    getDatas();
                } else {
                    completeLoadHotGoods();
                }
            }
        });
        getDatas();
    }

    private void completeLoadHotGoods() {
        // Both indicators are closed after a 300 ms delay, so every response path can call this
        // whichever gesture started the request.
        refreshLayout.finishRefresh(300);
        refreshLayout.finishLoadMore(300);
    }

    /**
     * Clears the selection, resets the page to 1 and leaves batch-share mode if it was on. It does
     * not fetch; getDatas is a separate call.
     */
    public void searchKeyWord() {
        initSelect();
        if (mAdapter.isIs_share()) {
            mAdapter.setIs_share();
            mAdapter.notifyDataSetChanged();
        }
        mTvShare.setText("批量分享");
        mImgShare.setBackgroundResource(R.mipmap.search_share);
        shareSure.setVisibility(View.GONE);
    }

    /**
     * 获取数据
     */
    public void getDatas() {
        BaseParams baseParams = new BaseParams(0);
        baseParams.put("channel", getChannelId());
        baseParams.put("clientType", 2);
        baseParams.put("fieldName", "");
        // The keyword is omitted entirely when the host activity's keyWord is null or empty.
        if (!TextUtils.isEmpty(getKeyWord()))
            baseParams.put("keyword", getKeyWord());
        baseParams.put("listId", mListId == null ? "" : mListId);
        baseParams.put("order", "0");
        baseParams.put("pageNum", mPageNum);
        baseParams.put("pageSize", pageSize);
        baseParams.put("queryActivity", false);
        baseParams.put("queryPrepay", false);
        // A new random requestId is generated on every call, including load-more pages.
        baseParams.put("requestId", UUID.randomUUID().toString());
        baseParams.put("sortType", getSort());
        // Only channel 1 sends pddAuth. It is false when the stored user info is empty or its id
        // is not positive. userId is added only when the id is positive.
        if (getChannelId() == 1) {
            String exInfo = SPController.getInstance().getValue(SpContants.id.APP_USER_INFO, "");
            if (!TextUtils.isEmpty(exInfo)) {
                Gson gson = new Gson();
                UserInfoExRes.UserInfoExResBean userInfoEx = gson.fromJson(exInfo, UserInfoExRes.UserInfoExResBean.class);
                if (userInfoEx != null && userInfoEx.getId() > 0) {
                    baseParams.put("pddAuth", userInfoEx.getPddBind());
                    baseParams.put("userId", userInfoEx.getId());
                } else {
                    baseParams.put("pddAuth", false);
                }
            } else {
                baseParams.put("pddAuth", false);
            }
        }
        getPreseter().getData(baseParams);
    }

    /**
     * 获取排序
     */
    private int getSort() {
        return sortType;
    }

    public String getKeyWord() {
        // The host activity must be a SearchListActivity, or this cast throws.
        return ((SearchListActivity) getActivity()).keyWord;
    }

    public int getChannelId() {
        return 1;
    }

    /**
     * 有数据
     */
    void showHasDataUi(SearchListResBean.DataBean data) {
        completeLoadHotGoods();
        // Leaving the tips and recommendation states: both lists are emptied and both adapters
        // detached before results are shown.
        if (null != mSearcTipsAdapter) {
            if (mSearcTipsAdapter.getList().size() > 0)
                mSearcTipsAdapter.getList().clear();
            delegateAdapter.removeAdapter(mSearcTipsAdapter);
        }
        if (null != mRecommentAdapter && null != mRecommentAdapter.get_list()) {
            if (mRecommentAdapter.get_list().size() > 0)
                mRecommentAdapter.get_list().clear();
            delegateAdapter.removeAdapter(mRecommentAdapter);
        }
        if (mPageNum == 1) {
            // An empty result list is taken to mean mAdapter is detached, since the other paths
            // clear and remove it together. It is therefore added only then, which avoids
            // attaching it twice. Later pages skip this block and append.
            if (mAdapter.getList().size() <= 0)
                delegateAdapter.addAdapter(mAdapter);
            mAdapter.getList().clear();
        }
        mListId = data.getListId();
        mTotalCount = data.getTotalCount();
        mAdapter.getList().addAll(data.getGoodsList());
        mAdapter.notifyDataSetChanged();
        // false tells a channel-5 host that results exist.
        toNextPage(false);
    }

    /**
     * 没有数据
     */
    void showNoDataUi() {
        completeLoadHotGoods();
        if (null != mAdapter) {
            mAdapter.getList().clear();
            delegateAdapter.removeAdapter(mAdapter);
        }
        if (null != mSearcTipsAdapter) {
            if (mSearcTipsAdapter.getList().size() <= 0)
                mSearcTipsAdapter.getList().add("1");
            // The tips adapter is re-attached only when delegateAdapter holds no adapters, so it
            // is not added twice.
            if (delegateAdapter.getAdaptersCount() <= 0)
                delegateAdapter.addAdapter(mSearcTipsAdapter);
        }
        mPageNum = 1;
        // Falls back to page 1 of recommendations, reusing the current listId.
        BaseParams params = new BaseParams(0);
        params.put("channel", getChannelId());
        params.put("clientType", 2);
        params.put("listId", mListId == null ? "" : mListId);
        params.put("pageNum", mPageNum);
        params.put("pageSize", pageSize);
        getPreseter().requestCommentGood(params);
        toNextPage(true);
    }

    /**
     * 渠道5时，通知SearchListActivity是否跳转下一页
     */
    private void toNextPage(boolean falg) {
        try {
            // Only channel 5 notifies the host. A failed cast or call is caught and printed.
            if (getChannelId() == 5) {
                SearchListActivity searchListActivity = (SearchListActivity) getActivity();
                searchListActivity.setNextPage(falg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示热门推荐
     */
    void showRecommentData(RecommentBean.DataBean data) {
        completeLoadHotGoods();
        // Null data undoes the page increment made by load-more, without going below 1. For
        // example, a failed page 3 leaves mPageNum at 2.
        if (data != null) {
            if (null != mAdapter && null != mAdapter.getList()) {
                if (mAdapter.getList().size() > 0)
                    mAdapter.getList().clear();
                delegateAdapter.removeAdapter(mAdapter);
            }
            if (null != mSearcTipsAdapter) {
                if (mSearcTipsAdapter.getList().size() <= 0)
                    mSearcTipsAdapter.getList().add("1");
                // The same guard as showNoDataUi keeps the tips adapter from being attached twice.
                if (delegateAdapter.getAdaptersCount() <= 0)
                    delegateAdapter.addAdapter(mSearcTipsAdapter);
                mSearcTipsAdapter.notifyDataSetChanged();
            }
            // On page 1 the grid is attached if its list was empty and then cleared. Later pages
            // only append through addList.
            if (mPageNum == 1) {
                if (mRecommentAdapter.get_list().size() <= 0)
                    delegateAdapter.addAdapter(mRecommentAdapter);
                mRecommentAdapter.get_list().clear();
            }
            mTotalCount = data.getTotalCount();
            mListId = data.getListId();
            mRecommentAdapter.addList(data.getGoodsList());
            mRecommentAdapter.notifyDataSetChanged();
        } else {
            if (mPageNum > 1)
                mPageNum -= 1;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            // The presenter is built reflectively from its no-argument constructor. It is bound to
            // this fragment before the base view creation runs.
            mPresenter = BaseSearchListPresenter.class.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mPresenter.bindView(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding when the view is destroyed stops later results from reaching this fragment's
        // views.
        if (mPresenter != null)
            mPresenter.unBindView();
    }

    private BaseSearchListPresenter getPreseter() {
        return mPresenter;
    }

    public void setPageNum(int pageNum) {
        mPageNum = pageNum;
    }


    /**
     * 接收到消息类型
     */
    @Override
    public void onReceverMessage(MessageModel messageModel) {
        // Only the message for this channel refreshes the share UI. For example, type 501 is
        // handled when getChannelId is 1.
        if (messageModel.getType() == 500 + getChannelId()) {
            shareUi();
        }
    }

    /**
     * 分享ui
     */
    @SuppressLint("SetTextI18n")
    private void shareUi() {
        // Channel 1 uses the PDD map and 2 the JD map. Any other channel, including 5, uses the
        // WPH map.
        Map<String, Object> goodsIdMap;
        if (getChannelId() == 1) {
            goodsIdMap = PDDShowUtil.getGoodsIdMap();
        } else if (getChannelId() == 2) {
            goodsIdMap = JDShowUtil.getGoodsIdMap();
        } else {
            goodsIdMap = WPHShowUtil.getGoodsIdMap();
        }
        try {
            // With a selection the confirm button is enabled, and the label shows the count
            // against 10, for example "已选3/10". With none it is greyed out and not clickable.
            if (goodsIdMap.size() > 0) {
                mTvShareBtn.setBackgroundResource(R.drawable.share_select);
                tvShareCount.setText("已选"+goodsIdMap.size()+"/10");
                mTvShareBtn.setTextColor(Color.parseColor("#2E2A20"));
                mTvShareBtn.setClickable(true);
            } else {
                mTvShareBtn.setBackgroundResource(R.drawable.share_unselect);
                tvShareCount.setText("已选0/10");
                mTvShareBtn.setTextColor(Color.parseColor("#FFFFFF"));
                mTvShareBtn.setClickable(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 初始化选择
     */
    private void initSelect() {
        // Clears the static selection for this channel, refreshes the share UI to the empty state
        // and resets paging to page 1.
        if (getChannelId() == 1) {
            PDDShowUtil.getGoodsIdMap().clear();
        } else if (getChannelId() == 2) {
            JDShowUtil.getGoodsIdMap().clear();
        } else {
            WPHShowUtil.getGoodsIdMap().clear();
        }
        shareUi();
        mPageNum = 1;
    }
}
