package com.zy.mapcenter;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapNavigatorTest {
    @Test
    public void convertsBaiduCoordinatesToMarsCoordinates() {
        // Tiananmen: BD-09 (39.915, 116.404) is GCJ-02 (39.90923, 116.397428)
        LatLonPoint point = CoordinateConverter.convert(39.915, 116.404);
        assertEquals(39.90923, point.getLat(), 1e-3);
        assertEquals(116.397428, point.getLon(), 1e-3);
    }
}
