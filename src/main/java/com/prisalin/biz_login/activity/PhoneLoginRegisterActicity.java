/*
 * Takes a phone number and keeps the button enabled only while StringUtils.checkMobile accepts it.
 * On click, the number is posted to NORMAL_LOGIN_HAVEMOBILE. The Boolean in a reply with code
 * "2000" picks the type passed to the image verification route: true gives 1 and false gives 2,
 * both with the trimmed number. A loading indicator runs from the request's onStart to its
 * onFinish. Failures become toasts unless the error code is "-100".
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

import com.example.func_http.user.YDRestClient;
import com.prisalin.biz_login.R;
import com.prisalin.biz_login.bean.CheckMobileLoginExRes;
import com.prisalin.biz_login.bean.ImageVerifyParas;
import com.prisalin.biz_login.param.CheckMobileNoRequestParams;
import com.prisalin.commonsdk.base.BaseActivity;
import com.prisalin.commonsdk.net.RuYiBaseResponseHandle;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.commonsdk.utils.LogUtils;
import com.prisalin.commonsdk.utils.StringUtils;
import com.prisalin.commonsdk.utils.ToastUtils;
import com.prisalin.commonservice.route.RouterUtils;

@Deprecated
public class PhoneLoginRegisterActicity extends BaseActivity {
    public EditText et_phone;
    public ImageView iv_delete_phone;
    public Button bt_login;

    @Override
    public int getLayoutId() {
        setNeedSetStatusBarFlag(false, true);
        return R.layout.login_activity_phone_login_register;
    }


    @Override
    public void initView() {

        et_phone = (EditText) findViewById(R.id.et_phone);
        iv_delete_phone = (ImageView) findViewById(R.id.iv_delete_phone);
        bt_login = (Button) findViewById(R.id.bt_login);
        // This runs once here so the button state matches the empty field before any typing;
        // afterTextChanged repeats it after every edit.
        setSendButtonEnable();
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
            public void onClick(View view) {
                // Clearing the text fires afterTextChanged, which hides the delete icon and
                // re-checks the button.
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

                // The delete icon is GONE while the field is empty and visible otherwise, so it
                // only shows when there is something to clear.
                if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    iv_delete_phone.setVisibility(View.GONE);
                } else {
                    iv_delete_phone.setVisibility(View.VISIBLE);
                }
                setSendButtonEnable();
            }
        });
        bt_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                verifyPhone();
            }
        });
        iv_delete_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_phone.setText("");
            }
        });
    }

    @Override
    public void initData() {

    }


    private void verifyPhone() {
        // The mobile is sent exactly as typed, without trimming.
        CheckMobileNoRequestParams params = new CheckMobileNoRequestParams(0);
        params.put("mobile", et_phone.getText().toString());

        YDRestClient.post(params, UrlConstant.NORMAL_LOGIN_HAVEMOBILE, new RuYiBaseResponseHandle<CheckMobileLoginExRes>(CheckMobileLoginExRes.class) {

            @Override
            public void onStart() {
                super.onStart();
                showYDLoading();
            }

            @Override
            public void onSuccess(CheckMobileLoginExRes result) {
                LogUtils.i("onSuccess");

                // Data is checked before the code so that a reply without data never reaches
                // toNextVerifyActivity, where `if (resOK)` would unbox a null Boolean and throw.
                Boolean resOK = result.getData();
                if (resOK == null) {
                    // 避免服务器返回数据结构问题导致的crash
                    ToastUtils.showToastSafe("服务器返回异常");
                    return;
                }

                String code = result.getCode();
                LogUtils.i("code: " + code);
                // Only "2000" moves on to the next screen; any other code shows the server's
                // message and stays here.
                if (!code.equals("2000")) {
                    String msg = result.getMsg();
                    ToastUtils.showToastSafe(msg);
                } else {
                    toNextVerifyActivity(resOK);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                String msg = errorMsg;
                // A null message falls back to a fixed text, and error code "-100" suppresses the
                // toast entirely.
                if (errorMsg == null) {
                    msg = "服务器异常";
                }
                if (!"-100".equals(errorCode)) {
                    ToastUtils.showToastSafe(msg);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // This pairs with showYDLoading in onStart, so the indicator is hidden once the
                // request finishes.
                hideYDLoading();
            }
        });
    }


    /**
     * Both branches build the same ImageVerifyParas under key "imageverify" for
     * "/login/imageverifyactivity". They differ only in type: 1 when resOK is true and 2 when it
     * is false.
     */
    private void toNextVerifyActivity(Boolean resOK) {
        if (resOK) {//判断之后是注册短信还是登陆短信
            ImageVerifyParas imageVerifyParas = new ImageVerifyParas();
            imageVerifyParas.setType(1);
            imageVerifyParas.setMobile(et_phone.getText().toString().trim());
            Bundle bundle = new Bundle();
            bundle.putSerializable("imageverify", imageVerifyParas);
            RouterUtils.startActivity("/login/imageverifyactivity", bundle);
        } else {
            ImageVerifyParas imageVerifyParas = new ImageVerifyParas();
            imageVerifyParas.setType(2);
            imageVerifyParas.setMobile(et_phone.getText().toString().trim());
            Bundle bundle = new Bundle();
            bundle.putSerializable("imageverify", imageVerifyParas);
            RouterUtils.startActivity("/login/imageverifyactivity", bundle);
        }
    }


    private void setSendButtonEnable() {

        // The button is enabled exactly when StringUtils.checkMobile accepts the current text,
        // called with its second argument false.
        boolean canSend = StringUtils.checkMobile(et_phone.getText().toString(), false);
        bt_login.setEnabled(canSend);
    }

}
