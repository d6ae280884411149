/*
 * ARouter interceptor that blocks navigation to routes marked as needing login until the user has
 * a saved login token. Routes whose postcard extra equals RouterUrl.NEED_LOGIN continue only if
 * the stored token is non-empty. Otherwise the login page is opened and the original navigation is
 * interrupted. Every other route passes straight through.
 */
package com.prisalin.commonservice.interceptor;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.utils.SPController;
import com.prisalin.commonservice.route.RouterUrl;
import com.prisalin.commonservice.route.RouterUtils;

@Interceptor(name = "login_interceptor", priority = 11)
public class LoginInterceptor implements IInterceptor {
    /**
     * Rewritten on every process call and read only within that call, so it carries no state
     * between navigations.
     */
    private boolean isLogin = false;


    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        //需要登录
        if (postcard.getExtra() == RouterUrl.NEED_LOGIN) {
            //根据登录token判断是否已登录
            String token = SPController.getInstance().getValue(SpContants.id.USER_LOGIN_TOKEN, "");
            isLogin = !TextUtils.isEmpty(token);
            if (isLogin) {
                callback.onContinue(postcard);
            } else {
                // The original navigation is interrupted here, and the login page is opened.
                RouterUtils.startActivity(RouterUrl.LOGIN_ACTIVITY);
                // Called after the login page is started, so that page opens while the requested
                // page never does.
                callback.onInterrupt(new RuntimeException("need login"));
            }
        } else {
            callback.onContinue(postcard);
        }
    }

    @Override
    public void init(Context context) {

    }
}
