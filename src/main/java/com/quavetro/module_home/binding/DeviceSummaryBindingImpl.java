/*
 * Shows one DeviceItemData in a summary view. The item name goes to the title and to
 * AppHelpers.setDeviceGroupIcon for the icon, and the online and offline numbers go to their count
 * texts. setItem stores the model, sets bit 0x1 and asks for a rebind, while the constructor and
 * invalidateAll set bit 0x2. executeBindings takes and clears the flags under the lock. If either
 * bit was set, it rebuilds the two count strings and writes all four views.
 */
package com.quavetro.module_home.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavetro.module_home.R;
import com.quavetro.module_home.item.DeviceItemData;

public class DeviceSummaryBindingImpl extends DeviceSummaryBinding {

    public DeviceSummaryBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The seven-slot array holds the root, icon, title and two counts in slots 0 to 4, plus
        // the two title views that sViewsWithIds places in slots 5 and 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private DeviceSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 and 3 become onlineCount and offlineCount; swapping them would swap the counts
        // on screen.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[5]);
        this.icon.setTag(null);
        this.onlineCount.setTag(null);
        this.offlineCount.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        this.title = (TextView) bindings[2];
        title.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // 0x2 makes the first executeBindings() pass write all four views before any item is set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setItem(@Nullable DeviceItemData item) {
        this.item = item;
        synchronized(this) {
            // OR keeps a pending 0x2 bit, so a setItem call before the first pass still yields one
            // full pass.
            mDirtyFlags |= 0x1L;
        }
        // Id 2 must match the id setVariable() accepts. DeviceCardBindingImpl uses the same id.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // onlineCount shows item.onlineNum and offlineCount item.offlineNum, each after the
        // R.string.empty_str text. With no item both show 0.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int online = 0;
        int offline = 0;
        java.lang.String iconItemName = null;
        java.lang.String onlineCountAndroidStringEmptyStrItemOnlineJavaLangObjectItemOnlineInt = null;
        java.lang.String offlineCountAndroidStringEmptyStrItemOfflineJavaLangObjectItemOfflineInt = null;
        DeviceItemData item = this.item;
        // For example, onlineNum 5 and offlineNum 0 give the R.string.empty_str text followed by 5
        // and by 0.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                online = item.onlineNum;
                offline = item.offlineNum;
                iconItemName = item.name;
            }


            // Each text is read from the resources of its own view.
            offlineCountAndroidStringEmptyStrItemOfflineJavaLangObjectItemOfflineInt = offlineCount.getResources().getString(R.string.empty_str) + offline;
            onlineCountAndroidStringEmptyStrItemOnlineJavaLangObjectItemOnlineInt = onlineCount.getResources().getString(R.string.empty_str) + online;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All four views are written together; there is no per-field dirty bit for updating
            // just one.
            androidx.core.app.AppHelpers.setDeviceGroupIcon(this.icon, iconItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.onlineCount, onlineCountAndroidStringEmptyStrItemOnlineJavaLangObjectItemOnlineInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offlineCount, offlineCountAndroidStringEmptyStrItemOfflineJavaLangObjectItemOfflineInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, iconItemName);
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
        if (2 == variableId) {
            setItem((DeviceItemData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    /**
     * Maps the online and offline title ids to slots 5 and 6, so mapBindings can find those views
     * by id.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_device_item_online_title, 5);
        sViewsWithIds.put(R.id.home_device_item_offline_title, 6);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView title;

    private long mDirtyFlags = -1;
}
