/*
 * Lists the user's shipping addresses with pull-to-refresh and an add button, and can act as a
 * picker that returns one address to its caller. refreshAddress asks for getAddress through the
 * contract, and the model's network callback reaches setAddress here through MineAddressPresenter.
 * setAddress refills the adapter and switches between the list and the no-data view. onResume
 * calls autoRefresh, so the list is fetched again each time the screen shows, and messages about
 * deleted or default addresses do the same.
 */
package com.umeng.biz_mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.biz_mine.R;
import com.umeng.biz_mine.adapter.MineAddressAdapter;
import com.umeng.biz_res_com.bean.UserAddressExRes.UserAddressExResBean;
import com.prisalin.commonsdk.entitiy.MessageModel;
import com.prisalin.commonsdk.mvp.BaseActivityView;
import com.prisalin.commonsdk.utils.BackGroundUtils;
import com.prisalin.commonsdk.utils.SmartRefreshLayoutUtils;
import com.prisalin.commonsdk.utils.UtilsLog;
import com.prisalin.commonservice.route.RouterUtils;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/mine/mine_address_activity")
public class MineAddressActivity extends BaseActivityView<MineAddressPresenter, MineAddressContract.View> {
    ConstraintLayout cl_add_address;
    RecyclerView recyclerView;
    DelegateAdapter delegateAdapter;
    VirtualLayoutManager layoutManager;
    MineAddressAdapter mineAddressAdapter;
    RefreshLayout refreshLayout;
    private View cons_no_data;

    /**
     * Set from the chooseAddress intent extra, false by default; a choose-address message returns
     * a result only when it is true.
     */
    boolean chooseAddress;

    @Override
    public int getLayoutId() {
        chooseAddress = getIntent().getBooleanExtra("chooseAddress", false);
        setNeedSetStatusBarFlag(false, true);
        return R.layout.mine_activity_mine_address;
    }

    @Override
    public void initView() {
        findViewById(R.id.img_sell_title_close).setOnClickListener(v -> finish());
        TextView tv_bar_title = findViewById(R.id.tv_bar_title);
        tv_bar_title.setText("收货地址");
        cl_add_address = findViewById(R.id.cl_add_address);
        refreshLayout = findViewById(R.id.refreshLayout);
        SmartRefreshLayoutUtils.loadHeadColor(R.color.transparent, R.color.color_484848, activity, refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        cons_no_data = findViewById(R.id.cons_no_data);
        layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // No paging here: load-more is off and each refresh replaces the whole list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to 10 recycled views of view type 0 in a pool given to this RecyclerView.
        viewPool.setMaxRecycledViews(0, 10);
        recyclerView.setRecycledViewPool(viewPool);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        linearLayoutHelper.setBgColor(getResources().getColor(R.color.color_F4F4F4));
        mineAddressAdapter = new MineAddressAdapter(this, linearLayoutHelper);
        delegateAdapter.addAdapter(mineAddressAdapter);


        // An address list passed by the caller is shown at once and hides the no-data view, until
        // a refresh replaces it.
        List<UserAddressExResBean> list = (List<UserAddressExResBean>) getIntent().getSerializableExtra("list");
        if (list != null) {
            cons_no_data.setVisibility(View.GONE);
            mineAddressAdapter.getList().addAll(list);
            mineAddressAdapter.notifyDataSetChanged();
        }


    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                UtilsLog.e("下拉");
                refreshAddress();
            }
        });

        // Clicks are throttled, so only the first tap in any 2-second window opens the add screen.
        RxView.clicks(cl_add_address).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object aVoid) {
                Bundle bundle = new Bundle();
                bundle.putString("AddAddressActivity_type", "add_address");//传递新增常量标识符
                //当前列表为空时标记为首个地址
                List<UserAddressExResBean> list = mineAddressAdapter.getList();
                // firstAddress is set only when the adapter's list is null or empty, marking the
                // new entry as the user's first address.
                if (list == null || list.size() == 0) {
                    bundle.putBoolean("firstAddress", true);
                }
                RouterUtils.startActivity("/mine/mine_add_address_activity", bundle);
            }
        });


    }

    private void refreshAddress() {
        p.getContract().getAddress();
    }

    @Override
    public void initData() {
        cl_add_address.setBackground(BackGroundUtils.setSelectorForDynamic(100,
                R.color.color_FABE00, R.color.color_F4F4F4));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fires the refresh listener, so the list is fetched again on every resume, including the
        // return from the add-address screen.
        refreshLayout.autoRefresh();
    }

    private void finishRefresh() {
        // Both header and footer are finished, whichever one is active.
        refreshLayout.finishRefresh(true);
        refreshLayout.finishLoadMore(true);
    }

    @Override
    public MineAddressContract.View getContract() {
        return new MineAddressContract.View() {
            @Override
            public void setAddress(List<UserAddressExResBean> userAddressExResBean) {
                // Ends the refresh spinner first, then replaces the list rather than appending to
                // it. A null result leaves the list empty and shows the no-data view.
                finishRefresh();
                mineAddressAdapter.getList().clear();
                if (userAddressExResBean == null) {
                    mineAddressAdapter.notifyDataSetChanged();
                    changeUIState();
                    return;
                }
                mineAddressAdapter.getList().addAll(userAddressExResBean);
                changeUIState();
                mineAddressAdapter.notifyDataSetChanged();
            }

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void showMessage(String message) {

            }
        };
    }

    /**
     * Shows exactly one of the list and the no-data view, chosen by whether the adapter's list is
     * empty.
     */
    private void changeUIState() {
        List<UserAddressExResBean> list = mineAddressAdapter.getList();
        if (list == null || list.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            cons_no_data.setVisibility(View.VISIBLE);
        } else {
            cons_no_data.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReceverMessage(MessageModel messageModel) {
        // Deleting an address or changing the default both trigger a full refetch through
        // autoRefresh.
        if (MessageModel.MINE_DELETE_ADDRESS == messageModel.getType()) {
            refreshLayout.autoRefresh();
        } else if (MessageModel.MINE_CHOOSE_ADDRESS == messageModel.getType()) {   // 选择地址返回
            // Outside picker mode a choose-address message is ignored. In picker mode the chosen
            // address is returned under "address" with RESULT_OK and the screen closes.
            if (chooseAddress) {
                Intent intent = new Intent();
                UserAddressExResBean userInfo = (UserAddressExResBean) messageModel.getObject();
                intent.putExtra("address", userInfo);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        } else if (MessageModel.CHANGE_DEFAULT_ADDRESS == messageModel.getType()) {
            refreshLayout.autoRefresh();
        }
    }

}
