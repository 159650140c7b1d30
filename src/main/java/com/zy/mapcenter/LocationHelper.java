/*
 * Shows a position on an AMap map view in two ways: showLocation puts a draggable marker at given
 * coordinates, and startLocation turns on the map's own location layer and passes each change to a
 * callback. Both first call setUpMap, which fetches and clears the map and applies UI settings, so
 * aMap is only set there and every call discards earlier markers. As a LocationSource, activate
 * lazily builds a one-shot high-accuracy client whose results reach onLocationChanged, and
 * deactivate stops and releases it.
 */
package com.zy.mapcenter;

import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

public class LocationHelper implements LocationSource, AMapLocationListener {

    private Context context;
    private AMap aMap;
    private MapView mapView;
    private OnLocationChangedListener listener;
    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption clientOption;

    public LocationHelper(Context context, MapView mapView) {
        this.context = context;
        this.mapView = mapView;
    }

    private void setUpMap(MapView mapView) {
        Log.i("LocationUtil", "setUpMap >>> 7 >>> ");
        aMap = mapView.getMap();
        // Removes earlier markers and overlays, so each showLocation or startLocation call starts
        // from an empty map.
        this.mapView.getMap().clear(true);   //清空地图
        //设置是否允许旋转手势
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setLogoBottomMargin(-50);
        //设置缩放按钮是否显示
        aMap.getUiSettings().setZoomControlsEnabled(false);
        //设置关闭地图默认的定位按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R$mipmap.map_gps_point));//自定义様式
        // Fully transparent stroke and fill, with the zero width below, hide the accuracy circle
        // around the location icon.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 自定义精度范围的圆形边框颜色
        myLocationStyle.strokeWidth(0);
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 自定义精度范围的圆形填充颜色
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        aMap.setMyLocationStyle(myLocationStyle);
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        listener = onLocationChangedListener;
        // The client is built once; repeated activate calls only replace the listener until
        // deactivate nulls the client.
        if (locationClient == null) {
            //初始化定位,定位类的设置
            locationClient = new AMapLocationClient(context);
            //初始化定位参数
            clientOption = new AMapLocationClientOption();
            //设置定位回调监听
            locationClient.setLocationListener(this);
            //设置定位模式为AMapLocationMode.Hight_Accuracy,高精度模式。
            clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置是否只定位一次
            clientOption.setOnceLocation(true);
            //给定位客户端对象设置定位参数
            locationClient.setLocationOption(clientOption);
            //启动定位
            locationClient.startLocation();
        }
    }

    public void showLocation(double lat, double lon) {
        Log.i("LocationUtil", "showLocation 15>>> " + lat + ">>>>" + lon);
        setUpMap(mapView);
        LatLng latLng = new LatLng(lat, lon);
        // Zoom level 16 is absolute, unlike the relative zoomBy used in startLocation.
        mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(latLng);
        markerOption.draggable(true);//设置Marker可拖动
        markerOption.icon(BitmapDescriptorFactory.fromResource(R$mipmap.map_gps_point));
        // Drops any callback installed by an earlier startLocation, so it stops firing once the
        // map shows a fixed marker.
        mapView.getMap().setOnMyLocationChangeListener(null);
        mapView.getMap().addMarker(markerOption);
    }


    public void startLocation(LocationCallback callback) {
        Log.i("LocationUtil", "startLocation 2 >>> ");
        setUpMap(mapView);
        // Zooms in by 8 levels relative to the current camera.
        aMap.moveCamera(CameraUpdateFactory.zoomBy(8));
        aMap.setMyLocationEnabled(true); // true表示定位成功时开启默认定位蓝点
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                Log.i("LocationUtil", "onMyLocationChange >>>> " + location.toString());
                // A null callback is allowed; updates are then only logged.
                if (callback != null)
                    callback.onLocation(location);
            }
        });
    }

    @Override
    public void deactivate() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        // Nulling outside the check lets the next activate build and start a fresh client.
        locationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Receives the one-shot result of the client started in activate and only logs it.
        Log.i("LocationUtil", "onLocationChanged >>>>> " + aMapLocation.toStr());
    }


    /**
     * Receives each Location reported by the map's own location layer after startLocation.
     */
    public interface LocationCallback {
        void onLocation(Location location);
    }
}
