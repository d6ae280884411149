// Stand-in for the Alibaba Baichuan trade SDK (AlibcFailModeType), written for this project because no registry
// serves the SDK. The SDK is not rebuilt: nothing here talks to Taobao.
package com.alibaba.baichuan.trade.biz.applink.adapter;

/** What to do when the native app cannot be opened. */
public class AlibcFailModeType {
    public static final String AlibcNativeFailModeJumpDOWNLOAD = "AlibcNativeFailModeJumpDOWNLOAD";
}
