// Stand-in for the Alibaba Baichuan trade SDK (AlibcLogin), written for this project because no registry
// serves the SDK. The SDK is not rebuilt: nothing here talks to Taobao.
package com.alibaba.baichuan.trade.biz.login;

/**
 * Taobao login. Nobody is ever logged in, and showing the login reports a failure, because the
 * SDK is not available in this build.
 */
public class AlibcLogin {
    private static final AlibcLogin INSTANCE = new AlibcLogin();

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return false;
    }

    public void showLogin(AlibcLoginCallback callback) {
        if (callback != null) {
            callback.onFailure(-1, "Alibaba Baichuan SDK not available");
        }
    }
}
