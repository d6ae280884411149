// Stand-in for Huawei HMS Push (HmsMessageService), written for this project because no registry
// serves the HMS SDK. Push is not rebuilt: no HMS service calls the hooks below (a test or the host
// may call onNewToken as HMS would).
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Service base class for HMS push events. No token or message arrives on its own. */
public class HmsMessageService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Called with a new push token; this stand-in never calls it itself. */
    public void onNewToken(String token) {
    }
}
