/*
 * Requests a verification code for a mobile number and checks an entered code against its sign,
 * passing each parsed reply to the presenter's contract. Both handlers hide loading first, accept
 * only code "2000", and otherwise show the server message. Every transport failure shows a toast,
 * with no error code left out.
 */
package com.prisalin.biz_login.model;

import android.os.Build;

import com.example.func_http.user.YDRestClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.biz_res_com.bean.VerificationExRes;
import com.prisalin.biz_login.bean.GetCodeExRes;
import com.prisalin.biz_login.contract.VerificationCodeContract;
import com.prisalin.biz_login.param.GetVerifyCodeParams;
import com.prisalin.biz_login.param.VerifyCodeParams;
import com.prisalin.biz_login.present.VerificationCodePresenter;
import com.prisalin.commonsdk.mvp.BaseModel;
import com.prisalin.commonsdk.net.RuYiBaseResponseHandle;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.commonsdk.utils.LogUtils;
import com.prisalin.commonsdk.utils.ToastUtils;
import com.prisalin.commonsdk.utils.UtilsLog;

import java.util.HashMap;
import java.util.function.BiConsumer;

public class VerificationCodeModel extends BaseModel<VerificationCodePresenter, VerificationCodeContract.Model> {


    public VerificationCodeModel(VerificationCodePresenter verificationCodePresenter) {
        super(verificationCodePresenter);
    }

    @Override
    public VerificationCodeContract.Model getContract() {
        return new VerificationCodeContract.Model() {

            @Override
            public void getVerifyCode(String mobile) {
                GetVerifyCodeParams params = new GetVerifyCodeParams(0);
                params.put("mobile", mobile);
                // The data field of GetCodeExRes holds a JSON string, not an object, so it is
                // parsed again below.
                YDRestClient.post(params, UrlConstant.VERIFY_GETCODE, new RuYiBaseResponseHandle<GetCodeExRes>(GetCodeExRes.class) {
                    @Override
                    public void onSuccess(GetCodeExRes result) {
                        p.getContract().hideLoading();
                        LogUtils.i("onSuccess");
                        String code = result.getCode();
                        LogUtils.i("code: " + code);
                        if (!code.equals("2000")) {
                            String msg = result.getMsg();
                            ToastUtils.showToastSafe(msg);
                            return;
                        }
                        // The data string is parsed into a generic map only so that each value can
                        // be logged. The TypeToken subclass carries the HashMap<String, Object>
                        // type to Gson.
                        HashMap<String, Object> stringObjectHashMap = new Gson().fromJson((String) result.getData(), new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        // Map.forEach with a BiConsumer exists on Android only from API 24 (N), so
                        // on older devices the values are not logged.
                        if (stringObjectHashMap != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            stringObjectHashMap.forEach(new BiConsumer<String, Object>() {
                                @Override
                                public void accept(String s, Object o) {
                                    UtilsLog.e("" + o);
                                }
                            });
                        }
                        // The same string is parsed a second time, now into the typed bean. Gson
                        // returns null for a null or empty string, and that case ends in the
                        // fallback toast.
                        GetCodeExRes.GetCodeExResBean getCodeExResBean = new Gson().fromJson((String) result.getData(), GetCodeExRes.GetCodeExResBean.class);
                        if(getCodeExResBean == null){
                            ToastUtils.showToastSafe("服务器返回异常" );
                            return;
                        }
                        p.getContract().setVerifyCode(getCodeExResBean);
                    }

                   @Override
                   public void onFailure(String errorCode, String errorMsg) {
                       p.getContract().hideLoading();
                       if (errorMsg == null) {
                           errorMsg = "服务器异常";
                       }
                       // Unlike the login requests, no error code is excluded here, so every
                       // failure shows a toast.
                       ToastUtils.showToastSafe(errorMsg);
                   }
               });
            }

            @Override
            public void verifyCode(String code, String sign) {
                VerifyCodeParams params = new VerifyCodeParams(0);
                params.put("code", code);
                params.put("sign", sign);
                // Sends the user's code together with the sign from the code request, so both
                // values must come from the same earlier getVerifyCode reply.
                YDRestClient.post(params, UrlConstant.VERIFY_VERIFYCODE, new RuYiBaseResponseHandle<VerificationExRes>(VerificationExRes.class) {
                    @Override
                    public void onSuccess(VerificationExRes result) {
                        p.getContract().hideLoading();
                        LogUtils.i("onSuccess");
                        String code = result.getCode();
                        LogUtils.i("code: " + code);
                        if (!code.equals("2000")) {
                            String msg = result.getMsg();
                            ToastUtils.showToastSafe(msg);
                            return;
                        }
                        // The Boolean is checked for null before it is unboxed, because calling
                        // booleanValue() on null would throw.
                        Boolean data = result.getData();
                        if(data == null){
                            ToastUtils.showToastSafe("服务器返回异常" );
                            return;
                        }
                        p.getContract().verifyresult(result.getData().booleanValue());
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        p.getContract().hideLoading();
                        if (errorMsg == null) {
                            errorMsg = "服务器异常";
                        }
                        ToastUtils.showToastSafe(errorMsg);
                    }
                });
            }
        };
    }
}
