/*
 * Receives Huawei push token refreshes and reports them to the server. onNewToken ignores empty
 * tokens. refreshedTokenToServer saves the token in preferences, then posts it to UM_REGISTER
 * together with a device token that prefers the stored YM_PUSH_TOKEN value. The response callbacks
 * are empty, so success or failure of the upload has no effect.
 */
package com.prisalin.ruyigou;

import android.text.TextUtils;
import android.util.Log;

import com.example.func_http.user.YDRestClient;
import com.huawei.hms.push.HmsMessageService;
import com.prisalin.commonsdk.bean.BaseBooleanResult;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.net.RuYiBaseResponseHandle;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.commonsdk.param.TokenBaseParams;
import com.prisalin.commonsdk.utils.SPController;

/**
 * @desc: YdHmsMessageService 华为消息服务
 */
public class YdHmsMessageService extends HmsMessageService {

    public static String TAG = "Huawei";

    /**
     * 收到新的Push Token时回调
     *
     * @param pushToken 获取到的Push Token
     */
    @Override
    public void onNewToken(String pushToken) {
        Log.i(TAG, "received refresh token");
        // 判空后上传token
        if (!TextUtils.isEmpty(pushToken)) {
            refreshedTokenToServer(pushToken);
        }
    }

    private void refreshedTokenToServer(String token) {
        // The token is saved before the request, so it stays stored even if the post fails.
        SPController.getInstance().setValue(SpContants.id.HUAWEI_PUSH_TOKEN, token);
        TokenBaseParams tokenBaseParams = new TokenBaseParams(0);
        String umtoken = SPController.getInstance().getValue(SpContants.id.YM_PUSH_TOKEN, "");
        // deviceToken falls back to the Huawei token when no YM_PUSH_TOKEN is saved, while
        // hwDeviceToken carries the Huawei token in every case.
        tokenBaseParams.put("deviceToken", TextUtils.isEmpty(umtoken) ? token : umtoken);
        tokenBaseParams.put("terminal", 3);
        tokenBaseParams.put("hwDeviceToken", token);
        YDRestClient.post(tokenBaseParams, UrlConstant.UM_REGISTER, new RuYiBaseResponseHandle<BaseBooleanResult>(BaseBooleanResult.class) {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(BaseBooleanResult rep) {
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
            }
        });
    }
}
