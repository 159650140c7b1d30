/* Stand-in for AMap's BitmapDescriptor: the image of a marker or of the my-location dot. */
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
