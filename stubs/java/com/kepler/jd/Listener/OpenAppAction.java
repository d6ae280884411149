// Stand-in for the JD Kepler SDK (OpenAppAction), written for this project because no registry serves the
// SDK. The SDK is not rebuilt: nothing here talks to JD.
package com.kepler.jd.Listener;

/** Progress of opening a JD page; status tells what happened to the url. */
public interface OpenAppAction {
    void onStatus(int status, String url);
}
