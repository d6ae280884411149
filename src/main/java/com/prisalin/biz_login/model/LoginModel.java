/*
 * Sends the login module's requests (SMS login, phone-number check, register and login SMS codes,
 * registration, WeChat binding check and WeChat binding) and turns each reply into calls on the
 * presenter's contract. Each contract method posts its parameters through YDRestClient with a
 * RuYiBaseResponseHandle that treats only code "2000" as success, shows the server message for any
 * other code, and rejects a null data field. Requests that return a login token then fetch the
 * user profile with getUserInfo. getUserInfo sends the stored token as a header and caches the
 * profile as JSON in SPController. In the contract methods' outer failure handlers, loading is
 * hidden and a toast is shown unless the error code is "-100".
 */
package com.prisalin.biz_login.model;

import com.example.func_http.base.BaseResponseHandle;
import com.example.func_http.user.YDRestClient;
import com.google.gson.Gson;
import com.umeng.biz_res_com.bean.UserInfoExRes;
import com.umeng.biz_res_com.params.BaseParams;
import com.prisalin.biz_login.bean.CheckMobileLoginExRes;
import com.prisalin.biz_login.bean.GetLoginCodeExRes;
import com.prisalin.biz_login.bean.LoginExRes;
import com.prisalin.biz_login.bean.RegisterExRes;
import com.prisalin.biz_login.bean.ResponseBean;
import com.prisalin.biz_login.contract.LoginContract;
import com.prisalin.biz_login.param.CheckMobileNoRequestParams;
import com.prisalin.biz_login.param.GetLoginSmsCodeRequestParams;
import com.prisalin.biz_login.param.GetRegisterSmsCodeRequestParams;
import com.prisalin.biz_login.param.LoginBySmParams;
import com.prisalin.biz_login.param.RegisterUserRequestParams;
import com.prisalin.biz_login.present.LoginPreseter;
import com.prisalin.commonsdk.bean.BaseResponseBeans;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.mvp.BaseModel;
import com.prisalin.commonsdk.net.RuYiBaseResponseHandle;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.commonsdk.utils.LogUtils;
import com.prisalin.commonsdk.utils.SPController;
import com.prisalin.commonsdk.utils.ToastUtils;
import com.prisalin.commonsdk.utils.UtilsLog;

/**
 * 登录
 *
 */
public class LoginModel extends BaseModel<LoginPreseter, LoginContract.Model> {


    /**
     * The presenter goes to BaseModel; the callbacks below reach it as p and report results
     * through p.getContract().
     */
    public LoginModel(LoginPreseter preseter) {
        super(preseter);
    }

    @Override
    public LoginContract.Model getContract() {
        // Builds a new anonymous Model on every call. It holds no fields, so the instances share
        // state only through the presenter and SPController.
        return new LoginContract.Model() {

            @Override
            public void loginBySM(String mobileNo, String code) {
                LoginBySmParams params = new LoginBySmParams(0);
                params.put("mobile", mobileNo);
                params.put("code", code);
                // The handler is given LoginExRes.class so the reply body is parsed into that type
                // before onSuccess runs.
                YDRestClient.post(params, UrlConstant.NORMAL_LOGIN, new RuYiBaseResponseHandle<LoginExRes>(LoginExRes.class) {
                    @Override
                    public void onSuccess(LoginExRes result) {
                        // Loading is hidden before any check so the indicator goes away on error
                        // replies as well as on success.
                        p.getContract().hideLoading();
                        LogUtils.i("onSuccess");
                        String code = result.getCode();
                        LogUtils.i("code: " + code);
                        // Any code other than "2000" counts as a business error. The server's own
                        // message is shown and the presenter is not told of the login.
                        if (!code.equals("2000")) {
                            String msg = result.getMsg();
                            ToastUtils.showToastSafe(msg);
                            return;
                        }
                        // The data field is cast to String, so this handler expects the login
                        // token as a plain string.
                        String data = (String) result.getData();
                        if (data == null) {
                            ToastUtils.showToastSafe("服务器返回异常" );
                            return;
                        }
                        // The presenter is given the token before the profile fetch. getUserInfo
                        // reads the token from SPController, so it sends this login's token only
                        // if loginSuccess has stored it there.
                        p.getContract().loginSuccess(data);
                        getUserInfo();
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        p.getContract().hideLoading();
                        // A null message is replaced with a fixed fallback text so the toast never
                        // shows an empty or "null" message.
                        if (errorMsg == null) {
                            errorMsg = "服务器异常";
                        }
                        // Error code "-100" is reported silently: loading is hidden but no toast
                        // appears.
                        if (!"-100".equals(errorCode)) {
                            ToastUtils.showToastSafe(errorMsg);
                        }
                    }
                });
            }

            @Override
            public void checkMobileNo(String mobileNo) {
                CheckMobileNoRequestParams params = new CheckMobileNoRequestParams(0);
                params.put("mobile", mobileNo);
                // Only the number is sent. The reply tells whether that number is already
                // registered.
                YDRestClient.post(params, UrlConstant.NORMAL_LOGIN_HAVEMOBILE, new RuYiBaseResponseHandle<CheckMobileLoginExRes>(CheckMobileLoginExRes.class) {
                    @Override
                    public void onSuccess(CheckMobileLoginExRes result) {
                        p.getContract().hideLoading();
                        String code = result.getCode();
                        if (!code.equals("2000")) {
                            String msg = result.getMsg();
                            ToastUtils.showToastSafe(msg);
                            return;
                        }
                        LogUtils.i("onSuccess");
                        // The data is read as a Boolean and checked for null before it is passed
                        // on, because isRegisterMobileNo expects a definite true or false.
                        Boolean data = (Boolean) result.getData();
                        if (data == null) {
                            ToastUtils.showToastSafe("服务器返回异常" );
                            return;
                        }
                        LogUtils.i("code: " + code);
                        p.getContract().isRegisterMobileNo(data);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        p.getContract().hideLoading();
                        if (errorMsg == null) {
                            errorMsg = "服务器异常";
                        }
                        if (!"-100".equals(errorCode)) {
                            ToastUtils.showToastSafe(errorMsg);
                        }
                    }
                });
            }


            @Override
            public void getRegisterSmsCode(String mobile, String code, String sign) {
                // The code and sign travel with the mobile number, so a register SMS is requested
                // only together with a previously obtained code and its sign.
                GetRegisterSmsCodeRequestParams params = new GetRegisterSmsCodeRequestParams(0);
                params.put("code", code);
                params.put("sign", sign);
                params.put("mobile", mobile);
                YDRestClient.post(params, UrlConstant.GET_REGISTERSMSCODE, new RuYiBaseResponseHandle<ResponseBean>(ResponseBean.class) {
                    @Override
                    public void onSuccess(ResponseBean result) {
                        p.getContract().hideLoading();
                        LogUtils.i("onSuccess");
                        String code = result.getCode();
                        LogUtils.i("code: " + code);
                        if (!code.equals("2000")) {
                            String msg = result.getMsg();
                            ToastUtils.showToastSafe(msg);
                            return;
                        }
                        Boolean data = (Boolean) result.getData();
                        if (data == null) {
                            ToastUtils.showToastSafe("服务器返回异常" );
                            return;
                        }
                        // Register and login SMS requests both report through getSmsCodeResutl.
                        // The presenter gets the same Boolean callback for either flow.
                        p.getContract().getSmsCodeResutl(data);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        p.getContract().hideLoading();
                        if (errorMsg == null) {
                            errorMsg = "服务器异常";
                        }
                        if (!"-100".equals(errorCode)) {
                            ToastUtils.showToastSafe(errorMsg);
                        }
                    }
                });
            }

            @Override
            public void getLoginSmsCode(String mobile) {
                GetLoginSmsCodeRequestParams params = new GetLoginSmsCodeRequestParams(0);
                params.put("mobile", mobile);
                // Unlike the register variant, this request sends only the mobile number.
                YDRestClient.post(params, UrlConstant.GET_LOGINSMSCODE, new RuYiBaseResponseHandle<GetLoginCodeExRes>(GetLoginCodeExRes.class) {
                    @Override
                    public void onSuccess(GetLoginCodeExRes result) {
                        p.getContract().hideLoading();
                        if (!result.getCode().equals("2000")) {
                            String msg = result.getMsg();
                            ToastUtils.showToastSafe(msg);
                            return;
                        }
                        UtilsLog.i("onSuccess");
                        Boolean data = (Boolean) result.getData();
                        if (data == null) {
                            ToastUtils.showToastSafe("服务器返回异常" );
                            return;
                        }
                        // An exception thrown by the presenter's callback is caught and logged
                        // here, so it does not escape the network callback.
                        try {
                            p.getContract().getSmsCodeResutl(data);
                        } catch (Exception e) {
                            UtilsLog.e("", e);
                        }
                    }


                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        p.getContract().hideLoading();
                        if (errorMsg == null) {
                            errorMsg = "服务器异常";
                        }
                        // The failure message is logged before the "-100" check, so silent
                        // failures still leave a log entry.
                        UtilsLog.e("" + errorMsg);
                        if (!"-100".equals(errorCode)) {
                            ToastUtils.showToastSafe(errorMsg);
                        }
                    }
                });
            }

            @Override
            public void registerUser(String mobile, String code) {
                RegisterUserRequestParams params = new RegisterUserRequestParams(0);
                params.put("mobile", mobile);
                params.put("code", code);
                // platformId is always sent as the fixed string "3" alongside the user's mobile
                // and code.
                params.put("platformId", "3");
                YDRestClient.post(params, UrlConstant.REGISTER, new RuYiBaseResponseHandle<RegisterExRes>(RegisterExRes.class) {
                    @Override
                    public void onSuccess(RegisterExRes result) {
                        p.getContract().hideLoading();
                        LogUtils.i("onSuccess");
                        String code = result.getCode();
                        LogUtils.i("code: " + code);
                        if (!code.equals("2000")) {
                            String msg = result.getMsg();
                            ToastUtils.showToastSafe(msg);
                            return;
                        }
                        // Registration returns a token string just like SMS login, and the steps
                        // that follow are identical to the login path.
                        String data = (String) result.getData();
                        if (data == null) {
                            ToastUtils.showToastSafe("服务器返回异常" );
                            return;
                        }
                        p.getContract().loginSuccess(data);
                        getUserInfo();
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        p.getContract().hideLoading();
                        if (errorMsg == null) {
                            errorMsg = "服务器异常";
                        }
                        if (!"-100".equals(errorCode)) {
                            ToastUtils.showToastSafe(errorMsg);
                        }
                    }
                });

            }

            @Override
            public void hasWXBindPhone(String authorCode) {
                // Sends the WeChat authorization code to learn whether that account already has a
                // phone number bound.
                BaseParams params = new BaseParams(0);
                params.put("authorCode", authorCode);
                // The one-element array lets the nested user-info callback reach this outer reply.
                // Inside that callback the parameter named result shadows the outer one, and a
                // captured local must be effectively final.
                BaseResponseBeans[] wxBingRespone = new BaseResponseBeans[1];
                YDRestClient.post(params, UrlConstant.HAS_WEI_XIN_BING_PHONE, new RuYiBaseResponseHandle<BaseResponseBeans>(BaseResponseBeans.class) {
                    @Override
                    public void onSuccess(BaseResponseBeans result) {
                        // The reply is stored before any check so that the nested callback can
                        // forward it after the profile is saved.
                        wxBingRespone[0] = result;
                        LogUtils.i("onSuccess");
                        String code = result.getCode();
                        LogUtils.i("code: " + code);
                        // On any non-"2000" code, the presenter still receives the raw reply
                        // through weixiRegisterResult and can decide from its code what to show
                        // next.
                        if (!code.equals("2000")) {
                            p.getContract().hideLoading();
                            String msg = result.getMsg();
                            ToastUtils.showToastSafe(msg);
                            p.getContract().weixiRegisterResult(result);
                            return;
                        }
                        // Data holds the login token when the account is already bound. A null
                        // here is reported to the presenter the same way as an error code.
                        String data = (String) result.getData();
                        if (data == null) {
                            p.getContract().hideLoading();
                            ToastUtils.showToastSafe("服务器返回异常" );
                            p.getContract().weixiRegisterResult(result);
                            return;
                        }
                        // The token must be saved before getUserInfo runs, because that method
                        // builds its "token" header from this stored value.
                        SPController.getInstance().setValue(SpContants.id.USER_LOGIN_TOKEN, data);
                        // Loading stays visible until this nested request finishes. Its handlers,
                        // not the outer one, hide loading on the success path.
                        getUserInfo(new RuYiBaseResponseHandle<UserInfoExRes>(UserInfoExRes.class) {
                            @Override
                            public void onSuccess(UserInfoExRes result) {
                                p.getContract().hideLoading();
                                LogUtils.i("onSuccess");
                                String code = result.getCode();
                                LogUtils.i("code: " + code);
                                if (!code.equals("2000")) {
                                    // Code "8001" clears the cached user info. For any other
                                    // non-"2000" code the cache is left as it is. In both cases
                                    // weixiRegisterResult is not called.
                                    if (code.equals("8001")) {
                                        SPController.getInstance().setValue(SpContants.id.APP_USER_INFO, "");
                                    }
                                    return;
                                }
                                UserInfoExRes.UserInfoExResBean userInfoExResBean = result.getData();
                                if (userInfoExResBean == null) {
                                    return;
                                }
                                SPController.getInstance().setValue(SpContants.id.APP_USER_INFO, new Gson().toJson(userInfoExResBean));
                                // The presenter receives the outer bind-check reply only after the
                                // profile is cached, so it can read APP_USER_INFO when it handles
                                // the result.
                                p.getContract().weixiRegisterResult(wxBingRespone[0]);
                            }

                            @Override
                            public void onFailure(String errorCode, String errorMsg) {
                                // A failed profile fetch only hides loading, with no toast and no
                                // weixiRegisterResult call.
                                p.getContract().hideLoading();
                            }
                        });
                        // This runs right after the profile request is posted and logs the outer
                        // reply's code, not the profile reply's.
                        LogUtils.i("code: " + code);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        p.getContract().hideLoading();
                        if (errorMsg == null) {
                            errorMsg = "服务器异常";
                        }
                        if (!"-100".equals(errorCode)) {
                            ToastUtils.showToastSafe(errorMsg);
                        }
                    }
                });
            }


            @Override
            public void wxBindPhone(String authorCode, String mobile, String smsCode) {

                // Binds a phone number to the WeChat account, using the authorization code
                // together with the mobile and SMS code the user entered.
                BaseParams params = new BaseParams(0);
                params.put("authorCode", authorCode);
                params.put("mobile", mobile);
                params.put("smsCode", smsCode);
                YDRestClient.post(params, UrlConstant.WEI_XIN_BING_PHONE, new RuYiBaseResponseHandle<BaseResponseBeans>(BaseResponseBeans.class) {
                    @Override
                    public void onSuccess(BaseResponseBeans result) {
                        p.getContract().hideLoading();
                        LogUtils.i("onSuccess");
                        String code = result.getCode();
                        LogUtils.i("code: " + code);
                        if (!code.equals("2000")) {
                            String msg = result.getMsg();
                            ToastUtils.showToastSafe(msg);
                            return;
                        }
                        // The data is required to be a non-null string, but the whole reply
                        // object, not the string, is what goes to the presenter.
                        String data = (String) result.getData();
                        if (data == null) {
                            ToastUtils.showToastSafe("服务器返回异常" );
                            return;
                        }
                        LogUtils.i("code: " + code);
                        p.getContract().weixiRegisterResult(result);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {

                        p.getContract().hideLoading();
                        if (errorMsg == null) {
                            errorMsg = "服务器异常";
                        }
                        if (!"-100".equals(errorCode)) {
                            ToastUtils.showToastSafe(errorMsg);
                        }
                    }
                });
            }
        };
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(BaseResponseHandle<UserInfoExRes> userInfoExResBaseResponseHandle) {
        BaseParams params = new BaseParams(0);
        // The header is added to the shared async client, so it is set before the post. If no
        // token is stored, an empty string is sent.
        YDRestClient.getAsyncHttpClient().addHeader("token", SPController.getInstance().getValue(SpContants.id.USER_LOGIN_TOKEN, ""));
        YDRestClient.post(params, UrlConstant.HOME_GET_USERDETAIL, userInfoExResBaseResponseHandle);
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        BaseParams params = new BaseParams(0);
        YDRestClient.getAsyncHttpClient().addHeader("token", SPController.getInstance().getValue(SpContants.id.USER_LOGIN_TOKEN, ""));
        YDRestClient.post(params, UrlConstant.HOME_GET_USERDETAIL, new RuYiBaseResponseHandle<UserInfoExRes>(UserInfoExRes.class) {
            @Override
            public void onSuccess(UserInfoExRes result) {
                LogUtils.i("onSuccess");
                String code = result.getCode();
                LogUtils.i("code: " + code);
                if (!code.equals("2000")) {
                    // The "8001" reply empties the cached profile, so readers of APP_USER_INFO see
                    // "" rather than stale data.
                    if (code.equals("8001")) {
                        SPController.getInstance().setValue(SpContants.id.APP_USER_INFO, "");
                    }
                    return;
                }
                UserInfoExRes.UserInfoExResBean userInfoExResBean = result.getData();
                if (userInfoExResBean == null ) {
                    return;
                }
                // The profile bean is serialized with Gson into one JSON string under
                // APP_USER_INFO, replacing any earlier value.
                SPController.getInstance().setValue(SpContants.id.APP_USER_INFO, new Gson().toJson(userInfoExResBean));
            }

            // Failures are ignored here, leaving any existing cached profile in place.
            @Override
            public void onFailure(String errorCode, String errorMsg) {
            }
        });
    }
}
