/*
 * Shifts the input by fixed offsets, applies small sine and cosine corrections to its polar radius
 * and angle, and returns the converted point.
 */
package com.zy.mapcenter;

/**
 * 经纬度转换
 */
public class CoordinateConverter {
    public static LatLonPoint convert(double lat, double lon) {
        double x = lon - 0.0065, y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI);
        lon = z * Math.cos(theta);
        lat = z * Math.sin(theta);
        return new LatLonPoint(lat, lon);
    }
}
