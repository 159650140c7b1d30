/* Stand-in for AMap's Marker: a marker placed on the map. */
package com.amap.api.maps.model;

public final class Marker {
    private final LatLng position;
    private final BitmapDescriptor icon;

    public Marker(MarkerOptions options) {
        position = options.position;
        icon = options.icon;
    }
}
