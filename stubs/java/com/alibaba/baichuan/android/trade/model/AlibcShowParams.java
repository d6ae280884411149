// Stand-in for the Alibaba Baichuan trade SDK (AlibcShowParams), written for this project because no registry
// serves the SDK. The SDK is not rebuilt: nothing here talks to Taobao.
package com.alibaba.baichuan.android.trade.model;

/** How a trade page should be shown; a plain holder of the values set on it. */
public class AlibcShowParams {
    private OpenType openType = OpenType.Auto;
    private String clientType;
    private String backUrl;
    private String nativeOpenFailedMode;

    public void setOpenType(OpenType openType) {
        this.openType = openType;
    }

    public OpenType getOpenType() {
        return openType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getClientType() {
        return clientType;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }

    public String getBackUrl() {
        return backUrl;
    }

    public void setNativeOpenFailedMode(String nativeOpenFailedMode) {
        this.nativeOpenFailedMode = nativeOpenFailedMode;
    }

    public String getNativeOpenFailedMode() {
        return nativeOpenFailedMode;
    }
}
