/*
 * Shows a withdrawal screen where the user picks one of a fixed set of amounts and sends it to a
 * bound bank card. initView reads the "withdraw" balance and a WidthLimitBean from the intent,
 * builds a three-column grid of amount options and wires the add-card, card-row and confirm
 * clicks. initData then fetches the supported bank names and the user's bound card through POST
 * requests on the shared YDRestClient. The confirm button is styled active only when an option is
 * selected and mDataBean holds a card, and the option listener and hasDataUi both re-check this.
 * Card screens started with request code 120, and a bank-info message, refresh mDataBean.
 */
package com.umeng.biz_mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.func_http.user.YDRestClient;
import com.umeng.biz_mine.R;
import com.umeng.biz_mine.adapter.WithdrawLimitConditionAdapter;
import com.umeng.biz_mine.bean.CashBean;
import com.umeng.biz_mine.bean.SupportBankBean;
import com.umeng.biz_mine.bean.UnBindBean;
import com.umeng.biz_mine.bean.UserBankCardInfoBean;
import com.umeng.biz_mine.bean.WithDrawLimitBean;
import com.umeng.biz_mine.mvp.model.BankModel;
import com.umeng.biz_res_com.bean.WidthLimitBean;
import com.umeng.biz_res_com.params.BaseParams;
import com.prisalin.commonsdk.base.BaseActivity;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.entitiy.MessageModel;
import com.prisalin.commonsdk.net.RuYiBaseResponseHandle;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.commonsdk.utils.PushUtils;
import com.prisalin.commonsdk.utils.SPController;
import com.prisalin.commonsdk.utils.ToastUtils;
import com.prisalin.commonsdk.utils.YdUtils;
import com.prisalin.commonservice.route.RouterUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 带限额的提现页面
 */
@Route(path = "/mine/mine_withdraw_activity_limit")
public class WithDrawActivityWithLimit extends BaseActivity {



    /**
     * Intent extra key under which callers put the WidthLimitBean that initView reads.
     */
    public static String LIMIT_BEAN = "limitBean";
    /**
     * Raw balance string from the "withdraw" extra, shown through YdUtils.m2YuanStr and compared
     * with the chosen amount in applyForWithDraw; null when the extra is absent.
     */
    private String mBalance;//可提现金额
    private TextView mTvWithDraw;//可提现金额
    private TextView mTvApply;//确认
    private WithdrawLimitConditionAdapter mAdapter;
    /**
     * Its getData() entries are amount strings: each becomes a grid option, and the first one
     * feeds the minimum-amount tip.
     */
    private WidthLimitBean mLimitBean;
    //银行卡
    private RelativeLayout mRlNo;
    private RelativeLayout mRlHasData;
    private ImageView mBankIcon;
    private TextView mTvBankNum;

    private String mUnit = "¥";
    /**
     * Bank names joined by supportBankInfo and passed to the add-card screen as "supportBank";
     * stays empty until that request succeeds with data.
     */
    private String mSupportInfo = "";
    /**
     * Number of supported banks, passed to the add-card screen as the string "bankSize".
     */
    private int mSize = 0;
    /**
     * The bound card in use. It is null until queryUesrBankInfo or a returned "bankInfo" sets it,
     * and while null the confirm button stays inactive and applyForWithDraw asks the user to bind
     * a card.
     */
    private UserBankCardInfoBean.DataBean mDataBean;

    @Override
    public int getLayoutId() {
        setNeedSetStatusBarFlag(false,true);
        return R.layout.mine_activity_withdraw_limit;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        //返回
        findViewById(R.id.img_sell_title_close).setOnClickListener(v -> finish());
        TextView mTitle = (TextView) findViewById(R.id.tv_bar_title);
        mTitle.setText("提现");
        mBalance = getIntent().getStringExtra("withdraw");
        mLimitBean = (WidthLimitBean) getIntent().getSerializableExtra(LIMIT_BEAN);

        mTvWithDraw = (TextView) findViewById(R.id.tv_withdraw);
        mTvApply = (TextView) findViewById(R.id.apply);
        TextView tvFourTips = findViewById(R.id.tv_four);
        initLowestPriceTips(tvFourTips);

        //银行卡
        mRlNo = (RelativeLayout) findViewById(R.id.rl_no);
        mRlHasData = (RelativeLayout) findViewById(R.id.rl_has_data);
        mBankIcon = (ImageView) findViewById(R.id.iv_bank_icon);
        mTvBankNum = (TextView) findViewById(R.id.tv_bankNum);

        if (!TextUtils.isEmpty(mBalance)) {
            mTvWithDraw.setText(YdUtils.m2YuanStr(mBalance, false));
        }
        //添加银行卡
        mRlNo.setOnClickListener(v -> {
            // Repeated taps are dropped through YdUtils.isUpMulitClick keyed by the view tag as a
            // string; an untagged view gives the key "null".
            if (YdUtils.isUpMulitClick(v.getTag() + "")) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("supportBank", mSupportInfo);
            bundle.putString("bankSize", mSize + "");
            // Request code 120 is matched in onActivityResult, where a result code of 120 triggers
            // a fresh card query.
            RouterUtils.startActivityForResult("/mine/mine_write_bank_card_activity", WithDrawActivityWithLimit.this, bundle, 120);
        });

        //点击银行卡
        mRlHasData.setOnClickListener(v -> {
            if (YdUtils.isUpMulitClick(v.getTag() + "")) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putBoolean("isback", true);
            // Sends the current card id; a card chosen there comes back as the "bankInfo" extra in
            // onActivityResult.
            bundle.putString("id", mDataBean.getId() + "");
            RouterUtils.startActivityForResult("/mine/mine_bank_card_manager_activity", WithDrawActivityWithLimit.this, bundle, 120);
        });

        //确认提现
        mTvApply.setOnClickListener(v -> {
            if (YdUtils.isUpMulitClick(v.getTag() + "")) {
                return;
            }
            // applyForWithDraw re-checks the selection and the bound card itself, so it does not
            // depend on how the button is styled.
            applyForWithDraw();
        });

        RecyclerView withdrawRy = (RecyclerView) findViewById(R.id.withdraw_ry);

        GridLayoutManager mManager = new GridLayoutManager(this, 3);
        withdrawRy.setLayoutManager(mManager);
        // The adapter gets the balance as an int. A decimal "withdraw" extra is truncated, and a
        // missing or empty one counts as 0.
        mAdapter = new WithdrawLimitConditionAdapter(this, TextUtils.isEmpty(mBalance) ? 0 : new BigDecimal(mBalance).intValue());
        withdrawRy.setAdapter(mAdapter);

        List<WithDrawLimitBean> limitBeans = new ArrayList<>();
        // Without a limit bean or data list there are no options. Each amount becomes an option
        // that starts unselected.
        if (mLimitBean != null && mLimitBean.getData() != null) {
            for (int i = 0; i < mLimitBean.getData().size(); i++) {
                limitBeans.add(new WithDrawLimitBean(mLimitBean.getData().get(i), false));
            }
        }
        // The list is added before the listener is set, and notifyDataSetChanged makes the grid
        // draw it.
        mAdapter.addList(limitBeans);
        mAdapter.notifyDataSetChanged();
        mAdapter.setListener(new WithdrawLimitConditionAdapter.WithdrawLimitConditionListener() {
            @Override
            public void onPopItemClick(int pos) {
                // Every option tap re-evaluates the button; tapping an amount before the card
                // query returns leaves it inactive until hasDataUi runs.
                setButtonUi(isSelectWithdraw() && mDataBean != null);
            }
        });
    }
    @SuppressLint("SetTextI18n")
    private void initLowestPriceTips(TextView tvFourTips) {
        // The tip is set only when there is at least one amount; whichever entry comes first in
        // the list is shown as the minimum.
        if(mLimitBean != null && mLimitBean.getData() != null && mLimitBean.getData().size() > 0){
            try {
                tvFourTips.setVisibility(View.VISIBLE);
                tvFourTips.setText("3. 最低提现金额为" + YdUtils.m2YuanStr(mLimitBean.getData().get(0), false) + "元");
            } catch (Exception e){
                e.printStackTrace();
                // If formatting the first amount throws, the tip is hidden with INVISIBLE, so it
                // still keeps its space in the layout.
                tvFourTips.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void initData() {
        // Both requests run asynchronously; the button starts inactive here and is switched on
        // later by hasDataUi once a card arrives.
        supportBankInfo();
        setButtonUi(false);
        queryUesrBankInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //查询绑定的银行卡
    private void queryUesrBankInfo() {
        BaseParams params = new BaseParams(0);
        // Token and platform headers are set on the shared client before each request.
        YDRestClient.getAsyncHttpClient().addHeader("token", SPController.getInstance().getValue(SpContants.id.USER_LOGIN_TOKEN, ""));
        YDRestClient.getAsyncHttpClient().addHeader("platform", "3");
        YDRestClient.post(params, UrlConstant.MINE_ACCOUNT_WITHDRAW_QUERYUSERBANKCARDINFO, new RuYiBaseResponseHandle<UserBankCardInfoBean>(UserBankCardInfoBean.class) {
            @Override
            public void onSuccess(UserBankCardInfoBean result) {
                // Only the first card in the returned list is used; an error code or empty list
                // falls through to the no-card state.
                if( result != null &&  successCode.equals(result.getCode())
                        && result.getData() != null && result.getData().size() > 0 && result.getData().get(0) != null){
                    mDataBean = result.getData().get(0);
                    hasDataUi();
                } else {
                    mRlNo.setVisibility(View.VISIBLE);
                    mRlHasData.setVisibility(View.GONE);
                    mDataBean = null;
                    setButtonUi(false);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                ToastUtils.showToastSafe("系统繁忙，请稍后再试");
                mRlNo.setVisibility(View.VISIBLE);
                mRlHasData.setVisibility(View.GONE);
                mDataBean = null;
                setButtonUi(false);
            }
        });
    }

    //获取支持银行卡
    private void supportBankInfo() {
        BaseParams params = new BaseParams(0);
        YDRestClient.getAsyncHttpClient().addHeader("token", SPController.getInstance().getValue(SpContants.id.USER_LOGIN_TOKEN, ""));
        YDRestClient.getAsyncHttpClient().addHeader("platform", "3");
        YDRestClient.post(params, UrlConstant.MINE_ACCOUNT_GETSUPPORTBANKINFO, new RuYiBaseResponseHandle<SupportBankBean>(SupportBankBean.class) {
            @Override
            public void onSuccess(SupportBankBean result) {
                // On an error code or empty list, mSupportInfo and mSize keep their earlier
                // values, which start as "" and 0.
                if( result != null &&  successCode.equals(result.getCode())){
                    if(result.getData() != null && result.getData().size() > 0){
                        mSupportInfo = "";
                        List<String> data = result.getData();
                        mSize = data.size();
                        StringBuilder sb = new StringBuilder();
                        // Joins names with "、" and ends with "。"; for example, names A and B give
                        // "A、B。".
                        for (int i = 0; i < data.size(); i++) {
                            if ((data.size() - 1 == i)) {
                                sb.append(data.get(i));
                                sb.append("。");
                            } else {
                                sb.append(data.get(i));
                                sb.append("、");
                            }
                        }
                        mSupportInfo = sb.toString();

                    }
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                ToastUtils.showToastSafe("系统繁忙，请稍后再试");
            }
        });
    }

    //确认提现
    private void applyForWithDraw() {
        // With nothing selected the tap does nothing and shows no message.
        if(!isSelectWithdraw()){
            return;
        }
        if(mDataBean == null){
            ToastUtils.showToastSafe("请先绑定银行卡");
            return;
        }

        String widthDraw = selectWithdraw();

        if(TextUtils.isEmpty(widthDraw)) return;
        // The selected option's name is the amount string; a non-numeric name would make this
        // BigDecimal constructor throw.
        BigDecimal b1 = new BigDecimal(widthDraw);
        BigDecimal b2 = new BigDecimal(TextUtils.isEmpty(mBalance) ? "0" : mBalance);

        // intValue truncates, so "100.9" becomes 100. The check below compares it with the balance
        // as a double: choosing 500 with a balance of "300" gives 500 > 300.0 and shows the toast.
        int v = b1.intValue();

        if (v > b2.doubleValue()) {
            ToastUtils.showToastSafe("你输入的金额大于可提现金额");
            return;
        }

        // Catches amounts that truncate to zero or are negative.
        if (v <= 0) {
            ToastUtils.showToastSafe("提现金额不能为空");
            return;
        }
        showLoadingDialog();
        BaseParams params = new BaseParams(0);
        YDRestClient.getAsyncHttpClient().addHeader("token", SPController.getInstance().getValue(SpContants.id.USER_LOGIN_TOKEN, ""));
        YDRestClient.getAsyncHttpClient().addHeader("platform", "3");
        // The request carries the card id and the truncated integer amount.
        params.put("bankCardId", mDataBean.getId());
        params.put("withdrawAmount", v);
        YDRestClient.post(params, UrlConstant.MINE_ACCOUNT_WITHDRAW_REQ, new RuYiBaseResponseHandle<UnBindBean>(UnBindBean.class) {
            @Override
            public void onSuccess(UnBindBean result) {
                dismissLoadingDialog();
                if (result != null && successCode.equals(result.getCode())) {
                    // On success a MINE_ACCOUNT_WITHDRAW_ALL message is pushed through PushUtils
                    // before the toast and finish.
                    PushUtils.pushMessage(new MessageModel(MessageModel.MINE_ACCOUNT_WITHDRAW_ALL,null));
                    showSuccessDialog();
                    finish();
                } else {
                    // Otherwise the server message is shown unless the code equals unShowCode; a
                    // null result shows nothing.
                    if (result != null && !unShowCode.equals(result.getCode())) {
                        ToastUtils.showToastSafe(result.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                dismissLoadingDialog();
                ToastUtils.showToastSafe("系统繁忙，请稍后再试");
            }
        });
    }


    /**
     * Sets clickability together with the active or inactive background and text colour.
     */
    private void setButtonUi(boolean b) {
        if (b) {
            mTvApply.setClickable(true);
            mTvApply.setBackgroundResource(R.drawable.person_tixian_bg);
            mTvApply.setTextColor(getResources().getColor(R.color.color_2E2A20));
        } else {
            mTvApply.setClickable(false);
            mTvApply.setBackgroundResource(R.drawable.person_tixian_unbg);
            mTvApply.setTextColor(getResources().getColor(R.color.white));
        }
    }

    private void showSuccessDialog() {
        ToastUtils.showToastSafe("申请提现成功，预计3-7个工作日到账");
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 120 is used both as the request code and as the result code that means re-query the
        // card. Any other result code reads a "bankInfo" extra, and a null data intent is ignored
        // entirely.
        int code = 120;
        if (requestCode == code && data != null) {
            if (resultCode == code) {
                queryUesrBankInfo();
            } else {
                UserBankCardInfoBean.DataBean bankInfo = (UserBankCardInfoBean.DataBean) data.getSerializableExtra("bankInfo");
                if (bankInfo != null) {
                    mDataBean = bankInfo;
                    hasDataUi();
                } else {
                    // Without a returned card, only the button is made inactive; mDataBean and the
                    // card row stay as they were.
                    setButtonUi(false);
                }
            }
        }
    }

    private void hasDataUi() {
        // Needs a non-null mDataBean; every caller sets it first.
        mTvBankNum.setText(mDataBean.getAcctNo());
        // A resource id of 0 means no icon is known for this bank code, so the icon view keeps its
        // current background.
        if( BankModel.getSmallResIdByCode(mDataBean.getOrgCode()) != 0)
            mBankIcon.setBackgroundResource(BankModel.getSmallResIdByCode(mDataBean.getOrgCode()));
        mRlNo.setVisibility(View.GONE);
        mRlHasData.setVisibility(View.VISIBLE);
        if (isSelectWithdraw()) {
            setButtonUi(true);
        } else {
            setButtonUi(false);
        }
    }


    /**
     * True when any displayed option is selected; false when there is no adapter or no options.
     */
    private boolean isSelectWithdraw() {
        if(mAdapter == null) return false;
        if (mAdapter.getDisBeanList() != null && mAdapter.getDisBeanList().size() > 0) {
            for (int i = 0; i < mAdapter.getDisBeanList().size(); i++) {
                if (mAdapter.getDisBeanList().get(i).isSelect()) {
                    return true;
                }
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * 获取选择的金额
     */
    private String selectWithdraw() {
        // Returns the name of the first selected option, or "" if none is selected, which
        // applyForWithDraw treats as nothing to send. It is called only after isSelectWithdraw
        // returned true.
        for (int i = 0; i < mAdapter.getDisBeanList().size(); i++) {
            if (mAdapter.getDisBeanList().get(i).isSelect()) {
                return mAdapter.getDisBeanList().get(i).getName();
            }
        }
        return "";
    }

    @SuppressLint("SetTextI18n")
    private void requestCash() {
        BaseParams params = new BaseParams(0);
        YDRestClient.getAsyncHttpClient().addHeader("token", SPController.getInstance().getValue(SpContants.id.USER_LOGIN_TOKEN, ""));
        YDRestClient.getAsyncHttpClient().addHeader("platform", "3");
        YDRestClient.post(params, UrlConstant.MINE_ACCOUNT_CASH_VIEW, new RuYiBaseResponseHandle<CashBean>(CashBean.class) {
            @Override
            public void onSuccess(CashBean result) {
                if (result != null && successCode.equals(result.getCode())) {
                    if (result.getData() != null) {
                        int balance = result.getData().getBalance();
                        // The new integer balance becomes the string that later comparisons in
                        // applyForWithDraw use; the adapter keeps the int it was built with.
                        mBalance = "" + balance;
                        mTvWithDraw.setText(YdUtils.m2YuanStr(mBalance, false));
                    }

                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
            }
        });
    }

    @Override
    public void onReceverMessage(MessageModel messageModel) {
        super.onReceverMessage(messageModel);
        // A bank-info message re-runs the card query so the card row and button reflect any change
        // made elsewhere.
        if(MessageModel.MINE_ACCOUNT_WITHDRAW_BANK_INFO == messageModel.getType()){
            queryUesrBankInfo();
        }
    }


}
