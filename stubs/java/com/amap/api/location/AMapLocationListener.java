/*
 * Stand-in for the AMap location SDK's listener (com.amap.api.location), written for this project:
 * the location SDK is a device service that is not rebuilt here. See AMapLocationClient.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
