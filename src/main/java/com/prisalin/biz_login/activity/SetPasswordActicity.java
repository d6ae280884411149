/*
 * Lets the user type a new password twice; once both entries pass the pattern and match, their MD5
 * hashes are posted with the routed mobile, sign and code. The endpoint is chosen by updatePwd. On
 * a successful reply the raw data is kept as the login token, passed to the user manager service
 * and announced by a push message. The user details are then fetched with that token and cached as
 * JSON in SPController. The routed fields must be injected before the button is pressed, since the
 * request reads them directly.
 */
package com.prisalin.biz_login.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.example.func_http.base.BaseResponseHandle;
import com.example.func_http.user.YDRestClient;
import com.google.gson.Gson;
import com.umeng.biz_res_com.bean.UserInfoExRes;
import com.umeng.biz_res_com.params.BaseParams;
import com.prisalin.biz_login.R;
import com.prisalin.commonsdk.base.BaseActivity;
import com.prisalin.commonsdk.bean.BaseResponseBeans;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.entitiy.MessageModel;
import com.prisalin.commonsdk.net.RuYiBaseResponseHandle;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.commonsdk.utils.LogUtils;
import com.prisalin.commonsdk.utils.LoignSuccessUtils;
import com.prisalin.commonsdk.utils.PushUtils;
import com.prisalin.commonsdk.utils.SPController;
import com.prisalin.commonsdk.utils.ToastUtils;
import com.prisalin.commonsdk.utils.UtilsLog;
import com.prisalin.commonsdk.widget.EditTextBgToStar;
import com.prisalin.commonservice.service.UserManagerService;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

@Route(path = "/login/set_pwd_activity")
public class SetPasswordActicity extends BaseActivity {
    /**
     * Both flags start true and initView toggles each once, so the two fields open masked; each
     * tap on an eye icon flips its flag again.
     */
    private boolean showHidePwd = true;
    private boolean showHidePwdAgain = true;
    public EditText et_phone;
    public EditText et_passward;
    public ImageView iv_show_hide_password;
    public ImageView iv_show_hide_password1;
    public TextView tv_phone;
    public TextView tv_password;
    public Button bt_login;
    @Autowired(name = "mobile")
    String mobile; //手机号
    @Autowired(name = "sign")
    String sign; //标识
    @Autowired(name = "code")
    String code; //短信验证码
    @Autowired(name = "updatePwd")
    boolean updatePwd= false; //是否是修改密码，false是忘记密码，true是修改密码

    /**
     * This is filled by the injector from a route path, not from an extra; getTokenSuccess calls
     * it, so it must be set before a reply arrives.
     */
    @Autowired(name = "/user/usermanagerservice")
    UserManagerService userManagerService;

    @Override
    public int getLayoutId() {
        setNeedSetStatusBarFlag(false, true);
        return R.layout.login_activity_set_password;
    }


    @Override
    public void initView() {
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_passward = (EditText) findViewById(R.id.et_passward);
        iv_show_hide_password = (ImageView) findViewById(R.id.iv_show_hide_password);
        iv_show_hide_password1 = (ImageView) findViewById(R.id.iv_show_hide_password1);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_password = (TextView) findViewById(R.id.tv_password);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        bt_login = (Button) findViewById(R.id.bt_login);
        // The hints start INVISIBLE rather than GONE, so they keep their space and the layout does
        // not shift when text appears.
        setPasswordHintVisible(false);
        setPasswordHint1Visible(false);
        // Each toggle turns its initial true flag to false, which applies the masking
        // transformation and the hide icon before the user types.
        setPwdVisible();
        setConfirmPwdVisible();
        et_phone.requestFocus();
        showClipBoardDialog = false;
    }

    private void setPasswordHintVisible(boolean show) {
        tv_phone.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }
    private void setPasswordHint1Visible(boolean show) {
        tv_password.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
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
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The hint above the first field follows whether that field has text, and every
                // edit re-evaluates the button through setLoginBtState.
                if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    setPasswordHintVisible(false);
                } else {
                    setPasswordHintVisible(true);
                }
                setLoginBtState();
            }
        });
        et_passward.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(et_passward.getText().toString())) {
                    setPasswordHint1Visible(false);
                } else {
                    setPasswordHint1Visible(true);
                }
                setLoginBtState();
            }
        });
        iv_show_hide_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPwdVisible();
            }
        });
        iv_show_hide_password1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setConfirmPwdVisible();
            }
        });
        bt_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPwdAndLoginIn();
            }
        });
    }

    /**
     * 切换密码输入框的显示、隐藏
     */
    private void setConfirmPwdVisible() {
        // The flag flips first and is then applied. True shows plain text through
        // HideReturnsTransformationMethod; false masks with EditTextBgToStar. Either way the
        // cursor is put back after the last character once the transformation changes.
        showHidePwdAgain =!showHidePwdAgain;
        if (showHidePwdAgain) {
            iv_show_hide_password1.setBackgroundResource(R.drawable.login_pwd_show);
            et_passward.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            et_passward.setSelection(et_passward.getText().length());
        } else {
            iv_show_hide_password1.setBackgroundResource(R.drawable.login_psd_hide);
            et_passward.setTransformationMethod(new EditTextBgToStar());
            et_passward.setSelection(et_passward.getText().length());
        }
    }
    /**
     * 切换密码输入框的显示、隐藏
     */
    private void setPwdVisible() {
        // Same toggle as setConfirmPwdVisible, but for et_phone and its own icon and flag.
        showHidePwd = !showHidePwd;
        if (showHidePwd) {
            et_phone.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            iv_show_hide_password.setBackgroundResource(R.drawable.login_pwd_show);
            et_phone.setSelection(et_phone.getText().length());
        } else {
            et_phone.setTransformationMethod(new EditTextBgToStar());
            iv_show_hide_password.setBackgroundResource(R.drawable.login_psd_hide);
            et_phone.setSelection(et_phone.getText().length());
        }
    }

    /**
     * 设置密码并登陆
     */
    private void setPwdAndLoginIn(){


        // Here et_phone holds the new password and et_passward its confirmation. The checks run in
        // order, and the first one that fails shows a toast and stops the flow.
        String newPwd = et_phone.getText().toString();
        if (EmptyUtils.isEmpty(newPwd)){
            ToastUtils.showToastSafeNew("请输入6-20位数字或英文字母及字符");
            return;
        }
        // The pattern allows word characters (letters, digits, underscore) plus dot, 6 to 20
        // characters in all. For example, "abc12" (5 characters) and "abc-123" (hyphen) fail,
        // while "abc_12.x" passes.
        String check_pwd = "^[\\w.]{6,20}$";
        if (!RegexUtils.isMatch(check_pwd,newPwd)){
            ToastUtils.showToastSafeNew("请输入6-20位数字或英文字母及字符");
            return;
        }

        String confirmpwd = et_passward.getText().toString();
        if (EmptyUtils.isEmpty(confirmpwd)){
            ToastUtils.showToastSafeNew("请重复输入新密码");
            return;
        }
        if (!RegexUtils.isMatch(check_pwd,confirmpwd)){
            ToastUtils.showToastSafeNew("请输入6-20位数字或英文字母及字符");
            return;
        }

        // The entries are compared as plain text before hashing; because equal strings give equal
        // MD5 values, password and passwordConfirm always match when sent.
        if (!newPwd.equals(confirmpwd)){
            ToastUtils.showToastSafeNew("两次密码输入不一致");
            return;
        }

        BaseParams params = new BaseParams(0);
        params.put("mobile",mobile);
        String md5Pwd = md5(newPwd);
        params.put("password",md5Pwd);
        String confirmpwdMd5 = md5(confirmpwd);
        params.put("passwordConfirm",confirmpwdMd5);
        params.put("sign",sign);
        params.put("code",code);
        // terminal is sent as 3 on every request, and mobile, sign and code come straight from the
        // injected route extras.
        params.put("terminal",3);
        // The dialog is dismissed in this request's onFinish or onFailure, and again in the
        // user-info callbacks.
        showLoadingDialog();
        String url;
        if (updatePwd){//修改密码
            url = UrlConstant.UPDATE_PASS_WORD;
        }else{//忘记密码
            url = UrlConstant.CHANGE_PASS_WORD;
        }

        YDRestClient.post(params, url, new RuYiBaseResponseHandle<BaseResponseBeans>(BaseResponseBeans.class) {

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(BaseResponseBeans result) {
                String msg = result.getMsg();
                // A false success flag or null data ends the flow with the server's message, so
                // getRawData is only read when data exists.
                if (!result.success() || result.getData() == null) {
                    ToastUtils.showToastSafeNew(msg);
                    return;
                }

                // Order matters here: getTokenSuccess stores the token in SPController before
                // getUserInfo reads it back into the token header.
                String token = result.getRawData();
                getTokenSuccess(token);
                loginSuccess(token);
                getUserInfo(new RuYiBaseResponseHandle<UserInfoExRes>(UserInfoExRes.class) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(UserInfoExRes result) {

                        String code = result.getCode();
                        LogUtils.i("code: " + code);
                        // A code other than "2000" leaves the cached user info alone, except
                        // "8001", which blanks it. A "2000" reply with null data also leaves it
                        // untouched.
                        if (!code.equals("2000")) {
                            if (code.equals("8001")) {
                                SPController.getInstance().setValue(SpContants.id.APP_USER_INFO, "");
                            }

                        } else {
                            UserInfoExRes.UserInfoExResBean userInfoExResBean = result.getData();
                            if (userInfoExResBean == null) {
                                return;
                            }
                            SPController.getInstance().setValue(SpContants.id.APP_USER_INFO, new Gson().toJson(userInfoExResBean));
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        dismissLoadingDialog();
                    }
                });
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                // A null errorMsg falls back to a fixed text, and errorCode "-100" is logged but
                // shows no toast.
                String msg = errorMsg;
                if (errorMsg == null) {
                    msg = "服务器异常";
                }
                UtilsLog.e("" + msg);
                if (!"-100".equals(errorCode)) {
                    ToastUtils.showToastSafe(msg);
                }
                dismissLoadingDialog();
            }
        });



    }

    /**
     * Sets RESULT_OK for an activity that started this one for a result, then runs the shared
     * login-success routine.
     */
    private void loginSuccess(String ydTokenLoginExModel) {//账号登录
        setResult(RESULT_OK);

        LoignSuccessUtils.getInstance().loginSuccess();
    }

    @Override
    public void initData() {

    }

    /**
     * Returns "" for null or empty input, or when MD5 is unavailable. Otherwise it returns 32
     * lowercase hex characters from the digest of the platform-default-charset bytes. Masking with
     * 0xff makes each byte unsigned, so -1 becomes "ff", and single digits are zero-padded, so 10
     * becomes "0a" rather than "a".
     */
    public static String md5(String string) {
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest(string.getBytes());
            String result = "";
            for (byte b : bytes) {
                String temp = Integer.toHexString(b & 0xff);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                result += temp;
            }
            return result;
        }catch (NoSuchAlgorithmException e ){
            e.printStackTrace();
        }

        return "";
    }


    /**
     * Persists the token under USER_LOGIN_TOKEN, passes it to the user manager service and
     * broadcasts USER_LOGIN_SUCCESS. getUserInfo depends on the stored value.
     */
    private void getTokenSuccess(String data) {
        SPController.getInstance().setValue(SpContants.id.USER_LOGIN_TOKEN, data);//账号登录
        userManagerService.loginIn(data);
        PushUtils.pushMessage(new MessageModel(MessageModel.USER_LOGIN_SUCCESS, null));
    }


    /**
     * 获取用户信息
     */
    public void getUserInfo(BaseResponseHandle<UserInfoExRes> userInfoExResBaseResponseHandle) {
        BaseParams paras = new BaseParams(0);

        // The token header is read back from SPController, so it is empty unless getTokenSuccess
        // ran first. Both headers are added to the client before the post is sent.
        YDRestClient.getAsyncHttpClient().addHeader("token",SPController.getInstance().getValue(SpContants.id.USER_LOGIN_TOKEN, ""));
        YDRestClient.getAsyncHttpClient().addHeader("platform", "3");

        YDRestClient.post(paras, UrlConstant.HOME_GET_USERDETAIL, userInfoExResBaseResponseHandle);

    }




    /**
     * 设置登录不可点击状态
     */
    private void setLoginBtState() {

        String passwoed1 = et_passward.getText().toString();
        String passwoed = et_phone.getText().toString();

        // Only length is checked here, both fields needing at least 6 characters, so 6 and 25
        // characters enable the button. The pattern and the match are checked on click in
        // setPwdAndLoginIn.
        if (passwoed.length() >= 6 && passwoed1.length() >=6 ) {
            bt_login.setEnabled(true);
        } else {
            bt_login.setEnabled(false);
        }
    }

}
