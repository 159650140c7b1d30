/*
 * Stand-in for AMap's map controller (the AMap engine can't run here): keeps the camera (target
 * and zoom, 3 to 20), the markers, the UI settings and the my-location style; with my-location on
 * it locates through the location client (once for LOCATION_TYPE_LOCATE, else continuously),
 * centres the camera on the fix and reports it to the OnMyLocationChangeListener.
 */
package com.amap.api.maps;

import android.content.Context;
import android.location.Location;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    private final Context context;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private OnMyLocationChangeListener myLocationListener;
    private AMapLocationClient locationClient;
    private LatLng target = new LatLng(39.90923, 116.397428);
    private float zoom = 10;

    AMap(Context context) {
        this.context = context;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * The flag is ignored and only markers are removed; in AMap, clear(true) keeps the my-location
     * layer and clear(false) removes it too.
     */
    public void clear(boolean keepMyLocation) {
        markers.clear();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
        zoom = Math.max(3, Math.min(20, update.zoomIsDelta ? zoom + update.zoom : update.zoom));
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationListener = listener;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
        if (enabled) {
            locationClient = new AMapLocationClient(context);
            // Only LOCATE locates once here, and every type recentres the target; in AMap, SHOW
            // also locates once and leaves the camera where it is.
            locationClient.setLocationOption(new AMapLocationClientOption()
                    .setOnceLocation(myLocationStyle.getMyLocationType() == MyLocationStyle.LOCATION_TYPE_LOCATE));
            locationClient.setLocationListener(fix -> {
                target = new LatLng(fix.getLatitude(), fix.getLongitude());
                if (myLocationListener != null) {
                    myLocationListener.onMyLocationChange(fix);
                }
            });
            locationClient.startLocation();
        }
    }
}
