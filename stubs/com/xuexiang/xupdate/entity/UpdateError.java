/*
 * Stand-in for XUpdate's UpdateError (com.xuexiang.xupdate.entity.UpdateError, not served), written
 * from the app's failure listener: an update failure with its code.
 */
package com.xuexiang.xupdate.entity;

public class UpdateError {
    private final int mCode;

    public UpdateError(int code) {
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }
}
