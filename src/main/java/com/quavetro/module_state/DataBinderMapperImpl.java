/*
 * Maps this module's two data-binding layouts to their binding classes. A layout resource id is
 * first turned into a local index through layoutIds. The root view's tag is then checked against
 * the expected layout tag before the matching binding implementation is built. Layout ids that are
 * not listed give null, and other mappers are returned by collectDependencies.
 */
package com.quavetro.module_state;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavetro.module_state.binding.StateItemBindingImpl;
import com.quavetro.module_state.binding.StateMainBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder treats 0 as a layout this module does not handle.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(R.layout.state_activity_main, 1);
        layoutIds.put(R.layout.state_fragment_item_view, 2);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // These are other modules' mappers, consulted alongside this one.
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.arch.demo.core.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.state_fragment_item_view gives 2 and a foreign layout id gives 0,
        // which skips straight to returning null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A root with no tag cannot be matched to a layout, so it is rejected instead of being
            // bound.
            if (tag != null) {
                switch (localizedLayoutId) {
                    case 1:
                        // The tag must name this exact layout. Any other tag means the view came
                        // from a different layout, and it is refused with the received tag in the
                        // message.
                        if ("layout/state_activity_main_0".equals(tag)) {
                            return new StateMainBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for state_activity_main is invalid. Received: " + tag);
                    case 2:
                        if ("layout/state_fragment_item_view_0".equals(tag)) {
                            return new StateItemBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for state_fragment_item_view is invalid. Received: " + tag);
                }
            } else {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Bindings with several roots are not supported here: after the tag check, this method
        // either throws or returns null.
        if (views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Looking up a layout from its tag is not supported and reports 0.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
