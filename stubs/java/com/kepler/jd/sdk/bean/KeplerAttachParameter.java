// Stand-in for the JD Kepler SDK (KeplerAttachParameter), written for this project because no registry serves the
// SDK. The SDK is not rebuilt: nothing here talks to JD.
package com.kepler.jd.sdk.bean;

/** Extra parameters attached to a page-opening request; the app sets none. */
public class KeplerAttachParameter {
}
