/*
 * Binds the device list layout, which declares no variables. The constructor locates the views,
 * and the dirty flag only signals that a pass is pending. The constructor and invalidateAll set
 * 0x1 and request a rebind. executeBindings clears the flag without writing any view, so
 * hasPendingBindings returns false after one pass.
 */
package com.quavetro.module_home.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quavetro.module_home.R;

public class DeviceListBindingImpl extends DeviceListBinding {

    public DeviceListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots. Slot 0 is the root LinearLayout, and sViewsWithIds places the
        // title image, title text, refresh layout and list in slots 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DeviceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order 2, 1, 4, 3 matches the superclass parameters: title text, title image, list,
        // refresh layout.
        super(bindingComponent, root, 0, (TextView) bindings[2], (ImageView) bindings[1], (RecyclerView) bindings[4], (SmartRefreshLayout) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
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
            // Returns true for any id and stores nothing, as there are no variables to set.
            return variableSet;
    }


    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.event_home_title, 1);
        sViewsWithIds.put(R.id.event_home_current_grid_name, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.listview, 4);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1;
}
