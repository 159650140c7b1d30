/*
 * Holds the icon ID that LocationHelper loads for markers.
 */
package com.zy.mapcenter;

public final class R$mipmap {
    public static final int map_gps_point = 2131558421;
    private R$mipmap() {
    }
}
