/*
 * Concrete binding for activity_main. mapBindings walks the view tree into an array of six slots,
 * with the root at index 0 and the views listed in VIEW_ID_MAP at their indexes, and the private
 * constructor passes those slots to the base fields. The layout has no variables, so a rebind only
 * clears the dirty flag.
 */
package com.quavetro.znyw.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.quavetro.znyw.R;

public class ActivityMainBinding extends ActivityMainBase {

  private static final SparseIntArray VIEW_ID_MAP;
  static {
    VIEW_ID_MAP = new SparseIntArray();
    VIEW_ID_MAP.put(R.id.content_container, 1);
    VIEW_ID_MAP.put(R.id.tab_home, 2);
    VIEW_ID_MAP.put(R.id.tab_warn, 3);
    VIEW_ID_MAP.put(R.id.tab_state, 4);
    VIEW_ID_MAP.put(R.id.tab_user, 5);
  }

  /**
   * -1 marks every bit dirty until the constructor narrows it to a single bit.
   */
  private long mDirtyFlags = -1L;

  public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
    // Six slots: index 0 plus the five ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_ID_MAP));
  }

  private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (FrameLayout) bindings[0], (FrameLayout) bindings[1], (LinearLayout) bindings[2], (LinearLayout) bindings[3], (LinearLayout) bindings[4], (LinearLayout) bindings[5]);

    this.contentContainer.setTag(null);
    // Tagging the root with this binding lets the data-binding utilities find the existing binding
    // for this view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);

    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public boolean setVariable(int localFieldId, Object variable) {
    return true;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
