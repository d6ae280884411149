/*
 * Presenter joining GetSmsCodeActivity to LoginModel through an anonymous LoginContract.Preseter.
 * Request methods (mobile check, SMS code requests, SMS login, registration, WeChat registration
 * check) pass their arguments unchanged to m.getContract(). Result methods hand what comes back to
 * the view's contract, but only while getView() is non-null, so a result arriving after the view
 * is gone is dropped. Calls therefore travel view to presenter to m and back to the view, and the
 * anonymous contract keeps no fields of its own.
 */
package com.prisalin.biz_login.present;

import com.prisalin.biz_login.activity.GetSmsCodeActivity;
import com.prisalin.biz_login.contract.LoginContract;
import com.prisalin.biz_login.model.LoginModel;
import com.prisalin.commonsdk.bean.BaseResponseBeans;
import com.prisalin.commonsdk.mvp.BaseActivityPreseter;
import com.prisalin.commonsdk.utils.UtilsLog;

public class LoginPreseter extends BaseActivityPreseter<GetSmsCodeActivity, LoginModel, LoginContract.Preseter>{

    @Override
    public LoginModel getModel() {
        // A new LoginModel is built on each call and given this presenter, so the model holds a
        // reference back to it.
        return new LoginModel(this);

    }

    @Override
    public LoginContract.Preseter getContract() {
        // Each call returns a fresh anonymous contract; it holds nothing itself and reads m and
        // getView() at the moment each method runs.
        return new LoginContract.Preseter() {
            @Override
            public void checkMobileNo(String mobileNo) {
                m.getContract().checkMobileNo(mobileNo);
            }

            @Override
            public void isRegisterMobileNo(Boolean data) {
                // The view can be null once the screen is gone; returning here drops the result
                // rather than dereferencing null.
                if(getView() == null){
                    return;
                }
                getView().getContract().isRegisterMobileNo(data);
            }

            @Override
            public void getRegisterSmsCode(String loginMobileNo, String businessNo, String sm) {
                m.getContract().getRegisterSmsCode(loginMobileNo, businessNo, sm);
            }

            @Override
            public void loginSuccess(String userInfoResBeans) {
                if(getView() == null){
                    return;
                }
                getView().getContract().loginSuccess(userInfoResBeans);
            }

            @Override
            public void loginBySM(String loginMobileNo, String sm) {

                m.getContract().loginBySM(loginMobileNo, sm);
            }

            @Override
            public void getLoginSmsCode(String loginMobileNo) {
                m.getContract().getLoginSmsCode(loginMobileNo);
            }

            @Override
            public void registerUser(String registerMobileNo, String userName) {

                m.getContract().registerUser(registerMobileNo, userName);
            }

            @Override
            public void goToMainActivity() {

            }

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void getSmsCodeResutl(boolean b) {
                if(getView() == null){
                    return;
                }
                // Logs the current view reference before the SMS code result is passed on.
                UtilsLog.e("getView() " + getView());
                getView().getContract().getSmsCodeResutl(b);
            }

            @Override
            public void weixiHasRegister(String unionId) {
                // The WeChat unionId is forwarded to the model's hasWXBindPhone; the answer
                // returns through weixiRegisterResult below.
                m.getContract().hasWXBindPhone(unionId);
            }

            @Override
            public void weixiRegisterResult(BaseResponseBeans baseResponseBeans) {
                if(getView() == null){
                    return;
                }
                getView().getContract().weiXinHasRegisterState(baseResponseBeans);
            }

            @Override
            public void weixiBindPhone(String loginMobileNo) {

            }

            @Override
            public void weixiBindPhoneResult(String baseResponseBeans) {
                if(getView() == null){
                    return;
                }
            }
        };
    }

}
