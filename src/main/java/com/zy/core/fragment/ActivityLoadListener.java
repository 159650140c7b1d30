/*
 * Adds load-end, empty and failure callbacks for loading more to RefreshListener.
 */
package com.zy.core.fragment;

import com.zy.core.activity.RefreshListener;

public interface ActivityLoadListener extends RefreshListener {

    void onLoadEnd();

    void onLoadMoreEmpty();

    void onLoadMoreFailure(String msg);
}
