/*
 * Lets the user withdraw their balance to a bound bank card. initView reads the balance from the
 * launching intent's "withdraw" extra, wires the views, and adds a watcher that keeps the amount
 * field to at most two decimals. initData then fires two independent requests, one for the
 * supported bank list and one for the user's card. The card is held in mDataBean, which picks the
 * "no card" or "card" row and is refreshed by onActivityResult, a bus message or a new query.
 * Submitting checks the typed amount in hundredths against mBalance and posts it with the card id.
 */
package com.umeng.biz_mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.func_http.user.YDRestClient;
import com.umeng.biz_mine.R;
import com.umeng.biz_mine.bean.CashBean;
import com.umeng.biz_mine.bean.SupportBankBean;
import com.umeng.biz_mine.bean.UnBindBean;
import com.umeng.biz_mine.bean.UserBankCardInfoBean;
import com.umeng.biz_mine.mvp.model.BankModel;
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
import java.math.RoundingMode;
import java.util.List;

/**
 * 申请提现的界面
 */
@Route(path = "/mine/mine_withdraw_activity")
public class WithDrawActivity extends BaseActivity {

    /**
     * Balance as a string in hundredths of the typed unit: applyForWithDraw compares input×100
     * against it, and m2YuanStr formats it for display. When the extra is absent it stays null and
     * submission treats it as "0".
     */
    private String mBalance;
    private TextView mTvWithDraw;
    private TextView mTvApply;
    private EditText mEtWithDraw;
    private String mUnit = "¥";
    private RelativeLayout mRlNo;
    private RelativeLayout mRlHasData;
    private ImageView mBankIcon;
    private TextView mTvBankNum;
    /**
     * First bound card from the server or the card screens; null means no card, and
     * applyForWithDraw refuses to submit.
     */
    private UserBankCardInfoBean.DataBean mDataBean;

    /**
     * Supported-bank text and count forwarded to the card-entry screen; they keep "" and 0 until
     * supportBankInfo gets a non-empty list.
     */
    private String mSupportInfo = "";
    private int mSize = 0;
    @Override
    public int getLayoutId() {
        setNeedSetStatusBarFlag(false,true);
        return R.layout.mine_activity_withdraw;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {

        findViewById(R.id.img_sell_title_close).setOnClickListener(v -> finish());
        TextView barTitle = findViewById(R.id.tv_bar_title);
        barTitle.setText("提现");
        // Fills the amount field with the whole balance, formatted the same way as the balance
        // label; does nothing when no balance was passed in.
        findViewById(R.id.tv_all).setOnClickListener(v -> {
            if (!TextUtils.isEmpty(mBalance)){
                mEtWithDraw.setText(""+ YdUtils.m2YuanStr(mBalance,false));
            }
        });
        mTvWithDraw = findViewById(R.id.tv_withdraw);
        mTvApply = findViewById(R.id.apply);
        mEtWithDraw = findViewById(R.id.edt_withdraw);
        mRlNo = findViewById(R.id.rl_no);
        mRlHasData = findViewById(R.id.rl_has_data);
        mBankIcon = findViewById(R.id.iv_bank_icon);
        mTvBankNum = findViewById(R.id.tv_bankNum);

        mBalance = getIntent().getStringExtra("withdraw");
        if (!TextUtils.isEmpty(mBalance)){
            mTvWithDraw.setText(mUnit+YdUtils.m2YuanStr(mBalance,false));
        }

        // Opens card entry with request code 120, the code onActivityResult checks for.
        mRlNo.setOnClickListener(v->{
            Bundle bundle = new Bundle();
            bundle.putString("supportBank",mSupportInfo);
            bundle.putString("bankSize",""+mSize);
            RouterUtils.startActivityForResult("/mine/mine_write_bank_card_activity",this,bundle,120);
        });
        // Only reachable once hasDataUi has made this row visible, which happens after mDataBean
        // is set, so getId() has a card to read.
        mRlHasData.setOnClickListener(v->{
            Bundle bundle = new Bundle();
            bundle.putBoolean("isback",true);
            bundle.putString("id",""+mDataBean.getId());
            RouterUtils.startActivityForResult("/mine/mine_bank_card_manager_activity",this,bundle,120);
        });
        mTvApply.setOnClickListener(v->{
            applyForWithDraw();
        });
        mEtWithDraw.addTextChangedListener(new TextWatcher() {
            // Carries the decision from onTextChanged to afterTextChanged, because the text can
            // only be rewritten safely after the change.
            boolean deleteLastChar;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Flags a third decimal: "12.345" has length 6 and its dot at 2, so 6-2=4 and
                    // the last char is dropped; "12.34" gives 3 and is kept.
                    deleteLastChar = s.length() - s.toString().lastIndexOf(".") >= 4;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                if (deleteLastChar) {
                    // setText re-enters this watcher; on that pass "12.34" gives 5-2=3, so the
                    // flag turns false and the rewrite stops after one trim.
                    mEtWithDraw.setText(s.toString().substring(0, s.toString().length() - 1));
                    mEtWithDraw.setSelection(mEtWithDraw.getText().length());
                }

                if (s.toString().startsWith(".")){
                    // Turns a leading dot into a number, so ".5" becomes "0.5"; the cursor is
                    // moved to the end because setText resets it.
                    mEtWithDraw.setText("0"+s);
                    mEtWithDraw.setSelection(mEtWithDraw.getText().length());
                }
                if (s.length()>0&&mDataBean != null){
                    setButtonUi(true);
                }else {
                    setButtonUi(false);
                }
            }
        });
    }

    @Override
    public void initData() {
        // Both requests are asynchronous and their replies may arrive in any order; each writes
        // only its own fields.
        supportBankInfo();
        setButtonUi(false);
        queryUesrBankInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 查询用户银行卡信息
     *
     *
     */
    private void queryUesrBankInfo() {

        BaseParams baseParams = new BaseParams(0);
        // Headers go on the shared client before every post: the stored login token, or "" if none
        // is saved, plus the fixed platform value.
        YDRestClient.getAsyncHttpClient().addHeader("token",
                SPController.getInstance().getValue(SpContants.id.USER_LOGIN_TOKEN, ""));
        YDRestClient.getAsyncHttpClient().addHeader("platform",
                "3");
        YDRestClient.post(baseParams, UrlConstant.MINE_ACCOUNT_WITHDRAW_QUERYUSERBANKCARDINFO, new RuYiBaseResponseHandle<UserBankCardInfoBean>(UserBankCardInfoBean.class) {


            @Override
            public void onSuccess(UserBankCardInfoBean infoBean) {

                // Only the first card in the list is used; an empty list or a non-success code
                // counts as having no card.
                if (infoBean != null && successCode.equals(infoBean.getCode())
                        && infoBean.getData()!=null&&infoBean.getData().size()>0&&infoBean.getData().get(0)!=null) {
                    mDataBean = infoBean.getData().get(0);
                    hasDataUi();
                }else {
                    // Shows the no-card row and clears mDataBean so that a later submit stops at
                    // the card check.
                    mRlNo.setVisibility(View.VISIBLE);
                    mRlHasData.setVisibility(View.GONE);
                    mDataBean = null;
                    setButtonUi(false);
                }
            }

            @Override
            public void onFailure(String code, String msg) {

                // A failed request is handled like having no card, plus a toast.
                ToastUtils.showToastSafe("系统繁忙，请稍后再试");
                mRlNo.setVisibility(View.VISIBLE);
                mRlHasData.setVisibility(View.GONE);
                mDataBean = null;
                setButtonUi(false);
            }

        });
    }

    /**
     * 支持的银行信息
     */
    private void supportBankInfo(){
        BaseParams baseParams = new BaseParams(0);
        YDRestClient.getAsyncHttpClient().addHeader("token",
                SPController.getInstance().getValue(SpContants.id.USER_LOGIN_TOKEN, ""));
        YDRestClient.getAsyncHttpClient().addHeader("platform",
                "3");
        YDRestClient.post(baseParams, UrlConstant.MINE_ACCOUNT_GETSUPPORTBANKINFO, new RuYiBaseResponseHandle<SupportBankBean>(SupportBankBean.class) {


            @Override
            public void onSuccess(SupportBankBean infoBean) {

                if (infoBean != null && successCode.equals(infoBean.getCode())) {
                    if (infoBean.getData()!=null&&infoBean.getData().size()>0){
                        // Cleared before rebuilding so a second reply does not append to the
                        // first.
                        mSupportInfo = "";

                        List<String> data = infoBean.getData();
                        //把支持的银行个数传过去
                        mSize = data.size();

                        StringBuilder sb = new StringBuilder();
                        // Joins names with "、" and ends with "。"; for [A, B, C] the result is
                        // "A、B、C。". An empty or null list leaves the old text and count.
                        for (int i = 0; i < data.size(); i++) {
                            if (data.size() - 1 == i) {
                                sb.append(data.get(i));
                                sb.append("。");
                            } else {
                                sb.append(data.get(i));
                                sb.append("、");
                            }
                        }
                        mSupportInfo =sb.toString();

                    }

                }
            }

            @Override
            public void onFailure(String code, String msg) {

                ToastUtils.showToastSafe("系统繁忙，请稍后再试");
            }

        });
    }

    /**
     * 申请提现接口
     */
    private void applyForWithDraw(){
        // Checks run in this order: empty field, missing card, more than the balance, then not
        // above zero; each shows a toast and returns before any request.
        if (TextUtils.isEmpty(mEtWithDraw.getText().toString())){
            ToastUtils.showToastSafe("请输入提现金额");
            return;
        }

        if (mDataBean == null){
            ToastUtils.showToastSafe("请先绑定银行卡");
            return;
        }

        String widthDraw = mEtWithDraw.getText().toString().trim();
        BigDecimal bigDecimal = new BigDecimal(widthDraw);
        BigDecimal bigDecimal1 = new BigDecimal(100);
        BigDecimal bigDecimal2 = new BigDecimal(TextUtils.isEmpty(mBalance) ? "0" : mBalance);
        // Converts to hundredths and truncates: "12.34" gives 1234 and "12.3" gives 1230.
        int amount = bigDecimal.multiply(bigDecimal1).intValue();
        // With balance "1000", input "12.34" gives 1234 > 1000 and is rejected, while "10" gives
        // 1000, which equals the balance and passes.
        if (bigDecimal.multiply(bigDecimal1).setScale(0, RoundingMode.DOWN).compareTo(bigDecimal2) > 0){
            ToastUtils.showToastSafe("你输入的金额大于可提现金额");
            return;
        }

        // Catches inputs that round down to zero hundredths, such as "0.00", and any negative
        // value.
        if (amount <= 0 || bigDecimal.signum() < 0){
            ToastUtils.showToastSafe("提现金额不能为空");
            return;
        }
        // The loading dialog is dismissed in both callbacks below.
        showLoadingDialog();
        BaseParams baseParams = new BaseParams(0);
        YDRestClient.getAsyncHttpClient().addHeader("token",
                SPController.getInstance().getValue(SpContants.id.USER_LOGIN_TOKEN, ""));
        YDRestClient.getAsyncHttpClient().addHeader("platform",
                "3");
        baseParams.put("bankCardId",mDataBean.getId());
        // The amount is sent as the whole-number hundredths computed above, not as the typed text.
        baseParams.put("withdrawAmount",amount);
        YDRestClient.post(baseParams, UrlConstant.MINE_ACCOUNT_WITHDRAW_REQ, new RuYiBaseResponseHandle<UnBindBean>(UnBindBean.class) {


            @Override
            public void onSuccess(UnBindBean infoBean) {
                dismissLoadingDialog();
                // On success, a wallet-refresh message is broadcast, the success toast is shown,
                // and the screen closes.
                if (infoBean != null && successCode.equals(infoBean.getCode())) {
                    //推送刷新钱包
                    PushUtils.pushMessage(new MessageModel(MessageModel.MINE_ACCOUNT_WITHDRAW_ALL,null));
                    //申请提现成功提示，然后关闭页面
                    showSuccessDialog();
                    finish();

                }else if (infoBean != null&&!unShowCode.equals(infoBean.getCode())){
                    ToastUtils.showToastSafe(infoBean.getMsg());
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                dismissLoadingDialog();
                ToastUtils.showToastSafe("系统繁忙，请稍后再试");
            }

        });

    }

    /**
     * 设置申请提现按钮ui
     */
    private void setButtonUi(boolean b){
        //按钮始终可点击，金额和银行卡在提交时校验
        if (true){
            mTvApply.setClickable(true);
            mTvApply.setBackgroundResource(R.drawable.person_tixian_bg);
            mTvApply.setTextColor(getResources().getColor(R.color.color_2E2A20));

        }else {
            mTvApply.setClickable(false);
            mTvApply.setBackgroundResource(R.drawable.person_tixian_unbg);
            mTvApply.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * 提现成功后提示
     */
    private void showSuccessDialog(){
        ToastUtils.showToastSafe("申请提现成功，预计3-7个工作日到账");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both card screens are launched with 120, so this matches a return from either; a result
        // without an Intent is ignored.
        int code = 120;
        if (requestCode == code&&data!=null){
            // A result code of 120 reloads the card from the server. Any other code uses the
            // "bankInfo" card carried in the Intent directly; if that is missing, the current
            // mDataBean is kept.
            if (resultCode == code){
                queryUesrBankInfo();
            }else {
                UserBankCardInfoBean.DataBean infoBean = (UserBankCardInfoBean.DataBean) data.getSerializableExtra("bankInfo");
                if (infoBean != null){
                    mDataBean = infoBean;
                    hasDataUi();
                }else {
                    setButtonUi(false);
                }
            }
        }
    }

    private void hasDataUi(){
        mTvBankNum.setText(mDataBean.getAcctNo());
        // A lookup result of 0 means no icon matches the bank code, and the existing background is
        // left unchanged.
        if (BankModel.getSmallResIdByCode(mDataBean.getOrgCode())!=0){
            mBankIcon.setBackgroundResource(BankModel.getSmallResIdByCode(mDataBean.getOrgCode()));
        }
        mRlNo.setVisibility(View.GONE);
        mRlHasData.setVisibility(View.VISIBLE);
        // Button state follows whether an amount has been typed now that a card is present.
        if (!TextUtils.isEmpty(mEtWithDraw.getText().toString().trim())){
            setButtonUi(true);
        }else {
            setButtonUi(false);
        }
    }


    @SuppressLint("SetTextI18n")
    private void requestCash(){
        BaseParams baseParams = new BaseParams(0);
        YDRestClient.getAsyncHttpClient().addHeader("token",
                SPController.getInstance().getValue(SpContants.id.USER_LOGIN_TOKEN, ""));
        YDRestClient.getAsyncHttpClient().addHeader("platform",
                "3");
        // Reloads the balance from the server. On success it stores the int balance as a string in
        // mBalance and refreshes the label; failures leave both unchanged.
        YDRestClient.post(baseParams, UrlConstant.MINE_ACCOUNT_CASH_VIEW, new RuYiBaseResponseHandle<CashBean>(CashBean.class) {
            @Override
            public void onSuccess(CashBean cashBean) {
                if (cashBean!=null&&successCode.equals(cashBean.getCode())
                        && cashBean.getData()!=null){

                    int balance = cashBean.getData().getBalance(); //用户余额
                    mBalance = ""+balance;
                    //对应的数值设置到提现的钱
                    mTvWithDraw.setText(mUnit+ YdUtils.m2YuanStr(mBalance,false));

                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
            }
        });
    }

    @Override
    public void onReceverMessage(MessageModel message) {
        super.onReceverMessage(message);

        // Another screen's bank-card change triggers a fresh card query so the row and mDataBean
        // stay current.
        if (MessageModel.MINE_ACCOUNT_WITHDRAW_BANK_INFO == message.getType()){
            queryUesrBankInfo();
        }
    }
}
