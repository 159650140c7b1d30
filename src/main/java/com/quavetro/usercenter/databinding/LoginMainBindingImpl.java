/*
 * Two-way binding between the login layout and a LoginViewModel. setVariable stores the model and
 * marks it dirty. executeBindings then copies model.username and model.password into the two
 * EditTexts, and on a full rebind it attaches text watchers whose InverseBindingListeners write
 * each edit back into the same model fields. The views listed in sViewsWithIds are passed to the
 * abstract parent, which keeps some of them for direct access.
 */
package com.quavetro.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quavetro.usercenter.R;
import com.quavetro.usercenter.login.LoginViewModel;

public class LoginMainBindingImpl extends LoginMainBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_location_rl, 3);
        sViewsWithIds.put(R.id.login_location_icon, 4);
        sViewsWithIds.put(R.id.login_location_name, 5);
        sViewsWithIds.put(R.id.login_user_name_rl, 6);
        sViewsWithIds.put(R.id.login_user_name_icon, 7);
        sViewsWithIds.put(R.id.user_center_select_user, 8);
        sViewsWithIds.put(R.id.login_pwd_rl, 9);
        sViewsWithIds.put(R.id.login_pwd_icon, 10);
        sViewsWithIds.put(R.id.user_center_login_btn, 11);
        sViewsWithIds.put(R.id.login_forget_pwd_rl, 12);
        sViewsWithIds.put(R.id.login_remeber_pwd_icon, 13);
        sViewsWithIds.put(R.id.listview, 14);
        sViewsWithIds.put(R.id.container, 15);
    }
    /**
     * The root FrameLayout in slot 0, which is a different view from the container in slot 15 that
     * goes to the parent.
     */
    @NonNull
    private final FrameLayout container;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener loginUserNameEdittextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to loginViewModel.username
            String callbackArg_0 = userNameEdit.getText().toString();
            // localize variables for thread safety
            LoginViewModel loginViewModel = mLoginViewModel;
            if (loginViewModel != null) {
                loginViewModel.username = callbackArg_0;
            }
        }
    };
    private androidx.databinding.InverseBindingListener pwdEdittextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to loginViewModel.password
            String callbackArg_0 = pwdEdit.getText().toString();
            // localize variables for thread safety
            LoginViewModel loginViewModel = mLoginViewModel;
            if (loginViewModel != null) {
                loginViewModel.password = callbackArg_0;
            }
        }
    };
    // End Of Inverse Binding Event Handlers
    private long mDirtyFlags = -1L;

    public LoginMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private LoginMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.Button) bindings[11]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[8]
            );
        this.container = (android.widget.FrameLayout) bindings[0];
        // Only the root and the two edit fields were found through tags, so only their tags are
        // cleared.
        this.container.setTag(null);
        this.userNameEdit.setTag(null);
        this.pwdEdit.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // Bit 0x2 at construction makes the first pass both fill the fields and attach the
                // watchers.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2, as at construction, so the watchers are set again along with the text.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (field count 0), so a direct change to
        // loginViewModel.username or password reaches the views only after setVariable or
        // invalidateAll.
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
        // 4 is the id of the loginViewModel variable
        if (4 == variableId) {
            this.mLoginViewModel = (LoginViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Notifies observers of this binding under id 4. The view update itself waits for the
            // scheduled rebind.
            notifyPropertyChanged(4);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // loginViewModel
        LoginViewModel loginViewModel = mLoginViewModel;
        // loginViewModel.username
        java.lang.String loginViewModelUsername = null;
        // loginViewModel.password
        java.lang.String loginViewModelPassword = null;

        // Either bit reloads both fields, and a null model gives both EditTexts null text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (loginViewModel != null) {
                loginViewModelPassword = loginViewModel.password;
                loginViewModelUsername = loginViewModel.username;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged. The
            // inverse listener's write to the model then does not reset the field or move the
            // cursor.
            TextViewBindingAdapter.setText(this.userNameEdit, loginViewModelUsername);
            TextViewBindingAdapter.setText(this.pwdEdit, loginViewModelPassword);
        }
        // Only a full rebind installs the watchers, so replacing the model alone keeps the
        // watchers already attached. They read mLoginViewModel on each change and therefore follow
        // the new model.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.userNameEdit, null, null, null, loginUserNameEdittextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.pwdEdit, null, null, null, pwdEdittextandroidTextAttrChanged);
        }
    }
}
