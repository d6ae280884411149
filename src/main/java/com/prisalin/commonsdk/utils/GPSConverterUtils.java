/*
 * Converts GCJ-02 coordinates to BD-09 with a closed-form offset and returns them in a small
 * latitude/longitude holder. Latitude comes first both in the method arguments and in the Gps
 * constructor, so swapping them produces wrong coordinates without any error.
 */
package com.prisalin.commonsdk.utils;

/**
 * 坐标系转换：高德/腾讯(GCJ-02) 与 百度(BD-09)
 */
public class GPSConverterUtils {

    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * GCJ-02 转 BD-09
     */
    public static Gps gcj02_To_Bd09(double lat, double lon) {
        double x = lon;
        double y = lat;
        // Perturbs the radius and angle by small terms before the fixed shifts below move the
        // point; the input is not range-checked.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        double bdLon = z * Math.cos(theta) + 0.0065;
        double bdLat = z * Math.sin(theta) + 0.006;
        return new Gps(bdLat, bdLon);
    }

    public static class Gps {
        private double lat;
        private double lon;

        public Gps(double lat, double lon) {
            this.lat = lat;
            this.lon = lon;
        }

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }
    }
}
