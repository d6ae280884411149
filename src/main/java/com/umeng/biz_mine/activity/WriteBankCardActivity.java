/*
 * Collects a cardholder's name, ID number, card number, phone and SMS code, then binds the card
 * through two server calls in sequence. Tapping the SMS button checks the phone and requests a
 * code; on success the server's data is kept in mSign and a 60-second countdown locks the button.
 * Tapping bind runs checkValid with toasts, then posts the code and mSign for verification, and
 * only a success code with true data leads to requestBindCard posting every field plus mSign. The
 * loading dialog opened in bindCard stays up across both requests and is closed by whichever
 * response ends the flow. A completed bind returns result code 120 to the caller and closes the
 * screen.
 */
package com.umeng.biz_mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.func_http.user.YDRestClient;
import com.umeng.biz_mine.R;
import com.umeng.biz_mine.bean.UnBindBean;
import com.umeng.biz_res_com.bean.VerificationExRes;
import com.umeng.biz_res_com.params.BaseParams;
import com.prisalin.commonsdk.base.BaseActivity;
import com.prisalin.commonsdk.bean.BaseResponseBeans;
import com.prisalin.commonsdk.h5.WebViewActivity;
import com.prisalin.commonsdk.net.IpController;
import com.prisalin.commonsdk.net.RuYiBaseResponseHandle;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.commonsdk.utils.DialogUtils;
import com.prisalin.commonsdk.utils.StringUtils;
import com.prisalin.commonsdk.utils.ToastUtils;

/**
 * @ClassName WriteBankCardActivity
 * @Description 填写银行卡
 */
@Route(path = "/mine/mine_write_bank_card_activity")
public class WriteBankCardActivity extends BaseActivity {
    private EditText mEtName, mEtId, mEtBankNum, mEtPhone, mEtSmsCode;


    private TextView mTvSmsBtn;
    /**
     * Agreement checkbox state; it starts false, so the user must tap the choose row before
     * checkValid can pass.
     */
    private boolean mChoose = false;

    private TextView mTvBind;
    private ImageView mImageView;
    /**
     * Kept so a new countdown or onDestroy can cancel the running one.
     */
    CountDownTimer countDownTimer;

    /**
     * Holds the data string from a successful SMS request. It stays empty until then, and both
     * verification and binding send it.
     */
    private String mSign = "";

    @Override
    public int getLayoutId() {
        // The status bar flags are set here, before the layout id is handed back.
        setNeedSetStatusBarFlag(false, false);
        return R.layout.mine_activity_write_bank_card;
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {

        findViewById(R.id.img_sell_title_close).setOnClickListener(v -> finish());

        TextView mTVTitle = findViewById(R.id.tv_bar_title);
        mTVTitle.setText("绑定银行卡");

        // Keeps the layout's own text unless both support extras arrive.
        TextView tvSupport = findViewById(R.id.tv_support);

        mTvBind = findViewById(R.id.bind);

        mEtName = findViewById(R.id.edt_name);
        mEtId = findViewById(R.id.edt_id);
        mEtBankNum = findViewById(R.id.edt_bank_num);
        mEtPhone = findViewById(R.id.edt_phone);
        mEtSmsCode = findViewById(R.id.edt_sms_code);
        mTvSmsBtn = findViewById(R.id.tv_sms);
        mImageView = findViewById(R.id.iv_choose);


        initViews();
        // Called with false, but setButtonUi leaves the button clickable whatever state it gets.
        setButtonUi(false);

        //支持的银行卡提示信息
        String bankSupport = getIntent().getStringExtra("supportBank");
        String bankSize = getIntent().getStringExtra("bankSize");

        // Both extras must be non-empty; if either is missing the support text from the layout
        // stays.
        if (!TextUtils.isEmpty(bankSupport) && !TextUtils.isEmpty(bankSize)) {
            tvSupport.setText("请使用下述" + bankSize + "家银行任意一张借记卡：" + bankSupport);
        }
    }

    private void initViews() {

        LinearLayout llChoose = findViewById(R.id.ll_choose);

        mTvSmsBtn.setOnClickListener(view -> requestSms());

        findViewById(R.id.tv_agr).setOnClickListener(view -> toAgreeWeb());

        llChoose.setOnClickListener(view -> updateChooseUi());

        setEditextListener();

        //绑定银行卡事件
        mTvBind.setOnClickListener(v -> {
            // Passing true makes the first missing field or the unticked agreement show a toast,
            // and binding starts only when every check passes.
            if (checkValid(true)) {
                bindCard();
            }
        });
    }

    /**
     * @Description 校验短信验证码，通过后绑定银行卡
     */
    private void bindCard() {
        // The dialog is not dismissed on the verification path that calls requestBindCard; that
        // second request dismisses it in its own callbacks.
        showLoadingDialog();
        BaseParams params = new BaseParams(0);

        params.put("code", mEtSmsCode.getText().toString().trim());
        // If no SMS code has been requested yet, an empty sign is posted.
        params.put("sign", TextUtils.isEmpty(mSign) ? "" : mSign);
        YDRestClient.post(params, UrlConstant.VERIFY_VERIFYCODE,
                new RuYiBaseResponseHandle<VerificationExRes>(VerificationExRes.class) {
                    @Override
                    public void onSuccess(VerificationExRes result) {
                        // Success needs a non-null result whose code equals successCode; the data
                        // flag then decides whether binding goes ahead.
                        if (result != null && null != result.getCode() &&
                                successCode.equals(result.getCode())) {
                            if (result.getData()) {
                                requestBindCard();
                            } else {
                                // Verification answered success but with false data, so the dialog
                                // closes and no message is shown.
                                dismissLoadingDialog();
                            }
                        } else {
                            dismissLoadingDialog();
                            // A null result or a null code gets here too, but only a non-null code
                            // other than successCode shows the server message.
                            if (result != null && null != result.getCode()
                                    && !successCode.equals(result.getCode())) {
                                String msg = result.getMsg();
                                ToastUtils.showToastSafe(msg);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String erroCode, String errorMsg) {
                        dismissLoadingDialog();
                        // A null error message is replaced with a fixed server-error text.
                        errorMsg = (errorMsg == null) ? "服务器异常" : errorMsg;
                        ToastUtils.showToastSafe(errorMsg);
                    }
                });
    }

    /**
     * @Description 绑定银行卡接口
     */
    private void requestBindCard() {
        // Sends all five trimmed fields plus mSign; it runs only after verification has passed and
        // the loading dialog is still open.
        BaseParams params = new BaseParams(0);

        params.put("acctNo", mEtBankNum.getText().toString().trim());
        params.put("certNo", mEtId.getText().toString().trim());
        params.put("name", mEtName.getText().toString().trim());
        params.put("phone", mEtPhone.getText().toString().trim());
        params.put("verifyCode", mEtSmsCode.getText().toString().trim());
        params.put("sign", TextUtils.isEmpty(mSign) ? "" : mSign);


        YDRestClient.post(params, UrlConstant.MINE_ACCOUNT_BINDBANKCARD,
                new RuYiBaseResponseHandle<UnBindBean>(UnBindBean.class) {
                    @Override
                    public void onSuccess(UnBindBean result) {
                        dismissLoadingDialog();
                        // A bind counts only if the code is successCode and isData() is true; a
                        // success code with false data falls to the else branch.
                        if (result != null && successCode.equals(result.getCode()) && result.isData()) {
                            ToastUtils.showToastSafe("绑定成功");
                            Intent intent = new Intent();
                            // The caller gets result code 120 with an empty intent before this
                            // screen finishes.
                            setResult(120, intent);
                            finish();
                        } else {

                            // Here the code is compared with unShowCode. A matching code shows no
                            // dialog, and a null result shows nothing at all.
                            if (result != null && null != result.getMsg()
                                    && !unShowCode.equals(result.getCode())) {

                                showDialog(result.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String erroCode, String errorMsg) {
                        // Any transport failure shows a fixed busy message and ignores the error
                        // code and text.
                        dismissLoadingDialog();
                        ToastUtils.showToastSafe("系统繁忙，请稍后再试");
                    }
                });
    }


    /**
     * @Description 监听输入框
     */
    private void setEditextListener() {
        // Each of the five watchers runs the silent check after every edit, so typing never shows
        // toasts.
        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setButtonUi(checkValid(false));
            }
        });

        mEtId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setButtonUi(checkValid(false));
            }
        });

        mEtBankNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setButtonUi(checkValid(false));
            }
        });

        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setButtonUi(checkValid(false));
            }
        });

        mEtSmsCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setButtonUi(checkValid(false));
            }
        });
    }


    private void requestSms() {
        // Whitespace-only input trims to empty and is treated as no phone.
        if (TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
            ToastUtils.showToastSafe("请输入手机号");
            return;
        }

        // Only a number that passes checkMobile goes on to the SMS request; otherwise a toast
        // reports it and nothing is sent.
        boolean _checkMobile = StringUtils.checkMobile(mEtPhone.getText().toString().trim(), false);
        if (!_checkMobile) {
            ToastUtils.showToastSafe("手机号码不正确");
        } else {
            //接口发送短信
            requestSmsCode();
        }
    }

    /**
     * @Description 设置按钮状态
     */
    private void setButtonUi(boolean state) {
        // 按钮始终可点击，点击时再校验并提示
        if (true) {
            mTvBind.setClickable(true);
            mTvBind.setBackgroundResource(R.drawable.person_tixian_bg);
            mTvBind.setTextColor(getResources().getColor(R.color.color_2E2A20));
        } else {
            mTvBind.setClickable(false);
            mTvBind.setBackgroundResource(R.drawable.person_tixian_unbg);
            mTvBind.setTextColor(getResources().getColor(R.color.white));
        }

    }

    /**
     * @Description 展示错误弹窗
     */
    private void showDialog(String msgs) {

        // An empty or null server message is replaced with a generic prompt to enter correct card
        // details.
        String msg = TextUtils.isEmpty(msgs) ? "请输入正确的银行卡信息" : msgs;

        String title = "绑卡失败";
        // The single button's handler does nothing beyond whatever dismissal DialogUtils performs.
        DialogUtils.showCenterDialogOneButton(this, title, msg, "确定", (dialog, view) -> {
        });
    }


    /**
     * @Description 跳转协议界面
     */
    private void toAgreeWeb() {
        Intent intent = new Intent(activity, WebViewActivity.class);
        // The agreement URL is the H5 host, the agreement path, then "name=" and the trimmed name,
        // which is empty if nothing was typed.
        String value = IpController.getNewH5Ip() + UrlConstant.BIND_BANK_CARD_AGREEMENT + "name=" + mEtName.getText().toString().trim();
        intent.putExtra("URL", value);
        startActivity(intent);
    }

    /**
     * @Description 获取银行卡 短信验证码
     */
    private void requestSmsCode() {

        showLoadingDialog();
        BaseParams params = new BaseParams(0);

        params.put("mobile", mEtPhone.getText().toString().trim());

        // The platform header goes onto the client from getAsyncHttpClient before the SMS post is
        // made.
        YDRestClient.getAsyncHttpClient().addHeader("platform", "3");
        YDRestClient.post(params, UrlConstant.MINE_ACCOUNT_SENDBINDBANKCARDMSG,
                new RuYiBaseResponseHandle<BaseResponseBeans>(BaseResponseBeans.class) {
                    @Override
                    public void onSuccess(BaseResponseBeans result) {
                        dismissLoadingDialog();
                        // A null result or null code ends here silently after the dialog has
                        // closed.
                        if (result != null && null != result.getCode()) {
                            if (successCode.equals(result.getCode())) {
                                // The data is cast to String; this sign is what bindCard and
                                // requestBindCard send later. The countdown starts only on
                                // success.
                                mSign = (String) result.getData();
                                countDown();
                            } else if (!unShowCode.equals(result.getCode())) {
                                ToastUtils.showToastSafe(result.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String erroCode, String errorMsg) {
                        dismissLoadingDialog();
                        ToastUtils.showToastSafe("系统繁忙，请稍后再试");
                    }
                });
    }

    /**
     * @Description 点击选中
     */
    private void updateChooseUi() {
        // Each tap flips the state, so two taps bring the box back to unticked and checkValid
        // fails again.
        mChoose = !mChoose;

        if (mChoose) {
            mImageView.setBackgroundResource(R.drawable.mine_choose);
        } else {
            mImageView.setBackgroundResource(R.drawable.mine_unchoose);
        }

        // Rechecks the form, since the agreement is the last condition checkValid tests.
        setButtonUi(checkValid(false));
    }


    @Override
    public void initData() {

    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks so they do not update the SMS button after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * @Description 倒计时
     */
    private void countDown() {

        // Cancelling first stops two timers from writing to the same button when codes are
        // requested again.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Runs 60 seconds with a tick each second; the button stays disabled while ticks arrive.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            @SuppressLint("SetTextI18n")
            public void onTick(long l) {
                mTvSmsBtn.setEnabled(false);
                // Integer division truncates, so 59,400 ms left shows as "59秒重发".
                mTvSmsBtn.setText((l / 1000) + "秒重发");
            }

            @Override
            public void onFinish() {
                // When the 60 seconds end, the button is enabled again and offers to resend.
                mTvSmsBtn.setEnabled(true);
                mTvSmsBtn.setText("重新获取验证码");
            }
        }.start();

    }


    /**
     * @param showToast 是否弹窗
     * @return boolean
     * @Description 检查状态是否有效
     */
    private boolean checkValid(boolean showToast) {
        // Fields are checked in screen order, name, ID, card, phone, code, then the agreement, and
        // the first failure returns false, so only one toast appears per tap. With name filled but
        // ID blank, only the ID prompt shows.
        if (TextUtils.isEmpty(mEtName.getText().toString().trim())) {
            if (showToast) {
                ToastUtils.showToastSafe("请输入真实姓名");
            }
            return false;
        }
        if (TextUtils.isEmpty(mEtId.getText().toString().trim())) {
            if (showToast) {
                ToastUtils.showToastSafe("请输入身份证号");
            }
            return false;
        }

        if (TextUtils.isEmpty(mEtBankNum.getText().toString().trim())) {
            if (showToast) {
                ToastUtils.showToastSafe("请输入银行卡号");
            }
            return false;
        }
        if (TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
            if (showToast) {
                ToastUtils.showToastSafe("请输入手机号");
            }
            return false;
        }

        if (TextUtils.isEmpty(mEtSmsCode.getText().toString().trim())) {
            if (showToast) {
                ToastUtils.showToastSafe("请输入验证码");
            }
            return false;
        }
        // Even with every field filled, an unticked agreement fails the check.
        if (!mChoose) {
            if (showToast) {
                ToastUtils.showToastSafe("请先确认并勾选协议");
            }
            return false;
        }
        return true;
    }
}
