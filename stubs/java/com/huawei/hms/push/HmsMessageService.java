// Stand-in for Huawei HMS Push (HmsMessageService), written for this project because no registry
// serves the HMS SDK. Push is not rebuilt: the hooks below are never called.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Service base class for HMS push events. No token or message ever arrives. */
public class HmsMessageService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Called with a new push token; never called by this stand-in. */
    public void onNewToken(String token) {
    }
}
