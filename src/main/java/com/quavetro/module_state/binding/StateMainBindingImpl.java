/*
 * A binding for the state screen layout, which has no variables. It maps five views into an array
 * and passes four of them to the base class. Its only dirty state is one invalidate bit, and
 * executeBindings just clears that bit because there are no expressions to evaluate.
 */
package com.quavetro.module_state.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quavetro.module_state.R;

public class StateMainBindingImpl extends StateMainBinding {
    private long dirtyFlags;
    private final LinearLayout rootLayout;
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array; slot 0 is the root layout.
        viewIds.put(R.id.event_home_title, 1);
        viewIds.put(R.id.event_home_current_grid_name, 2);
        viewIds.put(R.id.refreshLayout, 3);
        viewIds.put(R.id.listview, 4);
    }

    public StateMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private StateMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the argument order: slot 2 is the label, 1 the title, 4 the
        // list and 3 the refresh layout.
        super(bindingComponent, root, 0, (TextView) bindings[2], (ImageView) bindings[1], (RecyclerView) bindings[4], (SmartRefreshLayout) bindings[3]);
        // All bits are set during construction; after that only bit 1 stays pending for the first
        // rebind.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true from construction or invalidateAll until executeBindings runs.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }
}
