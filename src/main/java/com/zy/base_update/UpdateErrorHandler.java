package com.zy.base_update;

import com.xuexiang.xupdate.entity.UpdateError;

/**
 * Reads the error code and keeps nothing from it.
 */
final class UpdateErrorHandler implements com.xuexiang.xupdate.c.b_2 {

    @Override
    public void a(UpdateError error) {
        error.getCode();
    }
}
