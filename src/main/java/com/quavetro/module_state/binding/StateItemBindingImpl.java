/*
 * Binds a state list row. The root's views are mapped into an index array and stored in fields,
 * and a dirty bit mask tracks pending work. Setting the item or invalidating sets bits and asks
 * for a rebind. executeBindings then takes a copy of the mask and clears it under the lock, and
 * updates both text views when either bit was set.
 */
package com.quavetro.module_state.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quavetro.module_state.R;
import com.quavetro.module_state.item.StateItem;

public class StateItemBindingImpl extends StateItemBinding {
    /**
     * Bit 1 means the item changed, bit 2 means everything must be rebound, and 0 means nothing is
     * pending.
     */
    private long dirtyFlags;
    private final RelativeLayout rootLayout;
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Only the offline-count view is found by id; mapBindings fills the other slots from the
        // layout's binding tags.
        viewIds.put(R.id.home_device_item_offline_num, 3);
    }

    public StateItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is the size of the bindings array: slot 0 is the root and slots 1 to 3 are the text
        // views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private StateItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        // While the views are wired all bits are set; the mask is narrowed to the invalidate bit
        // just before the first rebind.
        this.dirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        // The mapping tags are no longer needed once the fields hold the views.
        this.rootLayout.setTag(null);
        this.offlineNumText.setTag(null);
        this.statusText.setTag(null);
        // Storing this binding on the root lets the data-binding library find it again from the
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setItem(StateItem item) {
        this.item = item;
        synchronized (this) {
            // OR keeps an invalidate bit that is already pending.
            this.dirtyFlags |= 1;
        }
        // 5 is the item's variable id, the same id that setVariable accepts.
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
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
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The copy and reset happen together under the lock, so a setItem made during binding
            // leaves a fresh bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        StateItem item = this.item;
        // Mask 3 covers both bits. For example, after only setItem, dirtyFlags is 1 and 1 & 3 is
        // not zero, so the texts are updated.
        long itemDirty = dirtyFlags & 3L;
        if (itemDirty != 0L) {
            TextViewBindingAdapter.setText(this.offlineNumText, null);
            TextViewBindingAdapter.setText(this.statusText, null);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any other variable id is reported as not handled.
        if (5 != variableId) {
            return false;
        }
        setItem((StateItem) value);
        return true;
    }
}
