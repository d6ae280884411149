/*
 * Declares the captcha screen's contract. Model fetches a captcha for a mobile number and checks a
 * code against its sign. View receives the captcha bean and a pass or fail result. Preseter
 * repeats both sides and adds loading hooks.
 */
package com.prisalin.biz_login.contract;

import com.prisalin.biz_login.bean.GetCodeExRes;
import com.prisalin.commonsdk.mvp.IView;

public class VerificationCodeContract {

    public interface Preseter {
        /**
         * 验证验证码
         *
         * @param b
         */
        void verifyresult(boolean b);

        /**
         * 设置验证码
         *
         * @param getCodeResult
         */
        void setVerifyCode(GetCodeExRes.GetCodeExResBean getCodeResult);

        void getVerifyCode(String mobileNo);

        /**
         * The sign must belong to the captcha being answered. VerificationCodeActivity passes the
         * sign from the most recent setVerifyCode bean.
         */
        void verifyCode(String code, String sign);

        void showLoading();

        void hideLoading();
    }

    public interface View extends IView {
        /**
         * 验证验证码
         * @param b
         */
        void verifyresult(boolean b);

        /**
         * 设置验证码
         * @param getCodeExResBean
         */

        void setVerifyCode(GetCodeExRes.GetCodeExResBean getCodeExResBean);
    }

    public interface Model {
        /**
         * 获取验证码
         */
        void getVerifyCode(String mobileNo);
        /**
         * 验证验证码
         */
        void verifyCode(String code,String sign);

    }
}
