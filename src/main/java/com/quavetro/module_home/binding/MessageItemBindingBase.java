/*
 * Base binding for one message row. It keeps the row's text and status views as public final
 * fields and the bound MessageItemData in mItem, while the subclass decides how setItem stores the
 * item and refreshes the views.
 */
package com.quavetro.module_home.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quavetro.module_home.item.MessageItemData;

public abstract class MessageItemBindingBase extends ViewDataBinding {
  public final View home_message_item_line;

  public final TextView name;

  public final View statusView;

  public final TextView statusText;

  public final TextView time;

  public final TextView type;

  /**
   * Set by the subclass's setItem and read when bindings execute; null until an item is given.
   */
  protected MessageItemData mItem;

  protected MessageItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name, TextView home_message_item_check, View statusView, View home_message_item_line,
      TextView home_message_item_location, TextView time, TextView type, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.statusView = statusView;
    this.home_message_item_line = home_message_item_line;
    this.time = time;
    this.type = type;
    this.statusText = statusText;
  }

  public abstract void setItem(MessageItemData item);
}
