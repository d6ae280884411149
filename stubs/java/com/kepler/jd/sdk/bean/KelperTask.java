// Stand-in for the JD Kepler SDK (KelperTask), written for this project because no registry serves the
// SDK. The SDK is not rebuilt: nothing here talks to JD.
package com.kepler.jd.sdk.bean;

/** Handle of a page-opening task; records whether it was cancelled. */
public class KelperTask {
    private boolean cancel;

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    public boolean isCancel() {
        return cancel;
    }
}
