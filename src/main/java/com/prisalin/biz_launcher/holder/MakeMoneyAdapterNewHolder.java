/*
 * Shows a user's income summary in one list row and starts withdrawals from it. The constructor
 * looks up every view and wires the click handlers, most of which open other pages through the
 * router. When setData gets a UserTotalIncomeInfo, it fills the text fields and calls
 * requestWidthBean; any other value shows zeros. requestWidthBean asynchronously stores
 * withdraw-limit data in mBean and mData. The withdraw button checks the local balance, then posts
 * a validation request. That request picks the limit withdraw page only if limit data has already
 * arrived, so the order of these calls matters.
 */
package com.prisalin.biz_launcher.holder;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.example.func_http.user.YDRestClient;
import com.umeng.biz_res_com.BaseItemHolder;
import com.umeng.biz_res_com.UserUtils;
import com.umeng.biz_res_com.YdRouterUtils;
import com.umeng.biz_res_com.bean.HomeAdsBean;
import com.umeng.biz_res_com.bean.TxValidBean;
import com.umeng.biz_res_com.bean.WidthLimitBean;
import com.umeng.biz_res_com.bean.makemoney.response.UserTotalIncomeInfo;
import com.umeng.biz_res_com.dialog.IncomeDescriptionDialog;
import com.umeng.biz_res_com.params.BaseParams;
import com.prisalin.biz_launcher.R;
import com.prisalin.commonsdk.net.IpController;
import com.prisalin.commonsdk.net.RuYiBaseResponseHandle;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.commonsdk.utils.DialogUtils;
import com.prisalin.commonsdk.utils.ToastUtils;
import com.prisalin.commonsdk.utils.YdUtils;
import com.prisalin.commonsdk.widget.dialog.CenterWindow;
import com.prisalin.commonservice.route.RouterUtils;
import com.prisalin.network.LaShouGouApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.http.ErrorParser;

public class MakeMoneyAdapterNewHolder extends BaseItemHolder {

    /**
     * Response code that requestWidthBean must see before it stores limit data; requestTiXian
     * compares against the same text as a literal instead of reading this field.
     */
    public String successCode = "2000" ;

    /**
     * Withdraw-validation code for which no toast is shown; every other non-success code shows the
     * server's message.
     */
    public String unShowCode = "8001" ;

    private TextView tv_total_income;

    private TextView tv_total_income_value;

    private TextView tv_wait_for_retrun_cash_value;

    private TextView tv_can_retrun_cash_value;

    private TextView tv_wait_for_retrun_cash_taday_value;

    private TextView tv_can_retrun_cash_taday_value;

    private Button bt_withdraw;

    private TextView tv_self_order_value;

    private TextView tv_self_order_income_value;

    private TextView tv_self_coupons_income_value;
    private TextView tv_save_money;

    private TextView tv_share_order_value;

    private TextView tv_share_order_income_value;

    private TextView tv_fans_order_value;

    private TextView tv_fans_order_income_value;

    private TextView tv_get_fans;

    private TextView tv_share_rule;

    /**
     * mBean and mData are written only after a successful, non-empty limit response and are never
     * cleared. A later failed or empty response keeps the earlier values, and a non-null mData
     * sends withdrawals to the limit page.
     */
    private WidthLimitBean mBean;
    private List<String> mData;
    UserTotalIncomeInfo userTotalIncomeInfo;

    public MakeMoneyAdapterNewHolder(View itemView, Context context) {
        super(itemView, context);
        tv_total_income = (TextView) itemView.findViewById(R.id.tv_total_income);
        tv_total_income_value = (TextView) itemView.findViewById(R.id.tv_total_income_value);
        tv_wait_for_retrun_cash_value = (TextView) itemView.findViewById(R.id.tv_wait_for_retrun_cash_value);
        // Kept local because it is used only to attach the listener below.
        TextView tv_can_retrun_cash = (TextView) itemView.findViewById(R.id.tv_can_retrun_cash);
        tv_can_retrun_cash_value = (TextView) itemView.findViewById(R.id.tv_can_retrun_cash_value);
        tv_wait_for_retrun_cash_taday_value = (TextView) itemView.findViewById(R.id.tv_wait_for_retrun_cash_taday_value);
        tv_can_retrun_cash_taday_value = (TextView) itemView.findViewById(R.id.tv_can_retrun_cash_taday_value);
        bt_withdraw = (Button) itemView.findViewById(R.id.bt_withdraw);
        tv_self_order_value = (TextView) itemView.findViewById(R.id.tv_self_order_value);
        tv_self_order_income_value = (TextView) itemView.findViewById(R.id.tv_self_order_income_value);
        tv_self_coupons_income_value = (TextView) itemView.findViewById(R.id.tv_self_coupons_income_value);
        tv_save_money = (TextView) itemView.findViewById(R.id.tv_save_money);

        tv_share_order_value = (TextView) itemView.findViewById(R.id.tv_share_order_value);
        tv_share_order_income_value = (TextView) itemView.findViewById(R.id.tv_share_order_income_value);
        tv_fans_order_value = (TextView) itemView.findViewById(R.id.tv_fans_order_value);
        tv_fans_order_income_value = (TextView) itemView.findViewById(R.id.tv_fans_order_income_value);
        tv_get_fans = (TextView) itemView.findViewById(R.id.tv_get_fans);
        tv_share_rule = (TextView) itemView.findViewById(R.id.tv_share_rule);
        // Shared by the three withdrawable-amount views so that tapping any of them opens the
        // account balance page; the isMulitClick check drops repeated quick taps.
        View.OnClickListener toIncomeListActivity = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (YdUtils.isMulitClick()) return;

                RouterUtils.startActivity("/mine/mine_account_balance_activity");
            }
        };

        tv_can_retrun_cash.setOnClickListener(toIncomeListActivity);
        tv_can_retrun_cash_value.setOnClickListener(toIncomeListActivity);
        tv_can_retrun_cash_taday_value.setOnClickListener(toIncomeListActivity);
        // No guard here because toIncomeDetailActivity does its own multi-click check;
        // toWithdrawActivity below does the same.
        tv_total_income_value.setOnClickListener(v -> toIncomeDetailActivity());
        tv_total_income.setOnClickListener(v -> {
            if (YdUtils.isMulitClick()) return;
            showIncomeDescriptionDialog();
        });
        tv_share_rule.setOnClickListener(v -> {
            if (YdUtils.isMulitClick()) return;
            toShareRuleActivity();
        });
        bt_withdraw.setOnClickListener(v -> toWithdrawActivity());
        // Builds a config bean with page type 2 and the save-money URL and lets
        // YdRouterUtils.doAction choose how to open it; this handler has no multi-click guard.
        tv_save_money.setOnClickListener(v -> {
            HomeAdsBean.DataBean.ConfigListBean inconfigListBean = new HomeAdsBean.DataBean.ConfigListBean();
            inconfigListBean.setPageType(2);
            inconfigListBean.setTitle("省钱攻略");
            inconfigListBean.setForwardUrl(UrlConstant.SAVE_MONEY);
            YdRouterUtils.doAction(inconfigListBean, context);
        });
        tv_get_fans.setOnClickListener(v -> {
            if (YdUtils.isMulitClick()) return;

            // The path is appended to the base from getNewH5Ip with no separator added, so any
            // slash must come from that base.
            String h5Url = IpController.getNewH5Ip() + "h5/html/promoter.html";
            Bundle bundle = new Bundle();
            bundle.putString("url", h5Url);
            bundle.putString("title", "拉粉赚钱");
            RouterUtils.startActivity("/good/common_activity", bundle);
        });
    }

    private void toShareRuleActivity() {
        String h5Url = IpController.getNewH5Ip() + "h5/html/shareGoods.html";
        Bundle bundle = new Bundle();
        bundle.putString("url", h5Url);
        bundle.putString("title", "分享攻略");
        RouterUtils.startActivity("/good/common_activity", bundle);
    }

    private void toWithdrawActivity() {
        if (YdUtils.isMulitClick()) return;
        requestTiXian();
    }

    /**
     * Gates a withdrawal on the local balance. For example, a balance of 0 shows a one-button
     * dialog whose callback does nothing and returns false, so no request is sent; a balance of
     * 150 returns true.
     */
    private boolean tiXianCondition() {
        int balance = UserUtils.getUserFormartBalance();
        if (balance <= 0) {
            String title = "不可提现";
            String msg = "您还没有可提现金额";
            CenterWindow mCenterWindow = DialogUtils.showCenterDialogOneButtons(context, title, msg, "确定", (dialog, view) -> {
            });
            mCenterWindow.show();
            return false;
        }
        return true;
    }

    /**
     * Sends an empty parameter map, runs the call on the io scheduler and handles the result on
     * the main thread. Because it is asynchronous, a withdraw tap that comes before the response
     * still sees null mData and takes the plain route. Errors are only handed to ErrorParser.
     */
    public void requestWidthBean() {
        HashMap<String, String> hashMap = new HashMap<>();
        Observable<WidthLimitBean> baseStringResponseObservable = LaShouGouApi.getUserService().getWithdrawLimit(hashMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        baseStringResponseObservable.subscribe(bean -> {
            if (bean != null && !TextUtils.isEmpty(bean.getCode())
                    && successCode.equals(bean.getCode())) {
                if (bean.getData() != null && bean.getData().size() > 0) {
                    mBean = bean;
                    mData = mBean.getData();
                }

            }
        }, throwable -> {
            ErrorParser.parse(throwable);
        });

    }
    /**
     * Posts the withdraw-validation request only after tiXianCondition passes. The callback then
     * either routes to one of two withdraw pages or shows a toast.
     */
    private void requestTiXian() {
        if (tiXianCondition()) {
            BaseParams params = new BaseParams(0);
            YDRestClient.post(params, UrlConstant.MINE_ACCOUNT_WITHDRAW_VALID, new RuYiBaseResponseHandle<TxValidBean>(TxValidBean.class) {
                @Override
                public void onSuccess(TxValidBean result) {
                    // A null result or a missing code ends the callback silently, with no page and
                    // no toast.
                    if (result == null || result.getCode() == null) {
                        return;
                    }

                    if ("2000".equals(result.getCode())) {
                        // A null data block counts as withdrawable. The balance goes into the
                        // bundle as a string; for example, 150 becomes "150".
                        if (result.getData() == null || result.getData().isWithdrawable()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("withdraw", "" + UserUtils.getUserFormartBalance());
                            // With no cached limit data, the plain withdraw page opens. Otherwise
                            // the cached WidthLimitBean travels in the bundle as a Serializable to
                            // the limit page.
                            if (mData == null) {
                                RouterUtils.startActivity("/mine/mine_withdraw_activity", bundle);
                            } else {
                                bundle.putSerializable("limitBean", mBean);
                                RouterUtils.startActivity("/mine/mine_withdraw_activity_limit", bundle);
                            }
                        } else {
                            // This branch runs only when data is non-null and not withdrawable, so
                            // getMsg is read from a present data block.
                            ToastUtils.showToastSafe(result.getData().getMsg());
                        }
                    } else if (!unShowCode.equals(result.getCode())) {
                        ToastUtils.showToastSafe(result.getMsg());
                    }
                }
                @Override
                public void onFailure(String errorCode, String errorMsg) {
                    // Every failure shows the same busy message, and the error code and message
                    // are ignored.
                    ToastUtils.showToastSafe("系统繁忙，请稍后再试");
                }
            });

        }

    }

    private void showIncomeDescriptionDialog() {
        IncomeDescriptionDialog incomeDescriptionDialog = new IncomeDescriptionDialog(context);
        incomeDescriptionDialog.show();
    }

    private void toIncomeDetailActivity() {
        if (YdUtils.isMulitClick()) return;

        RouterUtils.startActivity("/earn/income_detail_activity");
    }

    @Override
    public void setData(Object t) {
        // Only a UserTotalIncomeInfo fills real values; null or any other type takes the zero
        // branch.
        if (t != null && t instanceof UserTotalIncomeInfo) {
            userTotalIncomeInfo = (UserTotalIncomeInfo) t;
            tv_total_income_value.setText(userTotalIncomeInfo.getTotalAmountValue());
            tv_wait_for_retrun_cash_value.setText(userTotalIncomeInfo.getSettlementAmountValue());
            tv_wait_for_retrun_cash_taday_value.setText(userTotalIncomeInfo.getSettlementAmountVarTodayValue());
            tv_can_retrun_cash_value.setText(userTotalIncomeInfo.getWithdrawableAmountValue());
            tv_can_retrun_cash_taday_value.setText(userTotalIncomeInfo.getWithdrawableAmountVarTodayValue());
            // Counts are joined with "" to make strings, because TextView.setText(int) would treat
            // the number as a resource id.
            tv_self_order_value.setText("" + userTotalIncomeInfo.getOrderCount());
            tv_self_order_income_value.setText(userTotalIncomeInfo.getRebateValue());
            tv_self_coupons_income_value.setText(userTotalIncomeInfo.getCouponValue());
            tv_fans_order_value.setText("" + userTotalIncomeInfo.getFansOrderCount());
            tv_fans_order_income_value.setText(userTotalIncomeInfo.getFansRebateValue());
            tv_share_order_value.setText("" + userTotalIncomeInfo.getShareOrderCount());
            tv_share_order_income_value.setText(userTotalIncomeInfo.getShareRebateValue());
            // Every bind with real data starts a new limit request, which refreshes mBean and
            // mData if it succeeds.
            requestWidthBean();

        } else {
            tv_total_income_value.setText("0");
            tv_wait_for_retrun_cash_value.setText("0");
            // SpanUtils applies setForegroundColor to the segment appended last, so only "+0" is
            // coloured and the prefix keeps the default colour.
            SpanUtils spanUtils = new SpanUtils();
            spanUtils.append("今日 ").append("+0").setForegroundColor(0xFFE64001);
            tv_wait_for_retrun_cash_taday_value.setText(spanUtils.create());
            tv_can_retrun_cash_value.setText("0");

            // A second builder is created so each TextView gets its own spanned text.
            SpanUtils spanUtils1 = new SpanUtils();
            spanUtils1.append("今日 ").append("+0").setForegroundColor(0xFFE64001);
            tv_can_retrun_cash_taday_value.setText(spanUtils1.create());
            tv_self_order_value.setText("0");
            tv_self_order_income_value.setText("0");
            tv_self_coupons_income_value.setText("0");

            tv_fans_order_value.setText("0");
            tv_fans_order_income_value.setText("0");

            tv_share_order_value.setText("0");
            tv_share_order_income_value.setText("0");
        }
    }
}
