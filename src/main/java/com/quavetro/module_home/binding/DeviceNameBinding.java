/*
 * Abstract binding that shows the title of a DeviceGroupData in one TextView; subclasses store the
 * group in info via setInfo and rewrite nameText on their next binding pass.
 */
package com.quavetro.module_home.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quavetro.module_home.model.DeviceGroupData;

public abstract class DeviceNameBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameText;
    /**
     * Null until setInfo runs.
     */
    protected DeviceGroupData info;

    protected DeviceNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
    }

    public abstract void setInfo(@Nullable DeviceGroupData info);

}
