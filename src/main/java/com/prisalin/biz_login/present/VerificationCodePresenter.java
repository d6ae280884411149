package com.prisalin.biz_login.present;

import com.prisalin.biz_login.activity.VerificationCodeActivity;
import com.prisalin.biz_login.bean.GetCodeExRes;
import com.prisalin.biz_login.contract.VerificationCodeContract;
import com.prisalin.biz_login.model.VerificationCodeModel;
import com.prisalin.commonsdk.mvp.BaseActivityPreseter;

/**
 * Presenter joining VerificationCodeActivity to VerificationCodeModel through an anonymous
 * VerificationCodeContract.Preseter. Requests to fetch a code for a mobile number or to check an
 * entered code go unchanged to m.getContract(); the fetched code bean and the boolean check result
 * are handed to the view's contract only while getView() is non-null.
 */
public class VerificationCodePresenter extends BaseActivityPreseter<VerificationCodeActivity, VerificationCodeModel,
        VerificationCodeContract.Preseter> {
    @Override
    public VerificationCodeModel getModel() {
        // A new model is built per call and given this presenter so it holds a reference back to
        // it.
        return new VerificationCodeModel(this);
    }

    @Override
    public VerificationCodeContract.Preseter getContract() {
        return new VerificationCodeContract.Preseter() {
            @Override
            public void getVerifyCode(String mobileNo) {
                m.getContract().getVerifyCode(mobileNo);
            }

            @Override
            public void setVerifyCode(GetCodeExRes.GetCodeExResBean getCodeExResBean) {
                // With no view attached, the fetched code is discarded instead of dereferencing
                // null.
                if (getView() == null) {
                    return;
                }
                getView().getContract().setVerifyCode(getCodeExResBean);
            }

            @Override
            public void verifyCode(String code, String codeKey) {
                // The entered code and its key are passed as a pair; the outcome arrives later
                // through verifyresult.
                m.getContract().verifyCode(code, codeKey);
            }

            @Override
            public void verifyresult(boolean result) {
                if (getView() == null) {
                    return;
                }
                getView().getContract().verifyresult(result);
            }

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }
        };
    }
}
