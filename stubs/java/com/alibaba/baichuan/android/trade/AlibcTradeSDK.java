// Stand-in for the Alibaba Baichuan trade SDK (AlibcTradeSDK), written for this project because no registry
// serves the SDK. The SDK is not rebuilt: nothing here talks to Taobao.
package com.alibaba.baichuan.android.trade;

import android.app.Application;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

/**
 * SDK entry point. Initialisation always fails, because the SDK is not available in this build.
 */
public class AlibcTradeSDK {

    /** Failure code reported when the SDK is not present. */
    public static final int CODE_NOT_AVAILABLE = -1;

    public static void asyncInit(Application application, AlibcTradeInitCallback callback) {
        if (callback != null) {
            callback.onFailure(CODE_NOT_AVAILABLE, "Alibaba Baichuan SDK not available");
        }
    }
}
