/*
 * Shows the bank cards returned for the stored login token in a pull-to-refresh list, and lets the
 * user unbind a card after a confirm dialog. When the screen is opened with the "isback" extra
 * set, tapping a card returns that card to the caller. initView builds the list and reads the
 * launch extras, then initData loads the cards and wires up refresh and item clicks, so the views
 * and extras are ready before the first request. Both requests set the token and platform headers
 * just before posting.
 */
package com.umeng.biz_mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.example.func_http.user.YDRestClient;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.biz_mine.R;
import com.umeng.biz_mine.adapter.BankCardAdapter;
import com.umeng.biz_mine.bean.UnBindBean;
import com.umeng.biz_mine.bean.UserBankCardInfoBean;
import com.umeng.biz_res_com.params.BaseParams;
import com.prisalin.commonsdk.base.BaseActivity;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.entitiy.MessageModel;
import com.prisalin.commonsdk.net.RuYiBaseResponseHandle;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.commonsdk.utils.DialogUtils;
import com.prisalin.commonsdk.utils.PushUtils;
import com.prisalin.commonsdk.utils.SPController;
import com.prisalin.commonsdk.utils.SmartRefreshLayoutUtils;
import com.prisalin.commonsdk.utils.ToastUtils;

import java.io.Serializable;

@Route(path = "/mine/mine_bank_card_manager_activity")
public class BankCardManagerActivity extends BaseActivity {

    private RefreshLayout refreshLayout;
    private BankCardAdapter mBankCardAdapter;
    /**
     * mIsback selects pick mode: when it is true, a tapped card is sent back as the result;
     * otherwise taps on a card do nothing except unbind.
     */
    private boolean mIsback = false;
    /**
     * Holds the "id" launch extra, which is compared against an unbound card's id. It is null when
     * the extra is missing, and the later comparison is then simply false.
     */
    private String mChooseId = "";

    @Override
    public int getLayoutId() {
        setNeedSetStatusBarFlag(false, false);
        return R.layout.mine_activity_bank_card_manager;
    }

    @Override
    public void initView() {
        findViewById(R.id.img_sell_title_close).setOnClickListener(v -> {
            finish();
        });

        ((TextView) findViewById(R.id.tv_bar_title)).setText("银行卡");
        refreshLayout = findViewById(R.id.refreshLayout);
        SmartRefreshLayoutUtils.loadHeadColor(R.color.transparent, R.color.color_484848, this, refreshLayout);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        VirtualLayoutManager layoutManager =  new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool =  new RecyclerView.RecycledViewPool();
        // View type 0 may keep up to 10 recycled holders in the pool given to this RecyclerView.
        viewPool.setMaxRecycledViews(0, 10);
        recyclerView.setRecycledViewPool(viewPool);

        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);

        // The whole card list is one SingleLayoutHelper section inside the DelegateAdapter.
        mBankCardAdapter = new BankCardAdapter(this, new SingleLayoutHelper());
        delegateAdapter.addAdapter(mBankCardAdapter);

        mIsback = getIntent().getBooleanExtra("isback", false);
        mChooseId =  getIntent().getStringExtra("id");
    }

    @Override
    public void initData() {
        queryUesrBankInfo();
        // Only pull-to-refresh is enabled; the query sends no page parameter, so there is nothing
        // to load more.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshlayout -> queryUesrBankInfo());

        mBankCardAdapter.setItemClick(new BankCardAdapter.ItemClick() {
            @Override
            public void onUnBindItemClick(int pos) {
                showUnbindDialogs(pos);
            }

            @Override
            public void onItemClick(int pos) {
                if (mIsback) {
                    Intent intent  =  new Intent();
                    // The record at pos is cast to Serializable for the "bankInfo" extra, so the
                    // adapter's items must implement it or the cast throws ClassCastException.
                    intent.putExtra("bankInfo", (Serializable) mBankCardAdapter.get_recordList().get(pos));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    private void completeLoadHotGoods() {
        // Stops both the refresh and the load-more animations after 300 ms. It runs on every reply
        // path, so a failed request also ends the spinner.
        refreshLayout.finishRefresh(300);
        refreshLayout.finishLoadMore(300);
    }

    private void  queryUesrBankInfo() {
        final BaseParams baseParams = new BaseParams(0);
        YDRestClient.getAsyncHttpClient().addHeader("token",
                SPController.getInstance().getValue(SpContants.id.USER_LOGIN_TOKEN, ""));
        YDRestClient.getAsyncHttpClient().addHeader("platform",
                "3");

        YDRestClient.post( baseParams, UrlConstant.MINE_ACCOUNT_WITHDRAW_QUERYUSERBANKCARDINFO,
                new RuYiBaseResponseHandle<UserBankCardInfoBean>(UserBankCardInfoBean.class) {
            @Override
            public void onSuccess(UserBankCardInfoBean result) {
                if (result != null && successCode.equals(result.getCode())
                        && result.getData() != null) {
                    // The list is cleared before the new data is added, so a refresh replaces
                    // rather than appends. An empty data list still clears and redraws, leaving no
                    // cards shown.
                    mBankCardAdapter.get_recordList().clear();
                    if (result.getData().size() > 0) {
                        mBankCardAdapter.addList(result.getData());
                    }
                    mBankCardAdapter.notifyDataSetChanged();
                } else {
                     // A rejected reply shows the server's msg, or an empty toast text when there
                     // is none; the list is left unchanged.
                     ToastUtils.showToastSafe((result != null && !TextUtils.isEmpty(result.getMsg())) ? result.getMsg() : "");
                }
                completeLoadHotGoods();
            }

            @Override
            public void onFailure(String code, String msg) {
                ToastUtils.showToastSafe("系统繁忙，请稍后再试");
                completeLoadHotGoods();
            }
        });
    }

    private void showUnbindDialogs(final int pos) {
        DialogUtils.showCenterDialogHasTitleGrey(this, "解绑确认",
                "确定要解除绑定当前银行卡吗？","确定",
                "取消", (dialog, view) -> {
                    // Only the btn_ok button starts the unbind; any other click just closes the
                    // dialog.
                    if (view.getId() == com.prisalin.commonsdk.R.id.btn_ok) {
                        dialog.dismiss();
                        unBindRequest((UserBankCardInfoBean.DataBean) mBankCardAdapter.get_recordList().get(pos));
                    } else {
                        dialog.dismiss();
                    }
                });
    }

    private void unBindRequest(final UserBankCardInfoBean.DataBean dataBean) {
        showLoadingDialog();
        final BaseParams baseParams = new BaseParams(0);
        // The card id is sent as an int through intValue(); a null dataBean sends 0.
        baseParams.put("id", null != dataBean ? dataBean.getId().intValue() : 0);
        YDRestClient.getAsyncHttpClient().addHeader("token",
                SPController.getInstance().getValue(SpContants.id.USER_LOGIN_TOKEN, ""));
        YDRestClient.getAsyncHttpClient().addHeader("platform",
                "3");

        YDRestClient.post( baseParams, UrlConstant.MINE_ACCOUNT_UNBINDBANKCARD,
                new RuYiBaseResponseHandle<UnBindBean>(UnBindBean.class) {
                    @Override
                    public void onSuccess(UnBindBean result) {
                        dismissLoadingDialog();
                        if (result != null && successCode.equals(result.getCode())
                                && result.isData()) {
                            ToastUtils.showToastSafe("解绑成功");
                            // Compares the ids as strings: a card id of 12 becomes "12" and
                            // matches an mChooseId of "12". The message is pushed only when the
                            // unbound card is the one passed in.
                            if (null != dataBean && ("" + dataBean.getId()).equals(mChooseId)) {
                                PushUtils.pushMessage(new MessageModel(MessageModel.MINE_ACCOUNT_WITHDRAW_BANK_INFO, null));
                            }
                            // The screen closes after any successful unbind, so the list is not
                            // refreshed here.
                            finish();
                        } else {
                            ToastUtils.showToastSafe((result != null && !TextUtils.isEmpty(result.getMsg())) ? result.getMsg() : "");
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        dismissLoadingDialog();
                        ToastUtils.showToastSafe("系统繁忙，请稍后再试");
                    }
                });
    }
}
