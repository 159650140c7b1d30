/*
 * Binds one MessageItemData to a message row. setItem or setVariable stores the item, sets a dirty
 * bit and requests a rebind. executeBindings then snapshots and clears the bits under a lock,
 * reads the item's fields once, and pushes the device name, status, report time and type into the
 * views. A full invalidation uses a second bit, so a rebind happens even with no item set.
 */
package com.quavetro.module_home.binding;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.quavetro.module_home.R;
import com.quavetro.module_home.item.MessageItemData;

public class MessageItemBindingImpl extends MessageItemBindingBase  {

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views found by id go to slots 6–8 of the bindings array; the count of 9 passed to mapBindings
        // covers slots 0–8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.home_message_item_line, 6);
        sViewsWithIds.put(R.id.home_message_item_check, 7);
        sViewsWithIds.put(R.id.home_message_item_location, 8);
    }

    /**
     * Bit 0 means the item changed and bit 1 means a full rebind; -1 keeps all bits set until the
     * constructor narrows them.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.RelativeLayout mboundView0;

    public MessageItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private MessageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1–5 hold views found by their layout tags and slots 6–8 the id-mapped ones; each
        // cast must follow the base constructor's parameter order.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.view.View) bindings[2]
                , (android.view.View) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        this.name.setTag(null);
        this.statusView.setTag(null);
        this.time.setTag(null);
        this.type.setTag(null);
        this.statusText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // Only the initial-bind bit is set before requestRebind(), because no item has been given yet.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a setItem that arrives mid-bind
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String reportTimeText = null;
        java.lang.String deviceName = null;
        // The item is read once into a local so every view in this pass sees the same object.
        com.quavetro.module_home.item.MessageItemData item = mItem;
        java.lang.String typeValue = null;
        java.lang.String lineValue = null;

        // Both the item bit and the full-rebind bit enter this branch; with a null item every
        // value stays null.
        if ((dirtyFlags & 0x3L) != 0) {
                java.lang.String timeValue = null;

                if (item != null) {
                    // read item.deviceName
                    deviceName = item.deviceName;
                    // read item.time
                    timeValue = item.time;
                    // read item.line
                    lineValue = item.line;
                    // read item.type
                    typeValue = item.type;
                }

            // read @string/report_time + item.time
            reportTimeText = this.time.getResources().getString(R.string.report_time) + timeValue;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.core.app.AppHelpers.setDeviceName(this.name, deviceName);
            androidx.core.app.AppHelpers.setStatusColor(this.statusView, lineValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, reportTimeText);
            // TextUtils.isEmpty is true for null and for "", so a missing or blank type shows the
            // fixed fallback text.
            if (TextUtils.isEmpty(typeValue)) {
                this.type.setText("设备类型未知");
            } else {
                this.type.setText(typeValue);
            }
            androidx.core.app.AppHelpers.setStatusText(this.statusText, lineValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough here, because bit 1 alone passes the 0x3 check in
            // executeBindings.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so only setItem, not changes inside the item, triggers
        // a rebind.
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
        // Variable id 5 is the item; any other id returns false to show it was not applied.
        if (5 == variableId) {
            setItem((com.quavetro.module_home.item.MessageItemData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(MessageItemData Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR-ing keeps a pending full-rebind bit that is still set.
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's listeners about id 5 before scheduling the rebind that reads the
        // new item.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
