/*
 * Registers the app with WeChat every time this broadcast receiver gets an intent, using the app
 * id held by WXPayEntryActivity.
 */
package com.prisalin.ruyigou.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 向微信注册应用程序
 */
public class AppRegister extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // 将该app注册到微信
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, WXPayEntryActivity.WX_APP_ID);
        // Uses the same id as WXPayEntryActivity, so registration and payment callbacks refer to
        // one app.
        msgApi.registerApp(WXPayEntryActivity.WX_APP_ID);
    }
}
