/*
 * Shows a paged goods list under a header image, loaded from the hot-goods endpoint with
 * pull-to-refresh and load-more. initListener wires the close button and both refresh gestures,
 * then starts the first load; each gesture sets pageNum and calls getHotGoods. getHotGoods uses
 * the request flag so only one call is in flight, posts the page parameters, and on a success code
 * replaces or extends mList and redraws the goods adapter. The finish callback clears the flag and
 * stops both refresh indicators, whether the call succeeded or failed.
 */
package com.prisalin.biz_launcher.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.example.func_http.user.YDRestClient;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.biz_res_com.bean.CommonGoodBean;
import com.umeng.biz_res_com.bean.HotGoodsExRes;
import com.prisalin.biz_launcher.R;
import com.prisalin.biz_launcher.adapter.SelectGoodImageAdapter;
import com.prisalin.biz_launcher.adapter.SelectGoodListAdapter;
import com.prisalin.biz_launcher.param.GetHotShopParams;
import com.prisalin.commonsdk.base.BaseActivity;
import com.prisalin.commonsdk.net.RuYiBaseResponseHandle;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.commonsdk.utils.SmartRefreshLayoutUtils;
import com.prisalin.commonsdk.utils.ToastUtils;
import com.prisalin.commonsdk.utils.UtilsLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 今日特惠精选好货
 */
@Route(path = "/launcher/select_goods_list_activity")
public class SelectGoodListActivity extends BaseActivity {
    ConstraintLayout img_sell_title_close;

    /**
     * Drives both pull-down refresh and pull-up load-more; completeLoadHotGoods stops the
     * indicators of both together.
     */
    RefreshLayout refreshLayout;

    //RecycleVIew
    RecyclerView recyclerView;

    //添加不同的适配器
    SelectGoodListAdapter todayFaddishGoodsAdapter;
    SelectGoodImageAdapter todayFaddishImageAdapter;

    /**
     * Backing list for the goods adapter; getHotGoods clears and refills this same instance rather
     * than assigning a new list.
     */
    private List<CommonGoodBean> mList = new ArrayList<>();

    TextView tv_bar_title;
    /**
     * One-based page index sent as pageNum: a refresh resets it to 1 and each load-more adds one,
     * so a refresh followed by two load-mores asks for page 3 of 20 goods.
     */
    int pageNum = 1;
    /**
     * True while a hot-goods request is outstanding; getHotGoods returns at once while it is set,
     * and the success, failure and finish callbacks clear it.
     */
    boolean request = false;

    @Override
    public int getLayoutId() {
        setNeedSetStatusBarFlag(false, true);
        return R.layout.launcher_activity_select_good;
    }

    @Override
    public void initView() {
        img_sell_title_close = findViewById(R.id.img_sell_title_close);
        refreshLayout = findViewById(R.id.refreshLayout);

        tv_bar_title = (TextView) findViewById(R.id.tv_bar_title);
        tv_bar_title.setText("爆款抢购");
        SmartRefreshLayoutUtils.loadHeadColor(R.color.transparent, R.color.color_484848, activity, refreshLayout);
        findViewById(R.id.cons_right).setVisibility(View.VISIBLE);
        findViewById(R.id.cons_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        //RecyclerView
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        // 创建VirtualLayoutManager布局管理器，用于管理布局
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);

        // 调用RecycledViewPool的setMaxRecycledViews方法来设置最大缓存数量
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to 10 recycled views for view type 0 in a pool set on this RecyclerView.
        viewPool.setMaxRecycledViews(0, 10);
        recyclerView.setRecycledViewPool(viewPool);

        /*
         * 1.设置RecyclerView的adapter时，需要使用DelegateAdapter
         * 2.DelegateAdapter是对所有adapter的管理
         */
        final DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);


        //添加头部等视图
        todayFaddishImageAdapter = new SelectGoodImageAdapter(this, new SingleLayoutHelper());
        // Adapters are shown in the order they are added, so the header image comes before the
        // goods.
        delegateAdapter.addAdapter(todayFaddishImageAdapter);

        //添加商品
        todayFaddishGoodsAdapter = new SelectGoodListAdapter(mList, this, new SingleLayoutHelper());

        delegateAdapter.addAdapter(todayFaddishGoodsAdapter);

        //一定要DelegateAdapter添加的
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {


    }

    @Override
    protected void initListener() {

        img_sell_title_close.setOnClickListener(v -> {
            finish();
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                UtilsLog.e("下拉");
                pageNum = 1;
                getHotGoods();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageNum++;
                getHotGoods();
            }
        });
        getHotGoods();
    }

    /**
     * Called from onFinish so the spinner stops after every request, not only successful ones;
     * both indicators are finished because nothing records which gesture started the load.
     */
    private void completeLoadHotGoods() {
        refreshLayout.finishRefresh(true);
        refreshLayout.finishLoadMore(true);
    }


    public void getHotGoods() {
        if (request) {
            return;
        }
        request = true;
        // Pages hold 20 items; activityId, tabId and tabName stay fixed, and only pageNum changes
        // between calls.
        GetHotShopParams params = new GetHotShopParams(0);
        params.put("activityId", "self_select_hot_goods");
        params.put("pageNum", pageNum);
        params.put("pageSize", 20);
        params.put("tabId", 0);
        params.put("tabName", "");
        YDRestClient.post(params, UrlConstant.HOME_HOT_GOODS, new RuYiBaseResponseHandle<HotGoodsExRes>(HotGoodsExRes.class) {
            @Override
            public void onSuccess(HotGoodsExRes homeConfigRes) {
                request = false;
                // Only a response whose code is the string 2000 changes the list; any other code,
                // or a null response, leaves the list and adapter untouched, and only the finish
                // callback then runs.
                if (homeConfigRes != null && homeConfigRes.getCode() != null && homeConfigRes.getCode().equals("2000")) {
                    HotGoodsExRes.GoodsExResBean data = homeConfigRes.getData();
                    data.getList();
                    // Page 1 replaces the list; later pages are appended rather than replacing
                    // earlier pages, so each such response extends the goods list.
                    if (pageNum == 1) {
                        mList.clear();
                    }
                    mList.addAll(data.getList());
                    todayFaddishGoodsAdapter.notifyDataSetChanged();

                }

            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                request = false;
                // A null message is replaced with a fixed fallback text so the toast always has
                // something to show.
                if (errorMsg == null) {
                    errorMsg = "服务器异常";
                }
                ToastUtils.showToastSafeNew(errorMsg);

            }

            @Override
            public void onFinish() {
                super.onFinish();
                request = false;
                completeLoadHotGoods();
            }
        });
    }

}
