/*
 * Maps this module's layouts to their binding classes for the data-binding runtime. A static table
 * turns the two layout ids into local indexes 1 and 2. getDataBinder checks the root view's tag
 * against the expected layout tag before it builds ActivityMainBinding or ActivitySplashBinding.
 * getLayoutId does the reverse lookup from tag to layout id. collectDependencies lists the mappers
 * of the libraries and modules that resolve their own layouts.
 */
package com.quavetro.znyw;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.quavetro.znyw.databinding.ActivityMainBinding;
import com.quavetro.znyw.databinding.ActivitySplashBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    private static final SparseIntArray layoutIds;

    static {
        // Index 0 is never stored, because SparseIntArray.get returns 0 for a missing key, and the
        // callers read 0 as "not a layout of this module".
        layoutIds = new SparseIntArray(2);
        layoutIds.put(R.layout.activity_main, 1);
        layoutIds.put(R.layout.activity_splash, 2);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A capacity of 5 matches the five mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.arch.demo.core.DataBinderMapperImpl());
        result.add(new com.quavetro.module_home.DataBinderMapperImpl());
        result.add(new com.quavetro.module_state.DataBinderMapperImpl());
        result.add(new com.quavetro.usercenter.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Subtracting 1 turns the stored index into a zero-based case: activity_main (1) lands
            // in case 0 and activity_splash (2) in case 1.
            switch ((localizedLayoutId - 1)) {
                case 0: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case 1: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new ActivitySplashBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
            }
        }
        // Null means this mapper has no binding for the layout id.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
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
        if ("layout/activity_main_0".equals(tag)) {
            return R.layout.activity_main;
        }
        // An unknown tag gives 0, which is never a valid layout resource id.
        return "layout/activity_splash_0".equals(tag) ? R.layout.activity_splash : 0;
    }

    /**
     * These layouts declare no variables.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
