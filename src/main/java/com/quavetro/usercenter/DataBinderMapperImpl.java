/*
 * Maps this module's layout resource ids to binding classes for the data binding framework.
 * getDataBinder translates a resource id into a local constant through layoutIdMap. It then checks
 * the root view's tag against the expected "layout/<name>_0" string before it builds the binding.
 * collectDependencies adds two more mappers, whose layouts the framework also consults.
 */
package com.quavetro.usercenter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavetro.usercenter.databinding.AccountBindingImpl;
import com.quavetro.usercenter.databinding.AccountItemBindingImpl;
import com.quavetro.usercenter.databinding.GridChoiceLayoutBindingImpl;
import com.quavetro.usercenter.databinding.LoginMainBindingImpl;
import com.quavetro.usercenter.databinding.UserMainBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for an unknown key, and
   * getDataBinder reads 0 as a layout that is not handled here.
   */
  private static final int LAYOUT_LOGINMAIN = 1;

  private static final int LAYOUT_USERMAIN = 2;

  private static final int LAYOUT_USERCENTERACCOUNTITEMVIEW = 3;

  private static final int LAYOUT_USERCENTERGRIDCHOICELAYOUT = 4;

  private static final int LAYOUT_USERCENTERGRIDSWITCHWANGGEITEMVIEW = 5;

  /**
   * Initial capacity 5, one slot for each layout put in the static block.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(5);

  static {
    layoutIdMap.put(R.layout.login_activity_main, LAYOUT_LOGINMAIN);
    layoutIdMap.put(R.layout.user_activity_main, LAYOUT_USERMAIN);
    layoutIdMap.put(R.layout.user_center_account_item_view, LAYOUT_USERCENTERACCOUNTITEMVIEW);
    layoutIdMap.put(R.layout.user_center_grid_choice_layout, LAYOUT_USERCENTERGRIDCHOICELAYOUT);
    layoutIdMap.put(R.layout.user_center_grid_switch_wang_ge_item_view, LAYOUT_USERCENTERGRIDSWITCHWANGGEITEMVIEW);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2, for the two dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.arch.demo.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Gives 0 when layoutId is not registered here, in which case the method returns null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag cannot be matched to a layout variant, so this throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LOGINMAIN: {
          if ("layout/login_activity_main_0".equals(tag)) {
            return new LoginMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for login_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_USERMAIN: {
          if ("layout/user_activity_main_0".equals(tag)) {
            return new UserMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_USERCENTERACCOUNTITEMVIEW: {
          if ("layout/user_center_account_item_view_0".equals(tag)) {
            return new AccountItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for user_center_account_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_USERCENTERGRIDCHOICELAYOUT: {
          if ("layout/user_center_grid_choice_layout_0".equals(tag)) {
            return new GridChoiceLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for user_center_grid_choice_layout is invalid. Received: " + tag);
        }
        // This layout id builds an AccountBindingImpl, not an AccountItemBindingImpl.
        case  LAYOUT_USERCENTERGRIDSWITCHWANGGEITEMVIEW: {
          if ("layout/user_center_grid_switch_wang_ge_item_view_0".equals(tag)) {
            return new AccountBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for user_center_grid_switch_wang_ge_item_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // With no root views there is nothing to check against a tag.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // Even for a registered layout, this overload only checks that the first view has a tag and
    // then returns null, so no layout here gets a binding from a views array.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for every tag, so a lookup from tag to layout always reports no layout.
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Returns null for every id, so no BR ids are resolved to names here.
    return null;
  }
}
