/*
 * Shows the self-selection cover page: a pull-to-refresh RecyclerView of ConfigListWarpBean rows
 * drawn by SelfMultiTypeAdapter, plus a no-data layout and a customer-service button. Pulling down
 * calls getSelfSelectionInfo, which fetches the page on an IO thread. Back on the main thread, it
 * rebuilds mDataList in setMulRecycleTypeList and sends the best-sale tab titles out through
 * PushUtils as a HOT_TITLES_CHANGED message. mDataList is handed to the adapter, cleared and
 * refilled in place, then passed again through setmDataList. initView must run before
 * initListener, initData or any response, because those use refreshLayout, the adapter and
 * mSelfNoData.
 */
package com.prisalin.biz_launcher.self;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.EmptyUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.biz_res_com.bean.SelfSelectionInfoBean;
import com.prisalin.biz_launcher.R;
import com.prisalin.biz_launcher.bean.HotGoodsTitles;
import com.prisalin.biz_launcher.fragment.MakeMoneyFraContract;
import com.prisalin.biz_launcher.fragment.MakeMoneyFraPresenter;
import com.prisalin.commonsdk.entitiy.MessageModel;
import com.prisalin.commonsdk.mvp.BaseFragmentView;
import com.prisalin.commonsdk.utils.LoignSuccessUtils;
import com.prisalin.commonsdk.utils.PushUtils;
import com.prisalin.commonsdk.utils.SmartRefreshLayoutUtils;
import com.prisalin.commonsdk.utils.ToastUtils;
import com.prisalin.commonservice.route.RouterUtils;
import com.prisalin.network.LaShouGouApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.http.ErrorParser;

public class SelfCoverFragment extends BaseFragmentView<MakeMoneyFraPresenter, MakeMoneyFraContract.View> {
    /**
     * Rows in display order. The row built with type 10 carries the head image and sits at index 0
     * when present.
     */
    ArrayList<SelfSelectionFragment.ConfigListWarpBean> mDataList = new ArrayList<>();
    SelfMultiTypeAdapter adapter;
    List<HotGoodsTitles.HotGoodsTitlesBean> titles;
    /**
     * Request parameters for getSelfSelectionInfo; nothing in this class adds entries to it.
     */
    HashMap<String, Object> map = new HashMap<>();


    private RelativeLayout mSelfNoData;

    /**
     * Replaces the list reference. If the adapter already exists it gets the new list too;
     * otherwise initView builds the adapter from it later.
     */
    public void setmDataList(ArrayList<SelfSelectionFragment.ConfigListWarpBean> mDataList) {
        this.mDataList = mDataList;
        if (adapter != null) {
            adapter.setmDataList(mDataList);
        }
    }

    RefreshLayout refreshLayout;
    RecyclerView fake_recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.launcher_fragment_test1_self;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        refreshLayout = mView.findViewById(R.id.refreshLayout);
        SmartRefreshLayoutUtils.loadHeadColor(R.color.transparent, R.color.color_484848, getActivity(), refreshLayout);

        fake_recyclerView= mView.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        fake_recyclerView.setLayoutManager(linearLayoutManager);

        mSelfNoData = mView.findViewById(R.id.llSelf_nodata);
        // Before any response arrives, one type-10 placeholder row with no head image URL is
        // shown, so the adapter has a row to render.
        if (EmptyUtils.isEmpty(mDataList)) {
            mDataList.clear();
            mDataList.add(new SelfSelectionFragment.ConfigListWarpBean(10, null));
        }
        adapter = new SelfMultiTypeAdapter(mDataList, this);
        fake_recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        mView.findViewById(R.id.selfphone).setOnClickListener(v -> {
            LoignSuccessUtils.tryLoginAndDoAction(() -> RouterUtils.startActivity("/common/contact_customerPservice"));
        });
    }


    private void getData() {
        getSelfSelectionInfo();
    }

    /**
     * The argument is not stored in the titles field; it is only forwarded as the payload of a
     * HOT_TITLES_CHANGED message for whatever component receives it.
     */
    public void setTitles(List<HotGoodsTitles.HotGoodsTitlesBean> titles) {
        PushUtils.pushMessage(new MessageModel(MessageModel.HOT_TITLES_CHANGED, titles));
    }


    @Override
    protected void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });
    }

    /**
     * Ends both the refresh and the load-more animations after a 300 ms delay. It runs first in
     * both the success and the error callback, so the header closes whatever the response.
     */
    private void completeLoadHotGoods() {
        refreshLayout.finishRefresh(300);
        refreshLayout.finishLoadMore(300);
    }


    @Override
    public void initData() {
        // Load-more is turned off, so pull-to-refresh is the only gesture here that triggers a
        // request.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void lazyLoadData() {

    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the second row on each resume, which is the flash-buying row when both the head
        // image and hot goods are present.
        adapter.notifyItemChanged(1);
    }

    /**
     * 获取自选推荐内容
     */
    @SuppressLint("CheckResult")
    public void getSelfSelectionInfo() {
        // The request runs on the IO scheduler and its result is observed on the main thread, so
        // the callbacks can touch views directly.
        Observable<SelfSelectionInfoBean> baseStringResponseObservable = LaShouGouApi.getCommonService().getSelfSelctionInfo(map);
        baseStringResponseObservable.
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(bean -> {
                    completeLoadHotGoods();
                    if (bean != null) {
                        try {
                            // Rows and titles are rebuilt only when the code string is "2000" and
                            // data is present; any other response leaves the current list
                            // untouched.
                            if ("2000".equals(bean.getCode()) && bean.getData() != null) {
                                setMulRecycleTypeList(bean.getData());
                                List<SelfSelectionInfoBean.DataBean.BestSaleTabListBean> bestSaleTabList = bean.getData().getBestSaleTabList();
                                List<HotGoodsTitles.HotGoodsTitlesBean> list = new ArrayList<>();
                                // Each best-sale tab becomes a title with tabName as text and
                                // tabId as type, in server order. For example, two tabs give a
                                // two-item list passed to setTitles.
                                for (int i = 0; i < bestSaleTabList.size(); i++) {
                                    HotGoodsTitles.HotGoodsTitlesBean hotGoodsTitlesBean = new HotGoodsTitles.HotGoodsTitlesBean();
                                    hotGoodsTitlesBean.setText(bestSaleTabList.get(i).getTabName());
                                    hotGoodsTitlesBean.setType(bestSaleTabList.get(i).getTabId());
                                    list.add(hotGoodsTitlesBean);
                                }
                                setTitles(list);
                            }

                        } catch (Exception e) {
                            // Any exception while building rows or titles is printed and
                            // swallowed, so no toast appears for it, and the refresh has already
                            // been closed.
                            e.printStackTrace();
                        }
                    }
                }, throwable -> {
                    completeLoadHotGoods();
                    String errormsg = ErrorParser.parse(throwable);
                    ToastUtils.showToastSafe(errormsg);

                });
    }

    /**
     * Rebuilds mDataList in a fixed order. The head image (type 10) comes first, then flash-buying
     * goods (11), recommended shops (12) and the best-sale ranking (13). Each section is added
     * only when its source is non-null and non-empty. The ranking row carries no list of its own;
     * only its presence is recorded.
     */
    private void setMulRecycleTypeList(SelfSelectionInfoBean.DataBean dataBean) {
        //清除数据
        mDataList.clear();
        // A null data bean leaves a single head row with an empty URL and returns before the
        // adapter or the no-data view is updated.
        if (dataBean == null) {
            SelfSelectionFragment.ConfigListWarpBean configListWarpBean = new SelfSelectionFragment.ConfigListWarpBean(10, null);
            configListWarpBean.setHeadImageUrl("");
            mDataList.add(0, configListWarpBean);
            return;
        }
        //首图
        if (dataBean.getSelfSelectPageImageUrl() != null) {
            SelfSelectionFragment.ConfigListWarpBean configListWarpBean = new SelfSelectionFragment.ConfigListWarpBean(10, null);
            configListWarpBean.setHeadImageUrl(dataBean.getSelfSelectPageImageUrl());
            mDataList.add(0, configListWarpBean);
        }
        //限时抢购
        if (dataBean.getHotGoodsList() != null && dataBean.getHotGoodsList().size() > 0) {
            SelfSelectionFragment.ConfigListWarpBean configListWarpBean = new SelfSelectionFragment.ConfigListWarpBean(11, null);
            configListWarpBean.setFlashBuying(dataBean.getHotGoodsList());
            mDataList.add(configListWarpBean);
        }
        //自选推荐店铺
        if (dataBean.getSelfSelectShopList() != null && dataBean.getSelfSelectShopList().size() > 0) {
            SelfSelectionFragment.ConfigListWarpBean configListWarpBean = new SelfSelectionFragment.ConfigListWarpBean(12, null);
            configListWarpBean.setShopList(dataBean.getSelfSelectShopList());
            mDataList.add(configListWarpBean);
        }
        //热销排行
        if (dataBean.getBestSaleTabList() != null && dataBean.getBestSaleTabList().size() > 0) {
            SelfSelectionFragment.ConfigListWarpBean configListWarpBean = new SelfSelectionFragment.ConfigListWarpBean(13, null);
            mDataList.add(configListWarpBean);
        }
        adapter.setmDataList(mDataList);
        // The check counts rows, not sections. Head image plus shops gives size 2 and hides the
        // no-data layout. Head image alone gives size 1 and shows it, and so does a single section
        // with no head image.
        if(mDataList.size() > 1){
            mSelfNoData.setVisibility(View.GONE);
        }else{
            mSelfNoData.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onReceverMessage(MessageModel messageModel) {
        super.onReceverMessage(messageModel);
    }

    @Override
    public MakeMoneyFraContract.View getContract() {
        return null;
    }
}
