/*
 * Concrete binding for the list layout, which has no variables. The constructor maps the layout's
 * views into an array, gives them to the base class and schedules one rebind. Rebinding only
 * clears the dirty flag, so the flag methods just track whether that first pass has run.
 */
package com.quavetro.module_home.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.quavetro.module_home.R;

public class ListBindingImpl extends ListBindingBase  {

    /**
     * Maps view ids to their slots in the bindings array; slot 0 is kept for the root
     * LinearLayout.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.event_home_title, 1);
        sViewsWithIds.put(R.id.event_home_current_grid_name, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.listview, 4);
    }
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;
    public ListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A size of 5 gives slots 0 through 4, enough for every slot in sViewsWithIds plus the
        // root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tagging the root with this binding lets data binding find the existing binding from the
        // view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // Bit 0, the only flag, marks a full bind as pending, so hasPendingBindings reports
            // true until executeBindings runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no variables, the only work is clearing the flags under the same lock the other
            // methods use.
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
