/* Stand-in for AMap's LatLngBounds, of which the app only makes a builder. */
package com.amap.api.maps.model;

public final class LatLngBounds {
    public static final class Builder {
    }
}
