/*
 * Binding for an account row: on each rebind it passes the token's userName, together with the
 * row's TextView, to PrefixStripper.stripAddressPrefix. setToken and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears the flags under the lock
 * and updates the view.
 */
package com.quavetro.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.quavetro.usercenter.user.PrefixStripper;
import com.zy.core.token.TokenRequestInfoBean;

public class AccountItemBindingImpl extends AccountItemBinding {

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Bit 0x1 means the token changed and bit 0x2 means a full rebind. The value -1 holds only
     * until the constructor sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public AccountItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 2-slot array: the LinearLayout at index 0 and the
        // TextView at index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private AccountItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag markers once the views are captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so the framework can find it from that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // Bit 0x2 makes the first executeBindings run even before setToken is called, and
                // then it passes a null userName.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the token variable
        if (1 == variableId) {
            setToken((TokenRequestInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToken(@Nullable TokenRequestInfoBean Token) {
        this.mToken = Token;
        synchronized(this) {
            // Sets only the token bit. executeBindings tests both bits through the 0x3 mask, so it
            // handles this bit the same way as a full rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // token
        TokenRequestInfoBean token = mToken;
        // token.userName
        java.lang.String tokenUserName = null;
        // token != null
        boolean tokenJavaLangObjectNull = false;

        // Either a new token or a full invalidation refreshes the text, and a null token yields a
        // null userName.
        if ((dirtyFlags & 0x3L) != 0) {
                tokenJavaLangObjectNull = (token) != (null);
            if (tokenJavaLangObjectNull) {
                tokenUserName = token.userName;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            PrefixStripper.stripAddressPrefix(this.mboundView1, tokenUserName);
        }
    }
}
