// Stand-in for the Alibaba Baichuan trade SDK (AlibcLoginCallback), written for this project because no registry
// serves the SDK. The SDK is not rebuilt: nothing here talks to Taobao.
package com.alibaba.baichuan.trade.biz.login;

/** Result of AlibcLogin.showLogin. */
public interface AlibcLoginCallback {
    void onSuccess(int loginResult, String openId, String userNick);

    void onFailure(int code, String msg);
}
