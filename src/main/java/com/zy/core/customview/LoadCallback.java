/*
 * Callback that passes a module name, adapter view and loaded item group.
 */
package com.zy.core.customview;

import android.view.View;

public interface LoadCallback {
    void onLoadComplete(String module, View adapterView, ListItem dataGroups);
}
