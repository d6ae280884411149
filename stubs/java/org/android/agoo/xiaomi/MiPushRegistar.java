// Stand-in for the Umeng vendor push channel (org.android.agoo.xiaomi.MiPushRegistar), written for this project
// because no registry serves it. Vendor push is not rebuilt: registering does nothing.
package org.android.agoo.xiaomi;

import android.content.Context;

/** Registers the vendor push channel; a no-op here, so no vendor token is ever delivered. */
public class MiPushRegistar {

    public static void register(Context context, String appId, String appKey) {
    }
}
