/*
 * Robolectric tests for the device navigation screen. The activity hosts DeviceNavigationFragment
 * in its container, and the fragment shows a MapView. It requests only the location permissions it
 * lacks, with request code 0, and stores the latitude and longitude of a fix from the platform
 * LocationManager. takeFix feeds a GPS location through the LocationManager shadow and idles the
 * main looper so the callback runs before the fragment's fields are read.
 */
package com.quavetro.module_warn.navigation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.amap.api.maps.MapView;
import com.quavetro.module_home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DeviceNavigationTest {
    /** Hands the platform a fix and returns the screen's map fragment. */
    private static DeviceNavigationFragment takeFix(DeviceNavigationActivity activity) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(28.6820);
        fix.setLongitude(115.8580);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // Idling the main looper runs the location delivery that simulateLocation queued. Without
        // it, lat and lon would still be unset when asserted.
        ShadowLooper.idleMainLooper();
        return (DeviceNavigationFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void hostsTheMapAsksPermissionsAndTakesThePlatformFix() {
        DeviceNavigationActivity activity = Robolectric.buildActivity(DeviceNavigationActivity.class).setup().get();
        DeviceNavigationFragment fragment = (DeviceNavigationFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(fragment.getView().findViewById(R.id.home_warn_navigation_map) instanceof MapView);

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(0, request.requestCode);
        // With nothing granted yet, the request asks for the whole needPermissions array, in
        // order.
        assertArrayEquals(fragment.needPermissions, request.requestedPermissions);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // One grant result per requested permission: five here, matching needPermissions.
        activity.onRequestPermissionsResult(0, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The permissions are granted on the application before this call, so the fragment can
        // register for updates and receive the fix.
        takeFix(activity);
        assertEquals(28.6820, fragment.lat, 1e-9);
        assertEquals(115.8580, fragment.lon, 1e-9);
    }

    @Test
    public void permissionsHeldInPartOrInFullStillGiveTheFix() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // With coarse and fine location already held, the request asks only for the three
        // permissions still missing out of the five.
        app.grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        DeviceNavigationActivity partly = Robolectric.buildActivity(DeviceNavigationActivity.class).setup().get();
        String[] rest = shadowOf(partly).getLastRequestedPermission().requestedPermissions;
        assertEquals(3, rest.length);
        app.grantPermissions(rest);
        partly.onRequestPermissionsResult(0, rest, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(28.6820, takeFix(partly).lat, 1e-9);

        DeviceNavigationActivity held = Robolectric.buildActivity(DeviceNavigationActivity.class).setup().get();
        // When every permission is already held, no request is made at all, yet the fix still
        // reaches the fragment.
        assertNull(shadowOf(held).getLastRequestedPermission());
        assertEquals(28.6820, takeFix(held).lat, 1e-9);
    }
}
