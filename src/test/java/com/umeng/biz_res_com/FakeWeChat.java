/*
 * Swaps the static iwxapi field of WchatUtils for a dynamic proxy of IWXAPI, so app code that goes
 * through that field sees an installed client. install must run before the app uses the field, and
 * the returned object's sent list then collects each request in the order sendReq received it.
 */
package com.umeng.biz_res_com;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * For tests: WeChat as if installed on the device. WchatUtils's API object reports WeChat
 * installed and keeps every request the app sends to it.
 */
final class FakeWeChat {
    final List<BaseReq> sent = new ArrayList<>();

    static FakeWeChat install() {
        FakeWeChat weChat = new FakeWeChat();
        IWXAPI api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[] {IWXAPI.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "sendReq":
                            weChat.sent.add((BaseReq) args[0]);
                            return true;
                        case "isWXAppInstalled":
                        case "registerApp":
                        case "openWXApp":
                            return true;
                        case "getWXAppSupportAPI":
                            // A fixed support level; the calls just above answer true so checks
                            // for installation and registration pass.
                            return 0x28000000;
                        case "hashCode":
                            // The Object methods go by identity, so the proxy behaves consistently
                            // in equality checks and hash-based collections.
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == args[0];
                        case "toString":
                            return "FakeWeChat";
                        default:
                            // Any other call returns false where the method returns boolean, and
                            // null otherwise.
                            return method.getReturnType() == boolean.class ? false : null;
                    }
                });
        try {
            Field field = WchatUtils.class.getDeclaredField("iwxapi");
            field.setAccessible(true);
            // The target is null because the field is static; the proxy stays there until
            // something assigns the field again.
            field.set(null, api);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return weChat;
    }
}
