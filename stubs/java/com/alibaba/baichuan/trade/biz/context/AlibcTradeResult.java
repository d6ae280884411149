// Stand-in for the Alibaba Baichuan trade SDK (AlibcTradeResult), written for this project because no registry
// serves the SDK. The SDK is not rebuilt: nothing here talks to Taobao.
package com.alibaba.baichuan.trade.biz.context;

/** Result of a completed trade; never produced by this stand-in. */
public class AlibcTradeResult {
}
