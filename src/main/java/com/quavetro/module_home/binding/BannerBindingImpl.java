/*
 * Binds a pager layout that has no variables, so its flag only tracks whether a rebind is pending.
 * The constructor and invalidateAll set bit 0x1 and request a rebind. executeBindings clears that
 * bit without touching any view.
 */
package com.quavetro.module_home.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tmall.ultraviewpager.UltraViewPager;

public class BannerBindingImpl extends BannerBinding {

    public BannerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 of the one-slot array from mapBindings is the pager; it is cast and handed to the
        // superclass before the pager field can be read.
        super(bindingComponent, root, 0, (UltraViewPager) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        pager.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Starts dirty, so hasPendingBindings() reports pending work until the first executeBindings() pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
            // Reports success for any id without storing anything, since this binding holds no
            // variables.
            return variableSet;
    }

    private long mDirtyFlags = -1;
}
