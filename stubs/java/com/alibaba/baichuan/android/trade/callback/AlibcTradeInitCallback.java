// Stand-in for the Alibaba Baichuan trade SDK (AlibcTradeInitCallback), written for this project because no registry
// serves the SDK. The SDK is not rebuilt: nothing here talks to Taobao.
package com.alibaba.baichuan.android.trade.callback;

/** Result of AlibcTradeSDK.asyncInit. */
public interface AlibcTradeInitCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
