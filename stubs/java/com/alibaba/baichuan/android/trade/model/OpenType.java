// Stand-in for the Alibaba Baichuan trade SDK (OpenType), written for this project because no registry
// serves the SDK. The SDK is not rebuilt: nothing here talks to Taobao.
package com.alibaba.baichuan.android.trade.model;

/** Where a trade page opens. */
public enum OpenType {
    Auto
}
