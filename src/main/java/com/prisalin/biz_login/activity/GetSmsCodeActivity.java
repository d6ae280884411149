/*
 * Screen that requests an SMS code for an injected phone number and then, once the code input is
 * full, sends that code to one of several server checks chosen by the injected type. getSmsCode
 * posts the send request, stores the returned sign and starts a resend countdown. The input
 * listener stores msgCode and calls verifySmsCode, which dispatches on type to login, binding with
 * authorCode, verifying the current phone, verifying a new phone and changing it, or verifying
 * before setting a password. Every check posts the shared sign together with msgCode, so a
 * successful send must come before any check. Login paths store the mobile and token, broadcast a
 * login message, and then fetch and cache the user detail.
 */
package com.prisalin.biz_login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.example.func_http.base.BaseResponseHandle;
import com.example.func_http.user.YDRestClient;
import com.google.gson.Gson;
import com.jkb.vcedittext.VerificationAction;
import com.jkb.vcedittext.VerificationCodeEditText;
import com.tpnet.tpautoverifycode.AutoVerifyCode;
import com.tpnet.tpautoverifycode.AutoVerifyCodeConfig;
import com.tpnet.tpautoverifycode.callback.PermissionCallBack;
import com.tpnet.tpautoverifycode.callback.SmsCallBack;
import com.umeng.biz_res_com.bean.UserInfoExRes;
import com.umeng.biz_res_com.params.BaseParams;
import com.prisalin.biz_login.R;
import com.prisalin.biz_login.contract.LoginContract;
import com.prisalin.biz_login.param.GetLoginSmsCodeRequestParams;
import com.prisalin.biz_login.present.LoginPreseter;
import com.prisalin.commonsdk.bean.BaseBooleanResult;
import com.prisalin.commonsdk.bean.BaseResponseBeans;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.entitiy.MessageModel;
import com.prisalin.commonsdk.mvp.BaseActivityView;
import com.prisalin.commonsdk.net.RuYiBaseResponseHandle;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.commonsdk.utils.LogUtils;
import com.prisalin.commonsdk.utils.LoignSuccessUtils;
import com.prisalin.commonsdk.utils.PushUtils;
import com.prisalin.commonsdk.utils.SPController;
import com.prisalin.commonsdk.utils.StringUtils;
import com.prisalin.commonsdk.utils.ToastUtils;
import com.prisalin.commonsdk.utils.UtilsLog;
import com.prisalin.commonservice.route.RouterUtils;
import com.prisalin.commonservice.service.UserManagerService;

/**
 * Opened through the router at this path; the generated injector fills the fields marked below
 * from the caller's extras.
 */
@Route(path = "/login/get_smc_code_activity")
public class GetSmsCodeActivity extends BaseActivityView<LoginPreseter, LoginContract.View> {

    /**
     * The three old* values are read only by setNewPhone on the type 4 path; they carry the
     * current phone, its verified code and its sign, as put into the bundle by verifyOldMobile.
     */
    @Autowired(name = "oldMobile")
    String oldMobile;

    @Autowired(name = "oldMobileSmsCode")
    String oldMobileSmsCode;

    @Autowired(name = "oldSign")
    String oldSign;

    @Autowired(name = "mobile")
    String mobile;

    /**
     * Selects both the smsModel sent by getSmsCode (through getSmsMdel) and the check
     * verifySmsCode runs: 1 login, 2 bind with authorCode, 3 verify current phone, 4 verify new
     * phone and change it, 5 verify and open set-password. Any other value sends model 0, and a
     * completed input then does nothing.
     */
    @Autowired(name = "type")
    int type;

    @Autowired(name = "authorCode")
    String authorCode;

    /**
     * Not used here except to be passed unchanged to the set-password screen on the type 5 path.
     */
    @Autowired(name = "updatePwd")
    boolean updatePwd;

    /**
     * Set only by onInputCompleted; null until the input is first completed.
     */
    String msgCode;

    public ImageView iv_delete_phone;

    public TextView tv_sms_code_desc;

    public EditText et_phone;

    public Button bt_send_smscode;

    public VerificationCodeEditText verificationcodeedittext;


    /**
     * True while a send request is in flight, so button taps and retries are dropped until that
     * request's onFinish clears it.
     */
    boolean requestSmsCode;


    /**
     * Server result code at which needToClearSmsCode empties the input so the user can type again.
     */
    public static final String sms_code_error = "10003";


    /**
     * At most one timer is kept: countDown cancels the old one before replacing it, and onDestroy
     * cancels the last one.
     */
    CountDownTimer countDownTimer;
    @Autowired(name = "/user/usermanagerservice")
    UserManagerService userManagerService;


    /**
     * Data of the last successful send response; it stays null until then and is posted with every
     * check and with setNewPhone.
     */
    private String sign;
    @NonNull
    @Override
    public int getLayoutId() {
        setNeedSetStatusBarFlag(false,true);
        return R.layout.login_activity_get_sms_code;
    }

    /**
     * Null until image verification returns through onActivityResult; after that they are sent
     * with every later send request.
     */
    String imgCode;
    String imgCodeSign;

    @Override
    public void initView() {
        et_phone = (EditText) findViewById(R.id.et_phone);

        iv_delete_phone = (ImageView) findViewById(R.id.iv_delete_phone);
        bt_send_smscode = (Button) findViewById(R.id.bt_send_smscode);
        tv_sms_code_desc = (TextView) findViewById(R.id.tv_sms_code_desc);
        verificationcodeedittext = (VerificationCodeEditText) findViewById(R.id.verificationcodeedittext);
        // The first code is requested as soon as the views are bound, so mobile must already be
        // injected when initView runs.
        verificationcodeedittext.requestFocus();
        requestSmsPermission();
        getSmsCode(mobile);
        showClipBoardDialog = false;//设置粘贴板不显示
    }


    private void requestSmsPermission() {
    }

    /**
     * Sets up automatic reading of incoming SMS into the code input: only messages whose body
     * starts with the given prefix are taken, and a 6-digit code is expected. The callbacks only
     * log or show a toast. onDestroy releases the shared AutoVerifyCode instance.
     */
    private void autoCheckSmsCode() {
        AutoVerifyCodeConfig config = new AutoVerifyCodeConfig.Builder()

                .codeLength(6) // 指定验证码的长度
                .smsCodeType(273) // 指定验证码的类型
                .smsBodyStartWith("【拉收购】") // 指定短信的内容开头
                .build();

        AutoVerifyCode.getInstance()
                .with(this) // 供获取短信广播注册之用
                .config(config) // 配置一些属性
                .smsCallback(new MessageCallBack()) // 获取短信广播回调
                .permissionCallback(new PerCallBack()) // 获取权限回调
                .into(verificationcodeedittext)
                .start(); //开启短信验证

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

        // Resend goes through the same in-flight guard; the countdown also keeps this button
        // disabled while it runs.
        bt_send_smscode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSmsCode(mobile);
            }
        });
        verificationcodeedittext.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {
            @Override
            public void onVerCodeChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void onInputCompleted(CharSequence s) {
                LogUtils.e("验证码输入完成");
                msgCode = s.toString();

                verifySmsCode();
            }
        });
    }

    public void setMsgCode(String code) {
        verificationcodeedittext.setText(code);
    }


    /**
     * Posts a send-code request for phone unless one is already pending. On result code "2000"
     * with non-null data, it stores the data as sign, shows where the code went and starts the
     * countdown. On "10024" it shows the message and opens image verification; that screen's
     * result re-enters here through onActivityResult.
     */
    public void getSmsCode(String phone) {
        if (requestSmsCode) {

            return;
        }
        requestSmsCode = true;


        // On the first send imgCode and imgCodeSign are still null; userId and replaceInfo are
        // always sent blank.
        GetLoginSmsCodeRequestParams params = new GetLoginSmsCodeRequestParams(0);
        params.put("imgCode", imgCode);
        params.put("imgCodeSign", imgCodeSign);

        params.put("mobile", phone);
        params.put("smsModel", getSmsMdel());
        params.put("userId", "");
        params.put("replaceInfo", "");


        YDRestClient.post(params, UrlConstant.GET_SMS_CODE, new RuYiBaseResponseHandle<BaseResponseBeans>(BaseResponseBeans.class) {
            @Override
            public void onSuccess(BaseResponseBeans result) {

                String code = result.getCode();
                // Any code other than "2000" shows the server message and leaves sign unchanged,
                // so a later check still uses the previous sign.
                if (!code.equals("2000")) {

                    String msg = result.getMsg();
                    ToastUtils.showToastSafe(msg);
                    if ("10024".equals(code)) {
                        jumpToImageVerify();
                    }
                    return;
                }
                sign = (String) result.getData();
                if (sign == null) {
                    ToastUtils.showToastSafe("服务器返回异常");
                    return;
                }
                setSmsCodeDes();


                // The countdown starts only after a usable sign arrives; a rejected send leaves
                // the button enabled.
                countDown();

            }

            @Override
            public void onFinish() {
                super.onFinish();

                // Clearing the guard here lets the next getSmsCode call go through once this
                // request's handler finishes.
                requestSmsCode = false;
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (errorMsg == null) {
                    errorMsg = "服务器异常";
                }

                UtilsLog.e("" + errorMsg);
                // Every failure is logged, but no toast is shown for error code "-100".
                if (!"-100".equals(errorCode))
                    ToastUtils.showToastSafe(errorMsg);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 100 matches jumpToImageVerify; -1 and 0 are Activity.RESULT_OK and
        // RESULT_CANCELED. On OK with data, the image code and its sign are kept and the send is
        // retried. On cancel the whole screen closes. OK with null data does nothing.
        if (requestCode == 100 && resultCode == -1) {

            if (data != null) {
                imgCode = data.getStringExtra("imgCode");
                imgCodeSign = data.getStringExtra("imgCodeSign");
                getSmsCode(mobile);
            }
            } else if (requestCode == 100 && resultCode == 0) {

            finish();
            }


    }

    private void jumpToImageVerify() {

        RouterUtils.startActivityForResult("/login/imageverifyactivity", activity, 100);
    }

    /**
     * Maps type to the smsModel sent by getSmsCode: type 2 sends 4, type 1 sends 6, and every
     * other value, including 3, 4 and 5, sends 0. For example, type 5 sends 0.
     */
    private int getSmsMdel() {
        if (type == 2) {
            return

                    4;
        } else if (type == 1) {

            return 6;
        } else if (type == 3) {
            return 0;
        } else if (type == 4) {
            return 0;
        } else if (type == 5) {

            return 0;
        }
        return 0;
    }


    /**
     * Each branch handles a different type value, so their order does not change the result;
     * unknown types fall through with no request.
     */
    private void verifySmsCode() {
        if (type == 2) {
            bingWeixi();
        } else if (type == 1) {
            phoneLogin();
        } else if (type == 3) {

            verifyOldMobile();
        } else if (type == 5) {

            verifySetPassword();
        } else if (type == 4) {

            verifyNewPhoneSmsCode();
        }
    }

    /**
     * Checks the mobile format and a non-empty code locally, then posts code and sign to the
     * verify endpoint. A true result moves on to setNewPhone. A false result only shows the
     * message. A failing result with code "10004" closes the screen; with any other code the input
     * is cleared only for "10003".
     */
    private void verifyNewPhoneSmsCode() {
        String phone = mobile;
        String smscode = msgCode;
        if (!StringUtils.checkMobile(phone, false)) {
            ToastUtils.showToastSafeNew("请输入正确的手机号");
            return;
        }
        if (StringUtils.isEmpty(smscode)) {

            ToastUtils.showToastSafeNew("请输入验证码");
            return;
        }
        showLoadingDialog();

        BaseParams params = new BaseParams(0);

        params.put("code", smscode);
        params.put("sign", sign);

        YDRestClient.post(params, UrlConstant.LOGIN_VERIFY_CODE, new RuYiBaseResponseHandle<BaseBooleanResult>(BaseBooleanResult.class) {
            @Override
            public void onSuccess(BaseBooleanResult result) {
                if (result.success()) {
                    Boolean data = result.getData();
                    // A successful response with no boolean data is treated as a server error and
                    // nothing more happens.
                    if (data == null) {

                        ToastUtils.showToastSafe("服务器返回异常");
                        return;
                    }
                    if (data) {
                        setNewPhone();
                    } else {
                        ToastUtils.showToastSafe(result.getMsg());
                    }
                } else {
                    ToastUtils.showToastSafe(result.getMsg());

                    if ("10004".equals(result.getCode())) {
                        finish();
                    } else {
                        needToClearSmsCode(result.getCode());
                    }


                }


            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (errorMsg == null) {
                    errorMsg = "服务器异常";
                }

                if (!"-100".equals(errorCode))
                    ToastUtils.showToastSafe(errorMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoadingDialog();

            }
        });


    }

    /**
     * Submits the phone change with the current phone's mobile, code and sign (from the injected
     * old* fields) and the new phone's values (mobile, msgCode, sign). Terminal is fixed at 3. On
     * a true result it records the login without a token and refreshes the user detail; otherwise
     * it shows the message and opens the account safety route.
     */
    private void setNewPhone() {
        String mobile = this.mobile;
        String code = msgCode;


        showLoadingDialog();

        BaseParams params = new BaseParams(0);
        params.put("currentMobile", oldMobile);

        params.put("currentMobileCode", oldMobileSmsCode);

        params.put("currentMobileSign", oldSign);
        params.put("newMobile", mobile);
        params.put("newMobileCode", code);

        params.put("newMobileSign", sign);
        params.put("terminal", 3);
        YDRestClient.post(params, UrlConstant.CHANGE_PHONE, new RuYiBaseResponseHandle<BaseBooleanResult>(BaseBooleanResult.class) {
            @Override
            public void onSuccess(BaseBooleanResult result) {

                if (result.success() && Boolean.TRUE.equals(result.getData())) {
                    // With a null token, getTokenSuccess stores only the mobile and skips storing
                    // the token and calling loginIn, so the login already on record is kept.
                    getTokenSuccess(null);
                    getUserInfo();
                } else {
                    ToastUtils.showToastSafe(result.getMsg());


                    RouterUtils.startActivity("/mine/mine_count_safe");

                }


            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (errorMsg == null) {


                    errorMsg = "服务器异常";
                }

                if (!"-100".equals(errorCode))
                    ToastUtils.showToastSafe(errorMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoadingDialog();

            }
        });
    }

    /**
     * Same local checks and verify request as the new-phone path. A true result opens set-password
     * with type 4, the mobile, the verified code and sign, and updatePwd. This screen finishes
     * only when the router reports that the target has arrived.
     */
    private void verifySetPassword() {
        String phone = mobile;
        String smscode = msgCode;
        if (!StringUtils.checkMobile(phone, false)) {
            ToastUtils.showToastSafeNew("请输入正确的手机号");
            return;
        }
        if (StringUtils.isEmpty(smscode)) {

            ToastUtils.showToastSafeNew("请输入验证码");
            return;
        }
        showLoadingDialog();

        BaseParams params = new BaseParams(0);

        params.put("code", smscode);
        params.put("sign", sign);

        YDRestClient.post(params, UrlConstant.LOGIN_VERIFY_CODE, new RuYiBaseResponseHandle<BaseBooleanResult>(BaseBooleanResult.class) {
            @Override
            public void onSuccess(BaseBooleanResult result) {
                if (result.success()) {
                    Boolean data = result.getData();
                    if (data == null) {

                        ToastUtils.showToastSafe("服务器返回异常");
                        return;
                    }
                    if (data) {


                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 4);
                        bundle.putString("mobile", GetSmsCodeActivity.this.mobile);

                        bundle.putString("code", msgCode);
                        bundle.putString("sign", sign);

                        bundle.putBoolean("updatePwd", updatePwd);

                        RouterUtils.startActivity(activity, "/login/set_pwd_activity", bundle, new NavCallback() {
                            @Override
                            public void onArrival(Postcard postcard) {
                                finish();
                            }
                        });
                    } else {
                        ToastUtils.showToastSafe(result.getMsg());


                    }
                } else {

                    // On a failing result the input is cleared only for code "10003", then the
                    // message is shown.
                    needToClearSmsCode(result.getCode());
                    ToastUtils.showToastSafe(result.getMsg());

                }


            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (errorMsg == null) {
                    errorMsg = "服务器异常";
                }

                if (!"-100".equals(errorCode))
                    ToastUtils.showToastSafe(errorMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoadingDialog();

            }
        });
    }

    /**
     * Verifies the code for the current phone. On success it opens the need-code route with type 4
     * and the old* keys read by this class's injector, so the next step can submit both phones
     * together. "updatePhone" is not one of the keys this class injects.
     */
    private void verifyOldMobile() {
        String phone = mobile;
        String smscode = msgCode;
        if (!StringUtils.checkMobile(phone, false)) {
            ToastUtils.showToastSafeNew("请输入正确的手机号");
            return;
        }
        if (StringUtils.isEmpty(smscode)) {

            ToastUtils.showToastSafeNew("请输入验证码");
            return;
        }
        showLoadingDialog();


        BaseParams params = new BaseParams(0);
        params.put("code", smscode);
        params.put("sign", sign);

        YDRestClient.post(params, UrlConstant.LOGIN_VERIFY_CODE, new RuYiBaseResponseHandle<BaseBooleanResult>(BaseBooleanResult.class) {
            @Override
            public void onSuccess(BaseBooleanResult result) {
                if (result.success()) {
                    Boolean data = result.getData();
                    if (data == null) {

                        ToastUtils.showToastSafe("服务器返回异常");
                        return;
                    }
                    if (data) {


                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 4);
//                        需要校验的手机号码
                        bundle.putString("oldMobile", GetSmsCodeActivity.this.mobile);

                        bundle.putString("oldMobileSmsCode", smscode);
                        bundle.putString("oldSign", sign);

                        bundle.putBoolean("updatePhone", true);

                        RouterUtils.startActivity(activity, "/login/need_smc_code_activity", bundle, new NavCallback() {
                            @Override
                            public void onArrival(Postcard postcard) {
                                finish();
                            }
                        });
                    } else {
                        ToastUtils.showToastSafe(result.getMsg());

                    }
                } else {
                    ToastUtils.showToastSafe(result.getMsg());

                    // Code "10004" closes this screen instead of letting the user retry here.
                    if ("10004".equals(result.getCode())) {
                        finish();
                    } else {
                        needToClearSmsCode(result.getCode());
                    }


                }


            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (errorMsg == null) {
                    errorMsg = "服务器异常";
                }

                if (!"-100".equals(errorCode))
                    ToastUtils.showToastSafe(errorMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoadingDialog();

            }
        });
    }

    //微信绑定手机
    private void bingWeixi() {

        // Posts authorCode, mobile, code and sign to the bind endpoint. On success the data is a
        // token string, which getTokenSuccess stores before getUserInfo refreshes the cached
        // detail. Results that are not successful clear the input only for code "10003".
        String phone = mobile;
        String smscode = msgCode;

        if (!StringUtils.checkMobile(phone, false)) {
            ToastUtils.showToastSafeNew("请输入正确的手机号");
            return;
        }
        if (StringUtils.isEmpty(smscode)) {

            ToastUtils.showToastSafeNew("请输入验证码");
            return;
        }
        showLoadingDialog();
        BaseParams params = new BaseParams(0);

        params.put("authorCode", authorCode);
        params.put("mobile", phone);
        params.put("smsCode", smscode);
        params.put("sign", sign);
        YDRestClient.post(params, UrlConstant.WEI_XIN_BING_PHONE, new RuYiBaseResponseHandle<BaseResponseBeans>(BaseResponseBeans.class) {

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(BaseResponseBeans result) {

                if (result.success()) {
                    String token = (String) result.getData();
                    if (token == null) {
                        dismissLoadingDialog();
                        ToastUtils.showToastSafeNew("服务器返回异常");
                        return;
                    }
                    getTokenSuccess(token);
                    getUserInfo();


                } else {

                    needToClearSmsCode(result.getCode());
                    dismissLoadingDialog();
                    ToastUtils.showToastSafe(result.getMsg());

                }

            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                dismissLoadingDialog();
                if (errorMsg == null) {
                    errorMsg = "服务器异常";
                }
                if (!"-100".equals(errorCode))
                    ToastUtils.showToastSafe(errorMsg);
            }
        });

    }

    /**
     * A null code is ignored, and only "10003" clears the input; for example "10004" leaves the
     * typed code in place.
     */
    private void needToClearSmsCode(String code) {
        if (code == null) {
            return;
        }

        if (sms_code_error.equals(code)) {

            verificationcodeedittext.setText("");
        }
    }


    /**
     * Unlike the other paths, this one does no local format or emptiness check before posting
     * code, mobile and sign.
     */
    private void phoneLogin() {

        GetLoginSmsCodeRequestParams params = new GetLoginSmsCodeRequestParams(0);
        params.put("code", msgCode);
        params.put("mobile", mobile);
        params.put("sign", sign);
        showLoadingDialog();
        YDRestClient.post(params, UrlConstant.LOGIN_BY_SMS_CODE, new RuYiBaseResponseHandle<BaseResponseBeans>(BaseResponseBeans.class) {
            @Override
            public void onSuccess(BaseResponseBeans result) {
                String code = result.getCode();
                // Any code other than "2000", including "10003" (which also clears the input),
                // shows the message and closes the loading dialog.
                if (!code.equals("2000")) {
                    needToClearSmsCode(code);
                    String msg = result.getMsg();
                    ToastUtils.showToastSafe(msg);
                    dismissLoadingDialog();
                } else {
                    String token = (String) result.getData();
                    if (token == null) {
                        ToastUtils.showToastSafe("服务器返回异常");
                        dismissLoadingDialog();
                        return;
                    }

                    // The loading dialog stays open here and is closed by the user-detail
                    // request's onFinish.
                    getUserInfo(token);

                }


            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                dismissLoadingDialog();
                if (errorMsg == null) {
                    errorMsg = "服务器异常";
                }

                UtilsLog.e("" + errorMsg);
                if (!"-100".equals(errorCode))
                    ToastUtils.showToastSafe(errorMsg);
            }
        });
    }

    /**
     * Stores the mobile, and the token if it is non-empty, marks the user service logged in and
     * broadcasts the login before fetching the detail. On "2000" with data it caches the detail as
     * JSON, broadcasts the change and calls loginSuccess. "8001" empties the cache without calling
     * loginSuccess, and so does "2000" with null data. A request failure still calls loginSuccess.
     */
    private void getUserInfo(String token) {
        hideInputs();
        SPController.getInstance().setValue(SpContants.id.USER_LOGIN_MOBILE, mobile);
        if (EmptyUtils.isNotEmpty(token)) {
            // The token must be saved first because getUserInfo(handler) reads it from preferences
            // for the request header.
            SPController.getInstance().setValue(SpContants.id.USER_LOGIN_TOKEN, token);
            userManagerService.loginIn(token);
        }
        //登录成功推送消息
        PushUtils.pushMessage(new MessageModel(MessageModel.USER_LOGIN_SUCCESS, null));
        refreshBalance();
        getUserInfo(new RuYiBaseResponseHandle<UserInfoExRes>(UserInfoExRes.class) {
            @Override
            public void onSuccess(UserInfoExRes result) {
                LogUtils.i("onSuccess");
                String code = result.getCode();
                LogUtils.i("code: " + code);
                if (code.equals("2000")) {
                    UserInfoExRes.UserInfoExResBean data = result.getData();
                    if (data != null) {
                        SPController.getInstance().setValue(SpContants.id.APP_USER_INFO, new Gson().toJson(data));
                        PushUtils.pushMessage(new MessageModel(MessageModel.USER_INFO_CHANGED, null));
                        loginSuccess(token);

                    }
                } else if (code.equals("8001")) {//登录账号异常
                    SPController.getInstance().setValue(SpContants.id.APP_USER_INFO, "");
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {

                // A failed detail request still completes the login, since the token is already
                // stored.
                loginSuccess(token);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoadingDialog();
            }
        });

    }

    /**
     * Detail refresh without a login step; its callers have already run getTokenSuccess, which
     * called loginSuccess. Failures are ignored, and only the loading dialog is closed.
     */
    private void getUserInfo() {
        refreshBalance();
        getUserInfo(new RuYiBaseResponseHandle<UserInfoExRes>(UserInfoExRes.class) {
            @Override
            public void onSuccess(UserInfoExRes result) {
                LogUtils.i("onSuccess");
                String code = result.getCode();
                LogUtils.i("code: " + code);
                if (code.equals("2000")) {
                    UserInfoExRes.UserInfoExResBean data = result.getData();
                    if (data != null) {
                        SPController.getInstance().setValue(SpContants.id.APP_USER_INFO, new Gson().toJson(data));
                        PushUtils.pushMessage(new MessageModel(MessageModel.USER_INFO_CHANGED, null));


                    }
                } else if (code.equals("8001")) {//登录账号异常
                    SPController.getInstance().setValue(SpContants.id.APP_USER_INFO, "");
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {


            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Sets RESULT_OK for whoever started this screen; the token argument is not used.
     */
    private void loginSuccess(String token) {
        setResult(RESULT_OK);
        LoignSuccessUtils.getInstance().loginSuccess();
    }

    /**
     * desc:
     *
     * 获取账户信息
     *
     */
    public void getUserInfo(BaseResponseHandle<UserInfoExRes> baseResponseHandle) {
        BaseParams baseParams = new BaseParams(0);
        // The token header is read from preferences at call time, so an empty string is sent if no
        // token has been stored yet.
        YDRestClient.getAsyncHttpClient().addHeader("token", SPController.getInstance().getValue(SpContants.id.USER_LOGIN_TOKEN, ""));

        YDRestClient.post(baseParams, UrlConstant.HOME_GET_USERDETAIL, baseResponseHandle);

    }


    private void setSmsCodeDes() {

        // The number shown is always the injected mobile with a fixed +86 prefix.
        tv_sms_code_desc.setText("验证码已发送至+86 " + mobile);

        KeyboardUtils.showSoftInput(this);
    }

    @Override
    public void initData() {

    }


    /**
     * Runs 60 000 ms with 1 000 ms ticks. The label uses integer seconds, so 59 999 ms left shows
     * "59秒重发". The button stays disabled until onFinish re-enables it with the retry text.
     */
    private void countDown() {


        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                bt_send_smscode.setEnabled(false);
                bt_send_smscode.setText(l / 1000 + "秒重发");
            }

            @Override
            public void onFinish() {
                bt_send_smscode.setEnabled(true);
                bt_send_smscode.setText("重新获取验证码");
            }
        };
        countDownTimer.start();

    }
    /**
     * Presenter callback implementation that reads the phone from et_phone rather than from
     * mobile. getContract returns null instead of this field.
     */
    LoginContract.View view = new LoginContract.View() {
        @Override
        public void showLoading() {

        }

        @Override
        public void hideLoading() {

        }

        // On a true result it only starts the countdown, and no sign is stored; on false it shows
        // a failure toast.
        @Override
        public void getSmsCodeResutl(boolean issussec) {

            if (issussec) {
                countDown();
            } else {
                ToastUtils.showToastSafe("获取短信失败");
            }

        }

        @Override
        public void getRegisterSmsCode() {

        }

        // Saves the typed phone and the token, broadcasts the login and closes the screen, without
        // calling the user service.
        @Override
        public void loginSuccess(String token) {

            UtilsLog.e("登入返回");

            SPController.getInstance().setValue(SpContants.id.USER_LOGIN_MOBILE, et_phone.getText().toString());
            SPController.getInstance().setValue(SpContants.id.USER_LOGIN_TOKEN, token);
            //登录成功推送消息
            PushUtils.pushMessage(new MessageModel(MessageModel.USER_LOGIN_SUCCESS, null));
            finish();
        }

        @Override
        public void weixiBindPhoneResult(BaseResponseBeans loginResponse) {

        }

        @Override
        public void weiXinHasRegisterState(BaseResponseBeans baseResponseBeans) {

        }

        // A registered number asks the presenter for a login code; an unregistered one opens the
        // verification route with the bind type and the typed number.
        @Override
        public void isRegisterMobileNo(Boolean data) {

            UtilsLog.e("data =" + data);
            if (data) {
                getPreseter().getContract().getLoginSmsCode(et_phone.getText().toString());
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("verification_type", "mobile_login_bind");
                bundle.putString("mobileNo", et_phone.getText().toString());
                RouterUtils.startActivity("/login/verification_code_activity", bundle);
            }

        }

    };


    @Override
    public LoginContract.View getContract() {

        return null;


    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops ticks from touching the button after the screen is gone; the
        // shared SMS reader is released here too.
        super.onDestroy();

        if (countDownTimer!=null){
            countDownTimer.cancel();
        }
        AutoVerifyCode.getInstance().release();
    }


    /**
     * Always saves the mobile. It saves the token and calls loginIn only when the token is
     * non-empty, then broadcasts the login and sets RESULT_OK.
     */
    private void getTokenSuccess(String token) {
        SPController.getInstance().setValue(SpContants.id.USER_LOGIN_MOBILE, mobile);
        if (EmptyUtils.isNotEmpty(token)) {
            SPController.getInstance().setValue(SpContants.id.USER_LOGIN_TOKEN, token);
            userManagerService.loginIn(token);
        }
        //登录成功推送消息
        PushUtils.pushMessage(new MessageModel(MessageModel.USER_LOGIN_SUCCESS, null));
        loginSuccess(token);
    }


    private void refreshBalance() {
    }


/**
 * Permission callbacks for the SMS reader. onFail returns false, so no retry of the permission
 * request is asked for.
 */
class PerCallBack implements PermissionCallBack {
    @Override
    public void onSuccess() {
        Log.e("@@", "获取短信权限成功：");
    }

    @Override
    public boolean onFail() {
        Log.e("@@", "获取短信权限失败,返回真则重试获取权限,或者你自己手动获取了之后再返回真也行");
        return false;
    }
}

/**
 * SMS reader callbacks. Only onGetCode shows the user anything: a toast with the extracted code.
 * The input itself is filled through into() in autoCheckSmsCode.
 */
class MessageCallBack extends SmsCallBack {

    @Override
    public void onGetMessage(String mess) {
        Log.e("@@", "收到短信");
    }

    @Override
    public void onGetSender(@Nullable String phoneNumber) {
        Log.e("@@", "发送者为：" + phoneNumber);
    }

    @Override
    public void onGetCode(String code) {
        ToastUtils.showToastSafeNew("验证码为：" + code);
        Log.e("@@", "获取到验证码");
    }
}
}
