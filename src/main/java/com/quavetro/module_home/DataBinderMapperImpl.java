/*
 * Maps this module's layout resources to their data-binding classes. getDataBinder turns a layout
 * id into a key from 1 to 11 through layoutIds, requires the view's tag to be the layout name with
 * prefix "layout/" and suffix "_0", and builds the paired binding class. An unknown layout returns
 * null; a missing or wrong tag throws. The array form of getDataBinder, getLayoutId and
 * convertBrIdToString resolve nothing here, and collectDependencies lists two other mappers for
 * layouts outside this module.
 */
package com.quavetro.module_home;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.quavetro.module_home.binding.AnnounceBindingImpl;
import com.quavetro.module_home.binding.BannerBindingImpl;
import com.quavetro.module_home.binding.DeviceCardBindingImpl;
import com.quavetro.module_home.binding.DeviceListBindingImpl;
import com.quavetro.module_home.binding.DeviceNameBindingImpl;
import com.quavetro.module_home.binding.DeviceNameTextBindingImpl;
import com.quavetro.module_home.binding.DeviceSummaryBindingImpl;
import com.quavetro.module_home.binding.ListBindingImpl;
import com.quavetro.module_home.binding.MapBindingImpl;
import com.quavetro.module_home.binding.MessageItemBindingImpl;
import com.quavetro.module_home.binding.ReportItemBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Adding a layout takes an entry in the static map plus a case with its tag check and binding
 * class in getDataBinder.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Translates layout resource ids into the dense keys 1 to 11 that getDataBinder switches on; the initial
     * capacity equals the eleven entries.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(11);

    static {
        // Keys must stay positive and unique. SparseIntArray.get returns 0 for an absent id, and 0
        // means unknown to both getDataBinder methods.
        layoutIds.put(R.layout.event_annoucement_item_view, 1);
        layoutIds.put(R.layout.event_announcement_view_pager, 2);
        layoutIds.put(R.layout.event_home_no_data_item_view, 3);
        layoutIds.put(R.layout.home_activity_main, 4);
        layoutIds.put(R.layout.home_device_item_view, 5);
        layoutIds.put(R.layout.home_item_title, 6);
        layoutIds.put(R.layout.home_message_item_view, 7);
        layoutIds.put(R.layout.home_warn_navigation_fragment, 8);
        layoutIds.put(R.layout.state_device_item_view, 9);
        layoutIds.put(R.layout.state_message_item_view, 10);
        layoutIds.put(R.layout.warn_activity_main, 11);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two mappers added below, which the data-binding runtime can also
        // query for layouts this mapper does not know.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.arch.demo.core.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layout from another module is absent from the map, gives 0 and skips straight to the
        // final return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // A view without a tag throws before any case is tried, even for a known layout.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Binding class names don't follow layout names, so each case pairs them explicitly.
            // Example: home_device_item_view gives key 5, its tag must equal
            // "layout/home_device_item_view_0", and DeviceCardBindingImpl is returned.
            switch (localizedLayoutId) {
                case  1: {
                    if ("layout/event_annoucement_item_view_0".equals(tag)) {
                        return new AnnounceBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for event_annoucement_item_view is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/event_announcement_view_pager_0".equals(tag)) {
                        return new BannerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for event_announcement_view_pager is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/event_home_no_data_item_view_0".equals(tag)) {
                        return new DeviceNameTextBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for event_home_no_data_item_view is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/home_activity_main_0".equals(tag)) {
                        return new DeviceListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_activity_main is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/home_device_item_view_0".equals(tag)) {
                        return new DeviceCardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_device_item_view is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/home_item_title_0".equals(tag)) {
                        return new DeviceNameBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_item_title is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/home_message_item_view_0".equals(tag)) {
                        return new ReportItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_message_item_view is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/home_warn_navigation_fragment_0".equals(tag)) {
                        return new MapBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_warn_navigation_fragment is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/state_device_item_view_0".equals(tag)) {
                        return new DeviceSummaryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for state_device_item_view is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/state_message_item_view_0".equals(tag)) {
                        return new MessageItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for state_message_item_view is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/warn_activity_main_0".equals(tag)) {
                        return new ListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for warn_activity_main is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for ids outside the map, since keys 1 to 11 all have cases that return or
        // throw.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked, and no binding is built, so every path ends in
            // null or an exception.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Returns 0 for every tag, so no tag is mapped back to a layout here.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for any id.
        return null;
    }
}
