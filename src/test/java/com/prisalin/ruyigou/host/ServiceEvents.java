package com.prisalin.ruyigou.host;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.prisalin.ruyigou.YdPushActivity;
import com.prisalin.ruyigou.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.robolectric.RuntimeEnvironment;

/**
 * What services outside the app do, played by the host (AppHost's commands) and the tests: the
 * push service delivers a notification and the user opens it; a phone vendor's push channel opens
 * the app; WeChat hands back a pay result.
 */
public final class ServiceEvents {
    private ServiceEvents() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The device token the push service handed the app at start. */
    public static String deviceToken() {
        return PushAgent.getInstance(app()).getRegistrationId();
    }

    /** A notification with this custom data arrives and the user taps it. */
    public static void pushAndOpen(String title, String custom) {
        UMessage message = new UMessage();
        message.title = title;
        message.text = title;
        message.custom = custom;
        PushAgent agent = PushAgent.getInstance(app());
        agent.deliver(message);
        agent.open(message);
    }

    /** A phone vendor's push channel opens YdPushActivity with the push's custom data. */
    public static void vendorPush(String custom) {
        app().startActivity(new Intent(app(), YdPushActivity.class).putExtra("custom", custom)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * WeChat hands the app a pay result: it starts WXPayEntryActivity with the PayResp bundle and
     * the message fields the SDK checks (WeChat's token, its package and the SDK's checksum).
     */
    public static void weChatReturnsPayResult(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=" + WXPayEntryActivity.WX_APP_ID;
        int sdk = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        app().startActivity(new Intent(app(), WXPayEntryActivity.class).putExtras(bundle)
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
                .putExtra(ConstantsAPI.CONTENT, content)
                .putExtra(ConstantsAPI.SDK_VERSION, sdk)
                .putExtra(ConstantsAPI.APP_PACKAGE, "com.tencent.mm")
                .putExtra(ConstantsAPI.CHECK_SUM, com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
