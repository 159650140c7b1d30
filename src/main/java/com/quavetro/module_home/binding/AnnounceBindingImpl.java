/*
 * Binds an announcement model to a single banner ImageView. setAnnounce stores the model, sets
 * dirty bit 0x1 and requests a rebind, while the constructor and invalidateAll set bit 0x2
 * instead. executeBindings takes and clears the flags under the lock. If either bit was set, it
 * loads the model's imageUrl into the banner with a fixed default image. hasPendingBindings
 * reports true while any bit is waiting for that pass.
 */
package com.quavetro.module_home.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavetro.module_home.R;
import com.quavetro.module_home.announce.AnnouncementItemModel;
import com.zy.core.image.ImageLoader;

public class AnnounceBindingImpl extends AnnounceBinding {

    public AnnounceBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a one-slot array from the root's layout, and slot 0 is the banner
        // image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private AnnounceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.bannerImage = (ImageView) bindings[0];
        bannerImage.setTag(null);
        // Stores this binding on the root view under the dataBinding key, so it can be looked up
        // from that view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Bit 0x2 makes the first executeBindings() pass load the banner even if setAnnounce is never
            // called.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setAnnounce(@Nullable AnnouncementItemModel announce) {
        this.mAnnounce = announce;
        synchronized(this) {
            // Bit 0x1 marks the announce variable as changed; with 0x2 it makes up the 0x3 mask
            // tested in executeBindings().
            mDirtyFlags |= 0x1L;
        }
        // Id 3 must match the id that setVariable() accepts for this variable.
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null announce, imageUrl stays null and only the default resource reaches the
        // loader.
        java.lang.String imageUrl = null;
        int defaultResId = 0;
        AnnouncementItemModel announce = mAnnounce;
        if ((dirtyFlags & 0x3L) != 0) {
            defaultResId = R.mipmap.event_banner_default_image;
            if (announce != null) {
                imageUrl = announce.imageUrl;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The default resource goes in as both the third and the fourth argument, and the
            // trailing 10 is passed unchanged.
            ImageLoader.load(bannerImage, imageUrl, defaultResId, defaultResId, 10);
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
        if (3 == variableId) {
            setAnnounce((AnnouncementItemModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The constructor body overwrites this value, because field initializers run right after the
     * super call.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ImageView bannerImage;
}
