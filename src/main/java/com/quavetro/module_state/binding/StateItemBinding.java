/*
 * An abstract binding for a state list row: it exposes the offline-count and status text views,
 * plus an item variable that subclasses store and rebind.
 */
package com.quavetro.module_state.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quavetro.module_state.item.StateItem;

public abstract class StateItemBinding extends ViewDataBinding {
    protected StateItem item;
    public final TextView offlineNumText;
    public final TextView statusText;

    public abstract void setItem(StateItem stateItem);

    /**
     * Of the three text views passed in, only extraNumber and extraText are kept, as
     * offlineNumText and statusText.
     */
    protected StateItemBinding(Object _bindingComponent, View _root, int localFieldCount, TextView extraDate, TextView extraNumber, TextView extraText) {
        super(_bindingComponent, _root, localFieldCount);
        this.offlineNumText = extraNumber;
        this.statusText = extraText;
    }
}
