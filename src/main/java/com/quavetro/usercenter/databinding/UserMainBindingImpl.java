/*
 * Binds a UserInfo to the profile screen. setUserInfo stores the object, sets dirty bit 0x1 and
 * requests a rebind. executeBindings later loads userInfo.headPic into the head image and writes
 * userInfo.name into the name text. Views with ids come from sViewsWithIds, some are kept by the
 * abstract parent, and the root and the head image are kept here.
 */
package com.quavetro.usercenter.databinding;

import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quavetro.usercenter.R;
import com.quavetro.usercenter.bean.UserInfo;
import com.zy.core.image.ImageLoader;

public class UserMainBindingImpl extends UserMainBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_main, 3);
        sViewsWithIds.put(R.id.usercenter_info_top_layout, 4);
        sViewsWithIds.put(R.id.usercenter_info_bottom_layout, 5);
        sViewsWithIds.put(R.id.usercenter_info_login_out, 6);
        sViewsWithIds.put(R.id.usercenter_info_change_pwd, 7);
        sViewsWithIds.put(R.id.user_main_temp, 8);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.ImageView headImage;
    /**
     * Bit 0x1 means userInfo changed and bit 0x2 means a full rebind. The value -1 holds only
     * until the constructor sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public UserMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private UserMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (com.quavetro.usercenter.user.UserBottomItemView) bindings[7]
            , (com.quavetro.usercenter.user.UserBottomItemView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headImage = (android.widget.ImageView) bindings[1];
        this.headImage.setTag(null);
        this.userNameText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // Forces a first pass that runs with a null userInfo, so the image loader gets a
                // null URL and the name text is set to null.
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
        // No observable fields are registered (field count 0), so changing UserInfo fields in
        // place shows only after setUserInfo or invalidateAll.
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
        // 8 is the id of the userInfo variable
        if (8 == variableId) {
            setUserInfo((UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable UserInfo UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 8 is the same id that setVariable checks.
        notifyPropertyChanged(8);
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
        // userInfo
        UserInfo userInfo = mUserInfo;
        // userInfo != null
        boolean userInfoJavaLangObjectNull = false;
        // userInfo.headPic
        java.lang.String userInfoHeadPic = null;
        // userInfo.name
        java.lang.String userInfoName = null;

        // Either bit reloads both values, and a null userInfo leaves headPic and name null.
        if ((dirtyFlags & 0x3L) != 0) {
                userInfoJavaLangObjectNull = (userInfo) != (null);
            if (userInfoJavaLangObjectNull) {
                userInfoHeadPic = userInfo.headPic;
                userInfoName = userInfo.name;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // head image, with the default image as placeholder and error image
            Log.i("UserBindingAdapters", "HeaderImageBindingAdapters loadImage: " + userInfoHeadPic);
            int defaultImage = R.mipmap.user_center_head_default_image;
            // The default image is passed as both fallback images, and 10 as the last argument of
            // ImageLoader.load.
            ImageLoader.load(this.headImage, userInfoHeadPic, defaultImage, defaultImage, 10);
            TextViewBindingAdapter.setText(this.userNameText, userInfoName);
        }
    }
}
