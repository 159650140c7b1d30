/*
 * Map screen that asks for location, storage and phone-state permissions and, once all are held,
 * starts location updates. The base class checks the list on resume and calls
 * onRequestPermissionsSuccess with the full list. Only then does startLocation run. Its callback
 * keeps the city code from the location extras and the position in lat and lon.
 */
package com.quavetro.module_warn.navigation;

import android.Manifest;
import android.location.Location;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.quavetro.module_home.R;
import com.quavetro.module_home.binding.MapBinding;
import com.zy.core.util.Logger;
import com.zy.mapcenter.LocationHelper;

@Route(path = "/home/navigation_fragment")
public class DeviceNavigationFragment extends MvvMMapFragment<MapBinding, DeviceNavigationViewModel> {
    private static final String TAG = "DeviceNavigationFragment";

    /**
     * Latitude and longitude from the latest location callback; both stay 0 until the first fix.
     */
    public double lat, lon;

    private String cityCode;

    /**
     * The order matters, because the success hook compares the array it receives with this one
     * position by position.
     */
    protected String[] needPermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };

    @Override
    public int getLayoutId() {
        return R.layout.home_warn_navigation_fragment;
    }


    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public DeviceNavigationViewModel getViewModel() {
        // Each call builds a new view model instance.
        return new DeviceNavigationViewModel();
    }

    @Override
    protected MapView getMapView() {
        return viewDataBinding.mapView;
    }

    @Override
    protected String[] getNeedPermissionsArray() {
        return needPermissions;
    }

    @Override
    protected void onRequestPermissionsSuccess(String[] permissions) {
        for (String s : permissions) {
            Logger.info(TAG, "permissions >>> " + s);
        }

        // Location restarts only when the granted array equals the full list in this order, which
        // the base class passes once all five are held.
        boolean isCheckArray = checkArrayEqual(permissions, needPermissions);

        if (isCheckArray) {
            Logger.info(TAG, "地区权限请求成功,重新请求地位");

            startLocation();
        }
    }

    @Override
    protected void onRequestPermissionsFail(String[] permissions) {
        for (String s : permissions) {
            Logger.info(TAG, "permissions >>> " + s);
        }
        boolean isCheckArray = checkArrayEqual(permissions, needPermissions);

    }

    private void startLocation() {
        Logger.info(TAG, "startLocation 1111 >>>>> ");
        startMapLocation(new LocationHelper.LocationCallback() {
            @Override
            public void onLocation(Location location) {

                Bundle bundle = location.getExtras();

                // Extras may be absent; cityCode then keeps its earlier value, and every key
                // present is logged.
                if (bundle != null) {
                    for (String key : bundle.keySet()) {
                        Logger.info(TAG, "set >>>> key >>> " + key + ">>value>>" + bundle.get(key));
                    }

                    Logger.info(TAG, "获取地址 " + (String) bundle.get("Address"));

                    cityCode = (String) bundle.get("CityCode");

                    Logger.info(TAG, "获取cityCode 2  " + cityCode);
                }

                // The position is stored even when the location carried no extras.
                lat = location.getLatitude();
                lon = location.getLongitude();

                Logger.info(TAG, "lat " + lat);
            }
        });
    }

    private void startNavigation() {

        LatLng start = new LatLng(39.917337, 116.397056);
        LatLng end = new LatLng(39.904556, 116.427231);

        AmapNaviParams params = new AmapNaviParams(new Poi("北京站", end, ""), null, new Poi("故宫博物院", start, ""), AmapNaviType.DRIVER);
        params.setUseInnerVoice(true);
    }

    @Override
    protected String getFragmentTag() {
        return null;
    }

    @Override
    protected void onRetryBtnClick() {

    }
}
