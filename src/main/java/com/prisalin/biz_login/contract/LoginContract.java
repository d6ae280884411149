/*
 * Groups the three interfaces of the login screen's model-view-presenter split. Model holds only
 * request methods: SMS codes, the mobile check, registration, password login and the weixi/wx
 * binding calls. View receives outcomes for display. Preseter mirrors both sides, so an
 * implementation starts requests and also relays their outcomes. None of these interfaces fixes an
 * order of calls.
 */
package com.prisalin.biz_login.contract;

import com.prisalin.commonsdk.bean.BaseResponseBeans;
import com.prisalin.commonsdk.mvp.IView;

public interface LoginContract {

    /**
     * Preseter mixes calls that start work with callbacks that mirror View methods, such as
     * isRegisterMobileNo, loginSuccess and getSmsCodeResutl.
     */
    interface Preseter {
        void getLoginSmsCode(String mobileNo);

        void registerUser(String mobileNo, String password);

        void checkMobileNo(String mobileNo);

        /**
         * Same three-argument shape as Model.getRegisterSmsCode, so the arguments can be forwarded
         * unchanged.
         */
        void getRegisterSmsCode(String mobileNo, String img_vcode_id, String smsCode);

        void loginBySM(String mobileNo, String password);

        /**
         * 显示加载框
         */
        void showLoading();

        /**
         * 关闭加载框
         */
        void hideLoading();

        /**
         * 是否已经注册
         *
         * @param isRegister
         */
        void isRegisterMobileNo(Boolean isRegister);

        /**
         * 登录返回
         *
         * @param token
         */
        void loginSuccess(String token);

        /**
         * 获取短信结果
         *
         * @param isSend
         */
        void getSmsCodeResutl(boolean isSend);

        /**
         * No matching View method is declared, so how navigation happens after login is left to
         * the implementing class.
         */
        void goToMainActivity();

        /**
         * 判断微信是否注册了公司
         *
         * @param openId
         */
        void weixiHasRegister(String openId);

        /**
         * 微信注册手机号
         *
         * @param mobileNo
         */
        void weixiBindPhone(String mobileNo);

        /**
         * @param baseResponseBeans
         */
        void weixiBindPhoneResult(String baseResponseBeans);

        /**
         * 微信是否已经注册了公司
         *
         * @param baseResponseBeans
         */
        void weixiRegisterResult(BaseResponseBeans baseResponseBeans);
    }

    /**
     * View's weixiBindPhoneResult and weiXinHasRegisterState take BaseResponseBeans, while
     * Preseter.weixiBindPhoneResult takes a String. A presenter that forwards that result must
     * therefore build or adapt the object.
     */
    interface View extends IView {

        /**
         * 是否已经注册
         *
         * @param isRegister
         */
        void isRegisterMobileNo(Boolean isRegister);

        /**
         * @param token
         */
        void loginSuccess(String token);

        /**
         * 获取到sms code显示再输入密码框内
         */
        void getRegisterSmsCode();

        /**
         * 短信验证码是否已经发出
         *
         * @param isSed
         */
        void getSmsCodeResutl(boolean isSed);

        /**
         * 判断当前
         */
        void weiXinHasRegisterState(BaseResponseBeans baseResponseBeans);

        /**
         * 微信注册手机结果
         *
         * @param baseResponseBeans
         */
        void weixiBindPhoneResult(BaseResponseBeans baseResponseBeans);
    }

    /**
     * Every Model method returns void, so outcomes cannot come back from these calls. They must be
     * delivered another way, such as through the Preseter callbacks.
     */
    interface Model {
        void getLoginSmsCode(String mobileNo);

        void checkMobileNo(String mobileNo);

        void getRegisterSmsCode(String mobileNo, String img_vcode_id, String smsCode);

        void registerUser(String mobileNo, String password);

        void loginBySM(String mobileNo, String password);

        /**
         * 判断微信是否绑定手机号
         *
         * @param openId
         */
        void hasWXBindPhone(String openId);

        /**
         * 微信注册手机号
         *
         * @param mobileNo
         * @param openid
         * @param smsCode
         */
        void wxBindPhone(String mobileNo, String openid, String smsCode);
    }
}
