/*
 * Shows one of two paged goods rankings in a RecyclerView with pull-to-refresh and load-more,
 * chosen by an intent extra. initData reads the extra, starts a refresh and calls loadNetData,
 * which sends a request through the presenter. Pages come back through the View contract: showList
 * replaces or appends the adapter's rows and keeps the last page for its listId, and loadGoodsOver
 * then stops both refresh indicators. pageNum, loadingMore and _sellWellExResBean are shared
 * between the refresh listeners and showList and must change together. A batch-share toggle shows
 * a confirm bar whose count comes from ShareUtils' shared goods-id map and is updated when
 * messages arrive.
 */
package com.prisalin.pinduoduo.sell_well;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.biz_res_com.ShareUtils;
import com.umeng.biz_res_com.WchatUtils;
import com.umeng.biz_res_com.bean.RecommentBean;
import com.prisalin.commonsdk.entitiy.MessageModel;
import com.prisalin.commonsdk.mvp.BaseActivityView;
import com.prisalin.commonsdk.utils.BackGroundUtils;
import com.prisalin.commonsdk.utils.SmartRefreshLayoutUtils;
import com.prisalin.commonsdk.utils.UtilsLog;
import com.prisalin.pinduoduo.R;
import com.prisalin.pinduoduo.adapter.SellWellAdapter;

/**
 * 实时热销榜 / 佣金排行榜页面
 *
 */
@Route(path = "/pin/sellwell_activity")
public class SellWellActivity extends BaseActivityView<SellWellPreseter, SellWellContract.View> {

    private ImageView img_sell_title_close, img_share, img_type_cotent;
    private TextView tv_bar_title, tv_share_batch, tv_type_name;
    TextView tv_share_count, tv_share_sure;
    private SellWellAdapter mAdapter;
    private ProgressDialog progressDialog;
    private RecyclerView rv_home;
    RefreshLayout refreshLayout;
    ConstraintLayout cl_share_sure;
    /**
     * Number of the last page shown; 1 means the list holds a refresh result. After one refresh
     * and two completed load-mores it is 3.
     */
    int pageNum = 1;
    /**
     * Last non-empty page received since the latest refresh. Load-more reads its listId, and while
     * it is null load-more requests nothing.
     */
    RecommentBean.DataBean _sellWellExResBean;
    /** True while a load-more request waits for its page. */
    boolean loadingMore;
    /**
     * HOT_RANK  	实时热销榜
     * 其他          佣金排行榜
     */
    String type_activity;

    @Override
    public SellWellContract.View getContract() {
        return new SellWellContract.View() {
            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {
            }

            @Override
            public void showList(RecommentBean.DataBean sellWellExResBean) {
                // Refreshing into a null or empty result clears the old rows and the old listId.
                if (pageNum == 1 && !loadingMore && (sellWellExResBean == null || sellWellExResBean.getGoodsList() == null
                        || sellWellExResBean.getGoodsList().size() == 0)) {
                    mAdapter.getList().clear();
                    _sellWellExResBean = null;
                    mAdapter.notifyDataSetChanged();
                }
                // A null or empty page stops here; during load-more loadingMore stays true and
                // pageNum does not advance, until the next refresh resets both.
                if (sellWellExResBean == null || sellWellExResBean.getGoodsList() == null) {
                    return;
                }
                if (sellWellExResBean.getGoodsList().size() == 0) {
                    return;
                }
                UtilsLog.e(sellWellExResBean.getGoodsList().size());
                // 第一页时清空旧数据
                if (loadingMore) {
                    // A load-more page raises pageNum to the number that was requested, e.g. from
                    // 1 to 2, and its rows are appended to the list.
                    pageNum = pageNum + 1;
                    loadingMore = false;
                } else if (pageNum == 1) {
                    // A refresh page replaces the old rows instead of adding to them.
                    mAdapter.getList().clear();
                }
                // Kept so the next load-more can send this page's listId.
                _sellWellExResBean = sellWellExResBean;
                mAdapter.getList().addAll(sellWellExResBean.getGoodsList());
               mAdapter.notifyDataSetChanged();
            }

            /**
             * 关闭刷新和加载更多
             */
            @Override
            public void loadGoodsOver() {
                completeLoadHotGoods();
            }
        };
    }

    @Override
    @NonNull
    public int getLayoutId() {
        setNeedSetStatusBarFlag(false, true);
        return R.layout.pinduoduo_activity_sell_well;
    }

    @Override
    public void initView() {
        // Clears the shared selection map so the share counter starts from zero on this screen.
        ShareUtils.getGoodsIdMap().clear();
        refreshLayout = findViewById(R.id.refreshLayout);
        tv_bar_title = findViewById(R.id.tv_bar_title);
        SmartRefreshLayoutUtils.loadHeadColor(R.color.transparent, R.color.color_484848, activity, refreshLayout);

        rv_home = findViewById(R.id.rv_home);

        img_sell_title_close = findViewById(R.id.img_sell_title_close);
        tv_bar_title = findViewById(R.id.tv_bar_title);
        tv_share_batch = findViewById(R.id.tv_share_batch);
        tv_type_name = findViewById(R.id.tv_type_name);
        img_share = findViewById(R.id.img_share);
        img_type_cotent = findViewById(R.id.img_type_cotent);
        cl_share_sure = findViewById(R.id.cl_share_sure);
        tv_share_count = findViewById(R.id.tv_share_count);
        tv_share_sure = findViewById(R.id.tv_share_sure);

        mAdapter = new SellWellAdapter(this);
        rv_home.setLayoutManager(new LinearLayoutManager(this));
        rv_home.setAdapter(mAdapter);
        cl_share_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    @Override
    public void initData() {
        // Any value other than "HOT_RANK", including a missing extra, selects the commission
        // ranking branch in loadNetData.
        type_activity = getIntent().getStringExtra("HOT_RANK_ACTIVITY_CATEGORY");
        refreshLayout.autoRefresh();
        loadNetData(null);
    }

    /** * 刷新和加载更多确保正常关闭 */
    private void completeLoadHotGoods() {
        refreshLayout.finishRefresh(true);
        refreshLayout.finishLoadMore(true);
    }

    /**
     * Asks for 50 items of page pageNum; listId is null on refresh and the last page's listId on
     * load-more. The titles and images are set again on each call.
     */
    void loadNetData(String listId) {
        /** * 实时热销榜调用接口 */
        if ("HOT_RANK".equals(type_activity)) {
            tv_bar_title.setText("实时热销榜");
            tv_type_name.setText("实时热销榜");
            // pageNum goes out as the offset argument, which the model sends as the pageNum
            // request parameter.
            p.getContract().getSellWellList("50", ""+pageNum, listId);
            img_share.setImageResource(R.drawable.pinduoduo_share);
            img_type_cotent.setImageResource(R.drawable.pingduoduo_sell_well_top);
        } else {

            img_share.setImageResource(R.drawable.pinduoduo_share_cancel);
            img_type_cotent.setImageResource(R.drawable.pingduoduo_rang_rate);
            tv_bar_title.setText("佣金排行榜");
            tv_type_name.setText("佣金排行榜");
            p.getContract().getTodaySeriousSelect("50", ""+pageNum, listId);
        }

    }

    @Override
    protected void initListener() {
        super.initListener();
        img_sell_title_close.setOnClickListener(v -> finish());

        // Each tap flips the adapter's share mode and redraws the rows; the confirm bar is shown
        // with the current count only while share mode is on.
        tv_share_batch.setOnClickListener(v -> {
            this.mAdapter.setIs_share();
            mAdapter.notifyDataSetChanged();
            if (mAdapter.isIs_share()) {
                cl_share_sure.setVisibility(View.VISIBLE);
                setShareData();
            } else cl_share_sure.setVisibility(View.GONE);
        });
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            UtilsLog.e("下拉");
            // A refresh restarts from page 1 and cancels a pending load-more, so showList treats
            // its answer as a replacement.
            pageNum = 1;
            loadingMore = false;
            loadNetData(null);

        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {

            // The next page is requested only when an earlier page exists, and pageNum advances
            // once it arrives. Otherwise nothing is requested and the load-more indicator is stopped.
            RecommentBean.DataBean _sellWellExResBean1 = _sellWellExResBean;
            if (_sellWellExResBean1 !=null){
                // With pageNum at 3, page "4" is requested and pageNum goes back to 3 until that
                // page arrives.
                pageNum = pageNum + 1;
                loadNetData(_sellWellExResBean1.getListId());
                pageNum = pageNum - 1;
                loadingMore = true;
            } else {
                refreshlayout.finishLoadMore();
            }
            UtilsLog.e("上拉");
        });
    }

    /**
     * Shows the number of goods picked in the shared map out of 10; the confirm button gets one
     * style for zero picked and another for one or more.
     */
    void setShareData() {
        int size = ShareUtils.getGoodsIdMap().size();
        tv_share_count.setText("已选" + size + "/10");
        if (size > 0) {
            tv_share_sure.setBackground(BackGroundUtils.setSelectorForDynamic(100, R.color.color_FABE00, R.color.color_FFFFFF));
            tv_share_sure.setTextColor(getResources().getColor(R.color.color_2E2A20));
        } else {
            tv_share_sure.setBackground(BackGroundUtils.setSelectorForDynamic(100, R.color.color_CCCCCC, R.color.color_CCCCCC));
            tv_share_sure.setTextColor(getResources().getColor(R.color.color_FFFFFF));
        }
    }

    @Override
    public void onReceverMessage(MessageModel messageModel) {
        super.onReceverMessage(messageModel);
        // Selection changes posted by message re-run setShareData so the counter matches the
        // shared map.
        if (messageModel.getType() == MessageModel.SELL_WELL_ACTIVITY_SHARE) {
            setShareData();
        }
        // The message's object is handed to WchatUtils.showImage.
        if (messageModel.getType() == MessageModel.SHOW_WEIXIN_RANK) {
//            图片
            WchatUtils.showImage(this, messageModel.getObject());
        }
    }
}
