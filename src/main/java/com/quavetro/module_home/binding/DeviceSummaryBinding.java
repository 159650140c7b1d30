/*
 * Abstract binding for a device summary view with an icon and online and offline count texts for
 * one DeviceItemData. It matches DeviceCardBinding in fields and constructor; subclasses hold the
 * model in item and refresh the views after setItem.
 */
package com.quavetro.module_home.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quavetro.module_home.item.DeviceItemData;

public abstract class DeviceSummaryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView onlineCount;
    @NonNull
    public final TextView offlineCount;
    /**
     * Null until setItem is called; the implementation then shows zero counts and a null name.
     */
    protected DeviceItemData item;

    protected DeviceSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ImageView icon, TextView onlineCount, TextView offlineTitle,
                                   TextView offlineCount, TextView onlineTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.onlineCount = onlineCount;
        this.offlineCount = offlineCount;
    }

    public abstract void setItem(@Nullable DeviceItemData item);

}
