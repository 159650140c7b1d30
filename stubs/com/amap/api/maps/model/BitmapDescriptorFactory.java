/* Stand-in for AMap's BitmapDescriptorFactory: an image from a drawable or mipmap resource. */
package com.amap.api.maps.model;

public final class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
