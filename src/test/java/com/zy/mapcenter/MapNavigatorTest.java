package com.zy.mapcenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MapNavigatorTest {
    @Test
    public void listsOnlyInstalledMapApps() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(Collections.emptyList(), MapNavigator.getInstance().getInstalledMapApps(app));
        PackageInfo tencent = new PackageInfo();
        tencent.packageName = "com.tencent.map";
        shadowOf(app.getPackageManager()).installPackage(tencent);
        assertEquals(Collections.singletonList("腾讯地图"), MapNavigator.getInstance().getInstalledMapApps(app));
    }

    @Test
    public void convertsBaiduCoordinatesToMarsCoordinates() {
        // Tiananmen: BD-09 (39.915, 116.404) is GCJ-02 (39.90923, 116.397428)
        LatLonPoint point = CoordinateConverter.convert(39.915, 116.404);
        assertEquals(39.90923, point.getLat(), 1e-3);
        assertEquals(116.397428, point.getLon(), 1e-3);
    }
}
