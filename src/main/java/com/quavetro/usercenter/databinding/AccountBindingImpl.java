/*
 * Binds a GridInfoBean to a layout with a root LinearLayout and one TextView: setAccount stores
 * the bean and marks it dirty, and executeBindings later reads its gridAddress and hands it, with
 * the text view, to PrefixStripper.stripAddressPrefix. The dirty bits are guarded by the object's
 * lock so setters and the rebind pass can run on different threads. Bit 0x1 means the account
 * changed and bit 0x2 means everything must be redrawn.
 */
package com.quavetro.usercenter.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.quavetro.usercenter.user.PrefixStripper;
import com.zy.core.token.GridInfoBean;

public class AccountBindingImpl extends AccountBinding {
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView usernameView;

    public AccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private AccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.usernameView = (TextView) bindings[1];
        this.usernameView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Starting with bit 0x2 forces the first rebind to draw the view even if setAccount is
            // never called.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setAccount(@Nullable GridInfoBean Account) {
        this.mAccount = Account;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // setVariable checks the same id 7 that is notified here, so both paths reach this setter.
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared together under the lock, so a change made during this
            // pass sets new bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        @Nullable java.lang.String AccountGridAddress = null;
        @Nullable GridInfoBean Account = mAccount;
        // Mask 0x3 covers both bits: after setAccount alone the flags are 0x1, and 0x1 & 0x3 is
        // non-zero, so the address is read; a null account leaves the address null but the view is
        // still updated.
        if ((dirtyFlags & 0x3L) != 0) {
            if (Account != null) {
                AccountGridAddress = Account.gridAddress;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            PrefixStripper.stripAddressPrefix(this.usernameView, AccountGridAddress);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            this.setAccount((GridInfoBean) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
            return variableSet;
        }
}
