/*
 * Writes the title of the bound DeviceGroupData into nameText. setInfo stores the group, sets bit
 * 0x1 and requests a rebind, while the constructor and invalidateAll set bit 0x2. executeBindings
 * swaps the flags for zero under the lock. If either bit was set, it then writes the title, or
 * null when info is null. The same steps appear in DeviceNameTextBindingImpl.
 */
package com.quavetro.module_home.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavetro.module_home.model.DeviceGroupData;

public class DeviceNameBindingImpl extends DeviceNameBinding {

    public DeviceNameBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns one slot, the TextView, which is cast and handed to the superclass.
        super(bindingComponent, root, 0, (TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        nameText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // 0x2 makes the first executeBindings() pass write the title even if setInfo is never called.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setInfo(@Nullable DeviceGroupData info) {
        this.info = info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 6 must match the id checked in setVariable(). DeviceNameTextBindingImpl uses the same id.
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared before the views are written, so a setInfo call made during
            // this pass sets a fresh bit and gets its own pass.
            mDirtyFlags = 0;
        }
        java.lang.String infoTitle = null;
        DeviceGroupData info = this.info;
        if ((dirtyFlags & 0x3L) != 0) {
            if (info != null) {
                infoTitle = info.title;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null info leaves infoTitle null, and that null is what the text adapter receives.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, infoTitle);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setInfo((DeviceGroupData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The constructor body overwrites this with 0x2.
     */
    private long mDirtyFlags = -1;
}
