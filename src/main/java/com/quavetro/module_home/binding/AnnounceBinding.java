/*
 * Abstract data binding for a layout that shows one announcement; subclasses keep the model in
 * mAnnounce and must rebind their views when setAnnounce replaces it.
 */
package com.quavetro.module_home.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quavetro.module_home.announce.AnnouncementItemModel;

public abstract class AnnounceBinding extends ViewDataBinding {
    protected AnnouncementItemModel mAnnounce;

    protected AnnounceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setAnnounce(@Nullable AnnouncementItemModel announce);

}
