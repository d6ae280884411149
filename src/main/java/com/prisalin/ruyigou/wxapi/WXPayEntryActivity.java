/*
 * Receives WeChat's reply after a payment. On creation, and on each new intent, it passes the
 * intent to the WeChat API, which then calls back into onReq or onResp. For payment responses
 * (type 5), it logs the result code, forwards the code to the shared WXPay instance and closes
 * itself. Requests are ignored, and responses of other types are only logged while the activity
 * stays open.
 */
package com.prisalin.ruyigou.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.prisalin.commonsdk.pay.weixinpay.WXPay;
import com.prisalin.commonsdk.utils.LogUtils;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "WXPayEntryActivity";
    // IWXAPI 是第三方app和微信通信的openapi接口
    private IWXAPI api;
    /**
     * AppRegister reads this too, so registration and callback handling use one id.
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see this callback, not the
        // intent that first created the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtils.d(TAG, "onPayFinish, errCode = " + resp.errCode);
        // 5: 微信支付回调类型
        if (resp.getType() == 5) {
            switch (resp.errCode) {
                case -1://ERR_COMM
                    LogUtils.d(TAG, "onResp: resp.errCode = -1  支付错误");
                    break;
                case 0:
                    LogUtils.d(TAG, "onResp: resp.errCode = 0   支付成功");
                    break;
                case -2://ERR_USER_CANCEL
                    LogUtils.d(TAG, "onResp: resp.errCode = -2  用户取消");
                    break;
            }

            if (resp.getType() == 5) {
                // The result code reaches the payment flow only when WXPay returns an instance for
                // this id; the activity is closed either way.
                if (WXPay.getInstance(this, WX_APP_ID) != null) {
                    WXPay.getInstance(this, WX_APP_ID).onResp(resp.errCode);
                    finish();
                }
            }
            finish();
        }
    }

}
