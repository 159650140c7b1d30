/*
 * Receives XUpdate update failures and reads the error code without acting on it.
 */
package com.zy.base_update;

import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;

final class UpdateErrorHandler implements OnUpdateFailureListener {

    @Override
    public void onFailure(UpdateError error) {
        error.getCode();
    }
}
