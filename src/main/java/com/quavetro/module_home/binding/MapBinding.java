/*
 * Abstract binding that exposes the MapView of a map screen as mapView; callers drive the map
 * directly, since no data variables are declared.
 */
package com.quavetro.module_home.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;

public abstract class MapBinding extends ViewDataBinding {
    @NonNull
    public final MapView mapView;


    protected MapBinding(Object _bindingComponent, View _root, int _localFieldCount,
                         FrameLayout container, MapView mapView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mapView = mapView;
    }

}
