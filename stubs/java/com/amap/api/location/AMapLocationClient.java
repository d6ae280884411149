/*
 * Stand-in for the AMap location SDK's client (com.amap.api.location), written for this project:
 * the location SDK and its servers are a device service that is not rebuilt here. The position
 * comes from a setting: the system property "ruyigou.location" as "latitude,longitude" (bin/start
 * and the tests set it). startLocation hands the listener that fix on the main thread, once per
 * call; without the setting, or without the location permission, it hands an error instead
 * (code 12, as for a missing permission; code 4 with no position), as the real SDK reports a
 * failed fix.
 */
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    public static final String POSITION_PROPERTY = "ruyigou.location";

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        // the stand-in answers once per startLocation, whatever the options
    }

    public void startLocation() {
        started = true;
        main.post(() -> {
            if (started && listener != null) {
                listener.onLocationChanged(fix());
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }

    private AMapLocation fix() {
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return new AMapLocation(12, "no location permission");
        }
        String position = System.getProperty(POSITION_PROPERTY, "");
        String[] parts = position.split(",");
        try {
            return new AMapLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
        } catch (RuntimeException e) {
            return new AMapLocation(4, "no position set (" + POSITION_PROPERTY + ")");
        }
    }
}
