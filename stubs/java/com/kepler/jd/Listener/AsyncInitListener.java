// Stand-in for the JD Kepler SDK (AsyncInitListener), written for this project because no registry serves the
// SDK. The SDK is not rebuilt: nothing here talks to JD.
package com.kepler.jd.Listener;

/** Result of KeplerApiManager.asyncInitSdk. */
public interface AsyncInitListener {
    void onSuccess();

    void onFailure();
}
