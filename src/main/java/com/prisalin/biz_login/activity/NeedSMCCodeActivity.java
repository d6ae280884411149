/*
 * Phone-number entry screen that comes before SMS code entry in several flows, selected by the
 * routed type extra. The flows are login or register, WEI_XI_BING binding, confirming the old
 * number, setting a new number, and setting a password. Title and hint follow the type, and the
 * send button is enabled only while the field holds a number accepted by checkMobile. A tap either
 * checks the number with the server first (WEI_XI_BING), rejects a new number equal to oldMobile
 * (SET_NEW_MOBILE), or opens /login/get_smc_code_activity directly. In each case the type, the
 * number and related extras are passed on.
 */
package com.prisalin.biz_login.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.func_http.user.YDRestClient;
import com.umeng.biz_res_com.params.BaseParams;
import com.prisalin.biz_login.R;
import com.prisalin.commonsdk.base.BaseActivity;
import com.prisalin.commonsdk.bean.BaseResponseBeans;
import com.prisalin.commonsdk.net.RuYiBaseResponseHandle;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.commonsdk.utils.StringUtils;
import com.prisalin.commonsdk.utils.ToastUtils;
import com.prisalin.commonsdk.utils.UtilsLog;
import com.prisalin.commonservice.route.RouterUtils;

import java.util.Objects;

/**
 * 功能:需要短信校验码 的界面
 * <p>
 */
@SuppressWarnings("SpellCheckingInspection")
@Route(path = "/login/need_smc_code_activity")
public class NeedSMCCodeActivity extends BaseActivity {

    public EditText et_phone;
    public TextView tv_code_dedescription, tv_code_dedescription_hint;
    public ImageView iv_delete_phone;
    public Button bt_get_sms_code;
    /**
     * Values for type. Any value other than 1 to 4 gets the SET_PASSWORD title, but the send
     * button moves on only for exactly 5.
     */
    public static final int PHONE_LOGIN_OR_REGIGSTER = 1;//注册
    public static final int WEI_XI_BING = 2;
    public static final int CONFIRM_OLD_MOBILE = 3;//验证旧手机
    public static final int SET_NEW_MOBILE = 4;//设置新手机
    public static final int SET_PASSWORD = 5;//设置密码界面
    /**
     * Stays 1 (PHONE_LOGIN_OR_REGIGSTER) when the extra is absent, because injection falls back to
     * the field's current value.
     */
    @Autowired(name = "type")
    int type = 1;
    //=2的时候传
    @Autowired(name = "authorCode")
    String authorCode;

    @Autowired(name = "oldMobile")
    String oldMobile;

    @Autowired(name = "oldMobileSmsCode")
    String oldMobileSmsCode;

    @Autowired(name = "oldSign")
    String oldSign;

    /**
     * Forwarded only by toGetSmsCodeActivity; the SET_NEW_MOBILE branch builds its own bundle
     * without it.
     */
    @Autowired(name = "updatePwd")
    boolean updatePwd; //是否是修改密码
    @NonNull
    @Override
    public int getLayoutId() {
        setNeedSetStatusBarFlag(false, true);
        return R.layout.login_activity_need_smc_code;
    }

    @Override
    public void initView() {

        et_phone = findViewById(R.id.et_phone);
        tv_code_dedescription = findViewById(R.id.tv_code_dedescription);
        tv_code_dedescription_hint = findViewById(R.id.tv_code_dedescription_hint);
        iv_delete_phone = findViewById(R.id.iv_delete_phone);
        bt_get_sms_code = findViewById(R.id.bt_get_sms_code);
        et_phone.requestFocus();
        // Sets the button state from the current text before any typing, so it does not depend on
        // the layout's default enabled state.
        setSendButtonEnable();
        setTvCodeDedescription();
        showClipBoardDialog=false;
    }

    /**
     * Maps type to a title and an optional hint: type 3 gives the change-phone title with the
     * identity-check hint shown. The final branch assigns a hint but leaves show false, so the
     * hint stays hidden.
     */
    private void setTvCodeDedescription() {
        String hint = "";

        boolean show = false;
        String title;

        if (type == PHONE_LOGIN_OR_REGIGSTER) {
            title = "手机登录/注册";

        } else if (type == WEI_XI_BING) {
            title = "绑定手机号";

        } else if (type == CONFIRM_OLD_MOBILE) {
            title = "修改手机号";
            hint = "为了您的账户安全，修改手机号前请先短信验证身份";
            show = true;
        } else if (type == SET_NEW_MOBILE) {
            title = "修改手机号";
            hint = "请输入需要绑定的新手机号";
            show = true;
        } else {
            title = "设置密码";
            hint = "请输入需要绑定的新手机号";
        }
        tv_code_dedescription.setText(title);
        tv_code_dedescription_hint.setVisibility(show ? View.VISIBLE : View.GONE);
        tv_code_dedescription_hint.setText(hint);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initListener() {
        super.initListener();
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.iv_delete_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_phone.setText("");
            }
        });
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is shown only for non-empty text, and the button state is
                // recomputed on every change.
                if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    iv_delete_phone.setVisibility(View.GONE);
                } else {
                    iv_delete_phone.setVisibility(View.VISIBLE);
                }
                setSendButtonEnable();

            }
        });
        bt_get_sms_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doClickSendSmcButton();

            }
        });
    }

    private void doClickSendSmcButton() {
        // WEI_XI_BING checks the number with the server first, and types 1 and 3 go straight on.
        // SET_NEW_MOBILE compares the entry with oldMobile and forwards the old-number proof
        // (oldMobile, oldMobileSmsCode, oldSign) along with the new number.
        if (type == NeedSMCCodeActivity.WEI_XI_BING) {
            hasPhoneBingOtherWeixi();
        } else if (type == PHONE_LOGIN_OR_REGIGSTER) {
            toGetSmsCodeActivity();

        } else if (type==CONFIRM_OLD_MOBILE){
            toGetSmsCodeActivity();

        }
        else if (type==SET_NEW_MOBILE){
            // Objects.equals accepts a null oldMobile, in which case any entered number passes.
            if (Objects.equals(oldMobile, et_phone.getText().toString())) {
                ToastUtils.showToastSafeNew("新手机号不能与原手机号一致，请重新输入！");
                return;
            }
            Bundle bundle=new Bundle();
            bundle.putInt("type",type);
            bundle.putString("mobile",et_phone.getText().toString());
            bundle.putString("oldMobile",oldMobile);
            bundle.putString("oldMobileSmsCode",oldMobileSmsCode);
            bundle.putString("oldSign",oldSign);
            bundle.putString("authorCode",authorCode);
            RouterUtils.startActivity("/login/get_smc_code_activity",bundle);

        }

              // Checked separately after the chain. Type 5 matches none of the branches above, so
              // for it only this call runs.
              if (  type == SET_PASSWORD){
                  toGetSmsCodeActivity();
              }
    }






    /**
     * 判断手机号是否绑定其他微信
     */
    private void hasPhoneBingOtherWeixi() {
        // Sends the typed mobile and authorCode. The loading dialog is closed in onFinish rather
        // than in each outcome handler.
        BaseParams baseParams = new BaseParams(0);
        baseParams.put("mobile", et_phone.getText().toString());
        baseParams.put("authorCode", authorCode);
        showLoadingDialog();
        YDRestClient.post(baseParams, UrlConstant.WEI_XIN_BING_OTHER_PHONE, new RuYiBaseResponseHandle<BaseResponseBeans>(BaseResponseBeans.class) {
            @Override
            public void onFinish() {
                dismissLoadingDialog();
                super.onFinish();
            }

            @Override
            public void onSuccess(BaseResponseBeans byResponseBeans) {
                UtilsLog.i("onSuccess");
                String msg = byResponseBeans.getMsg();

                // Only a success flag moves on to the code screen; otherwise the server's msg is
                // toasted and the user stays here.
                if (byResponseBeans.success()) {

                    toGetSmsCodeActivity();
                } else {
                    ToastUtils.showToastSafe(msg);
                }


            }

            @Override
            public void onFailure(String code, String errorInfo) {
                String msg = null == errorInfo ? "服务器异常" : errorInfo;
                UtilsLog.e("" + msg);
                // A failure with code "-100" is logged but not toasted; any other code shows the
                // message.
                if (!"-100".equals(code)){
                    ToastUtils.showToastSafe(msg);
                }
            }
        });
    }

    //跳转到 获取短信验证码的界面
    private void toGetSmsCodeActivity() {
        // Shared forward step for every flow except SET_NEW_MOBILE; WEI_XI_BING reaches it only
        // after the server check. The mobile is the raw field text, already accepted by
        // checkMobile through the button state.
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("mobile", et_phone.getText().toString());
        bundle.putString("authorCode", authorCode);
        bundle.putBoolean("updatePwd",updatePwd);
        RouterUtils.startActivity("/login/get_smc_code_activity", bundle);
    }

    private void setSendButtonEnable() {
        // The click handlers do not re-check the number, so this enabled state is the only guard
        // against an invalid entry.
        boolean enable = StringUtils.checkMobile(et_phone.getText().toString(), false);
        bt_get_sms_code.setEnabled(enable);
    }
}
