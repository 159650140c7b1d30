/*
 * Stand-in for XUpdate's OnUpdateFailureListener (com.xuexiang.xupdate.listener, not served), written
 * from the app's UpdateErrorHandler: told of each update failure.
 */
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateError;

public interface OnUpdateFailureListener {
    void onFailure(UpdateError error);
}
