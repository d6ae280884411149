/*
 * Shows the user's account balance, a one-page withdrawal-record pager with a tab strip, and a
 * withdraw button that leads to one of two withdraw screens. On start, initData fetches
 * withdraw-limit data into mBean and mData, while updateCardUi stores the balance in mBalance. A
 * withdraw tap first checks mBalance locally, then posts a validity check to the server. On
 * success, the route depends on whether the limit request had already returned non-empty data.
 */
package com.umeng.biz_mine.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.func_http.user.YDRestClient;
import com.umeng.biz_mine.R;
import com.umeng.biz_mine.adapter.AccountPagerAdapter;
import com.umeng.biz_mine.bean.IncomeListBean;
import com.umeng.biz_mine.mvp.account.WidthDrawAccountFragment;
import com.umeng.biz_res_com.bean.TxValidBean;
import com.umeng.biz_res_com.bean.WidthLimitBean;
import com.umeng.biz_res_com.params.BaseParams;
import com.prisalin.commonsdk.base.BaseActivity;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.entitiy.MessageModel;
import com.prisalin.commonsdk.net.RuYiBaseResponseHandle;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.commonsdk.utils.DialogUtils;
import com.prisalin.commonsdk.utils.SPController;
import com.prisalin.commonsdk.utils.ToastUtils;
import com.prisalin.commonsdk.utils.YdUtils;
import com.prisalin.commonsdk.widget.ScaleTransitionPagerTitleView;
import com.prisalin.commonsdk.widget.dialog.CenterWindow;
import com.prisalin.commonservice.route.RouterUtils;
import com.prisalin.network.LaShouGouApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.http.ErrorParser;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

@Route(path = "/mine/mine_account_balance_activity")
public class AccountBalanceActivity extends BaseActivity {

    private TextView mTvAccount;
    private TextView mTvTiXian;
    ViewPager viewpager;
    private int mBalance;
    List<String> titles;
    private CenterWindow mCenterWindow;
    private WidthLimitBean mBean;
    @Override
    public int getLayoutId() {
        // The status-bar flags are set here, before the layout is returned, so they are in place
        // before the base class inflates the view.
        setNeedSetStatusBarFlag(false,true);
        return R.layout.mine_activity_accunt_balance;
    }

    @Override
    public void initView() {

        findViewById(R.id.img_sell_title_close).setOnClickListener(v -> finish());
        findViewById(R.id.tv_return_cash).setOnClickListener(v -> toReturnMoney() );
        mTvAccount = findViewById(R.id.tv_account_money);
        mTvTiXian = findViewById(R.id.tv_tixian);
        viewpager = findViewById(R.id.viewpager);
        // getTitles also stores its list in the titles field, and the indicator adapter reads that
        // field later, so it must run before setViewpager.
        setViewpager(getTitles());
        mTvTiXian.setOnClickListener(v -> {
            // Repeated-click guard keyed by the view's tag as text, so fast double taps don't send
            // two withdraw checks.
            if (YdUtils.isUpMulitClick(v.getTag() + "")) {
                return;
            }
            requestTiXian();
        });

    }

    private void toReturnMoney() {
        if (YdUtils.isMulitClick()){
            return;
        }
        RouterUtils.startActivity("/mine/return_money_activity");
    }


    List<Fragment> fragmentList;

    private void setViewpager(List<String> titles) {
        // fragmentList must be built first because the adapter is constructed from it; the single
        // fragment pairs with the single title.
        setFragment();
        AccountPagerAdapter orderViewPagerAdapter = new AccountPagerAdapter(getSupportFragmentManager(), fragmentList, titles);

        viewpager.setAdapter(orderViewPagerAdapter);

        initMagicIndicator();
    }


    private void setFragment() {
        fragmentList = new ArrayList<>();
        fragmentList.add(new WidthDrawAccountFragment());
    }


    public List<String> getTitles() {
        ArrayList<String> strings = new ArrayList<>();
        strings.add("  提现记录");

        titles = strings;
        return strings;
    }

    private void initMagicIndicator() {

        MagicIndicator magicIndicator = findViewById(R.id.magicindicator);
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // A pivot of 0.35 scrolls the selected tab toward the left third of the strip, and adjust
        // mode off keeps tabs at their natural width instead of splitting the width evenly.
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Null-safe because the navigator may ask for the count before titles is set.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {

                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#2E2A20"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#2E2A20"));
                simplePagerTitleView.setOnClickListener(v -> viewpager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                // Returning null means no underline indicator is drawn under the tabs.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        //ViewPager标题激活
        ViewPagerHelper.bind(magicIndicator, viewpager);
    }


    @Override
    public void initData() {
        //需要活动提现规则
        requestWidthBean();
    }

    /**
     * mBalance keeps the raw integer, which is later checked and passed on as "withdraw". The
     * label is the value formatted by YdUtils.m2YuanByInt with ".00" removed, so "12.00" shows as
     * "12". A null result leaves the previous balance and label unchanged.
     */
    public void updateCardUi(IncomeListBean.DataBean result) {

        if (result != null) {
            mBalance = result.getBalance();
            String account = YdUtils.m2YuanByInt(result.getBalance(), false).replace(".00", "").trim();
            mTvAccount.setText(account);
        }

    }

    //提现条件 提自身金额
    private boolean tiXianCondition() {
        // mBalance is 0 until updateCardUi runs, so a tap before the balance arrives also lands
        // here. The dialog is only created if none is currently showing, which prevents stacked
        // dialogs.
        if (mBalance <= 0) {
            String title = "不可提现";
            String msg = "您还没有可提现金额";
            if (mCenterWindow == null ||
                    !mCenterWindow.isShowing()) {
                mCenterWindow = DialogUtils.showCenterDialogOneButtons(AccountBalanceActivity.this, title, msg, "确定", (dialog, view) -> {

                });
            }

            return false;
        }
        return true;
    }


    private void requestTiXian() {
        if (tiXianCondition()) {
            BaseParams params = new BaseParams(0);
            // Headers are added to the shared client on every request, so each call picks up the
            // token currently in preferences.
            YDRestClient.getAsyncHttpClient().addHeader("token", SPController.getInstance().getValue(SpContants.id.USER_LOGIN_TOKEN, ""));
            YDRestClient.getAsyncHttpClient().addHeader("platform", "3");
            YDRestClient.post(params, UrlConstant.MINE_ACCOUNT_WITHDRAW_VALID, new RuYiBaseResponseHandle<TxValidBean>(TxValidBean.class) {
                @Override
                public void onSuccess(TxValidBean result) {
                    if (result != null && result.getCode() != null) {
                        if (successCode.equals(result.getCode())) {
                            // Withdrawal is blocked only when data is present and says not
                            // withdrawable. Null data falls through to the withdraw screen.
                            if (result.getData() != null && !result.getData().isWithdrawable()) {
                                ToastUtils.showToastSafe(result.getData().getMsg());
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("withdraw", mBalance + "");
                                // mData is still null if the limit request failed, returned no
                                // items, or has not finished yet, and then the plain withdraw
                                // route is used. Otherwise the limit route receives the whole
                                // mBean.
                                if (mData == null) {
                                    RouterUtils.startActivity("/mine/mine_withdraw_activity", bundle);
                                } else {
                                    bundle.putSerializable(WithDrawActivityWithLimit.LIMIT_BEAN, mBean);
                                    RouterUtils.startActivity("/mine/mine_withdraw_activity_limit", bundle);
                                }
                            }
                        } else if(!unShowCode.equals(result.getCode())){
                            ToastUtils.showToastSafe(result.getMsg());
                        }
                    }
                }

                @Override
                public void onFailure(String errorCode, String errorMsg) {
                    ToastUtils.showToastSafe("系统繁忙，请稍后再试");
                }
            });
        }
    }

    @Override
    public void onReceverMessage(MessageModel messageModel) {
        super.onReceverMessage(messageModel);
        if (MessageModel.MINE_ACCOUNT_WITHDRAW_ALL == messageModel.getType()) {
            // Moves the pager to index 1 when the "withdraw all" message arrives.
            viewpager.setCurrentItem(1);
        }
    }


    /**
     * Set only by a successful limit response with at least one item, and it decides which
     * withdraw route requestTiXian opens.
     */
    private List<String> mData;

    @SuppressLint("CheckResult")
    public void requestWidthBean() {
        HashMap<String, String> hashMap = new HashMap<>();
        // The request runs on the IO scheduler and its result is delivered on the main thread, so
        // the fields written below are only touched from the UI thread.
        Observable<WidthLimitBean> baseStringResponseObservable = LaShouGouApi.getUserService().
                getWithdrawLimit(hashMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        baseStringResponseObservable.subscribe(bean -> {
            if (bean != null && !TextUtils.isEmpty(bean.getCode())) {
                if (successCode.equals(bean.getCode())) {
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        mBean = bean;
                        mData = mBean.getData();
                    }
                }
            }
        }, throwable -> {
            // Errors are passed to ErrorParser only, and mBean and mData keep their previous
            // values.
            ErrorParser.parse(throwable);
        });
    }

}
