// Stand-in for Meituan Walle (WalleChannelReader), written for this project because no registry
// serves the library.
package com.meituan.android.walle;

import android.content.Context;

/**
 * Reads the distribution channel that Walle writes into the APK signing block. This build is not
 * signed with a channel block, so there is never a channel.
 */
public final class WalleChannelReader {

    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
