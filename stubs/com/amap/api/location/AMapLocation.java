/* Stand-in for AMap's AMapLocation: a location fix (the platform's, here). */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public AMapLocation(Location fix) {
        super(fix);
    }

    public String toStr() {
        return "latitude=" + getLatitude() + "#longitude=" + getLongitude() + "#provider=" + getProvider()
                + "#accuracy=" + getAccuracy() + "#time=" + getTime();
    }
}
