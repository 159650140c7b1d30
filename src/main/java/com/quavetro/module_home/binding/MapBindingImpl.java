/*
 * Binds a map screen layout that has no variables, so executeBindings only clears the pending
 * flag. The constructor and invalidateAll set bit 0x1 and request a rebind. setVariable reports
 * success for any id without storing a value.
 */
package com.quavetro.module_home.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.quavetro.module_home.R;

public class MapBindingImpl extends MapBinding {

    public MapBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: the root FrameLayout at 0, and the inner container and map
        // view, found by id, at 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private MapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the container found by id and slot 2 is the map view; slot 0, the root, goes
        // to this class's own container field.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (MapView) bindings[2]);
        this.container = (FrameLayout) bindings[0];
        container.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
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
            return variableSet;
    }


    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These ids must exist in the inflated layout for slots 1 and 2 to be filled.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.home_warn_navigation_map, 2);
    }
    // views
    @NonNull
    private final FrameLayout container;

    private long mDirtyFlags = -1;
}
