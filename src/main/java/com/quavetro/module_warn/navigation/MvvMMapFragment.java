/*
 * Base for map fragments that need runtime permissions; it drives the MapView lifecycle and checks
 * the subclass's permission list on each resume until a request is denied. onResume calls
 * checkPermissions, which asks the activity for only the missing permissions.
 * onRequestPermissionsResult then either passes the whole list to the success hook, or passes the
 * requested ones to the fail hook and stops further checks. onViewCreated builds the
 * LocationHelper that showMapLocation and startMapLocation use, so those work only once the view
 * exists.
 */
package com.quavetro.module_warn.navigation;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.zy.core.fragment.MvvmTakePhotoFragment;
import com.zy.core.mvvm.UiAttachable;
import com.zy.core.util.Logger;
import com.zy.mapcenter.LocationHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class MvvMMapFragment<V extends ViewDataBinding, VM extends UiAttachable> extends MvvmTakePhotoFragment<V, VM> {
    private static final String TAG = "MvvMMapFragment";

    /**
     * Built in onViewCreated; it is null before that.
     */
    private LocationHelper mLocationInstance;

    /**
     * Cleared after a denial so onResume stops asking on each resume; nothing in this class sets
     * it back to true.
     */
    private boolean isNeedCheck = true;
    private static final int PERMISSON_REQUESTCODE = 0;

    /**
     * The default null means no permissions are checked or requested.
     */
    protected String[] getNeedPermissionsArray() {

        return null;
    }

    /**
     * A null or empty list requests nothing. Only the missing permissions are requested; when none
     * is missing, the success hook runs at once.
     */
    private void checkPermissions(String... permissions) {
        if (permissions == null || permissions.length == 0) {
            return;
        }
        List<String> needRequestPermissonList = findDeniedPermissions(permissions);
        if (null != needRequestPermissonList
                && needRequestPermissonList.size() > 0) {
           ActivityCompat.requestPermissions(
                    MvvMMapFragment.this.getActivity(),
                    needRequestPermissonList.toArray(new String[needRequestPermissonList.size()]),
                    PERMISSON_REQUESTCODE);
        } else {
            onRequestPermissionsSuccess(permissions);
        }
    }

    /**
     * A permission is listed if it is not granted, or if the platform says a rationale should be
     * shown for it. The input order is kept.
     */
    private List<String> findDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissonList = new ArrayList<>();
        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(getContext(),
                    perm) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(
                    MvvMMapFragment.this.getActivity(), perm)) {
                needRequestPermissonList.add(perm);
            }
        }
        return needRequestPermissonList;
    }

    /**
     * Any single denial gives false. An empty results array has no denials, so it counts as all
     * granted.
     */
    private boolean verifyPermissions(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("R.string.notifyTitle");
        builder.setMessage("R.string.notifyMsg");

        // 拒绝, 退出应用
        builder.setNegativeButton("R.string.cancel",
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        getActivity().finish();
                    }
                });

        builder.setPositiveButton("R.string.setting",
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        startAppSettings();
                    }
                });

        builder.setCancelable(false);
        builder.show();
    }

    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + "com.quavetro.ga"));
        startActivity(intent);
    }

    /**
     * Returns false if either array is null. Items are compared by position, so {A, B} against {B,
     * A} gives false. A null item in source throws.
     */
    protected boolean checkArrayEqual(String[] source, String[] check) {
        if (source == null || check == null) {
            return false;
        }

        if (source.length != check.length) {
            return false;
        }

        for (int i = 0, length = source.length; i < length; i++) {
            if (!source[i].equals(check[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getMapView().onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getMapView().onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        getMapView().onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the map along with the fragment, mirroring onResume.
        getMapView().onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Logger.info(TAG, "onRequestPermissionsResult >>>> ");
        // Results for any other request code are ignored here.
        if (requestCode == PERMISSON_REQUESTCODE) {
            if (!verifyPermissions(grantResults)) {
                onRequestPermissionsFail(permissions);
                isNeedCheck = false;
            } else {
                // The rest of the list was held already, so the hook gets the whole list.
                onRequestPermissionsSuccess(getNeedPermissionsArray());
            }
        }
    }

    protected void onRequestPermissionsSuccess(String[] permissions) {

    }

    protected void onRequestPermissionsFail(String[] permissions) {

    }


    @Override
    public void onResume() {
        super.onResume();
        if (isNeedCheck) {
            checkPermissions(getNeedPermissionsArray());
        }
        // The map resumes whether or not the permissions are held.
        getMapView().onResume();


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLocationInstance = new LocationHelper(getContext(), getMapView());
        // The MapView must get onCreate with the saved state before its other lifecycle calls. The
        // LocationHelper above shares the same MapView.
        getMapView().onCreate(savedInstanceState);

    }

    protected abstract MapView getMapView();

    /**
     * Longitude comes first in the argument order, as LocationHelper takes it.
     */
    public void showMapLocation(double longitude, double latitude) {
        mLocationInstance.showLocation(longitude, latitude);
    }

    public void startMapLocation(LocationHelper.LocationCallback callback) {
        mLocationInstance.startLocation(callback);
    }
}
