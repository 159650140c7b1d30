/*
 * Lets a screen be told that a refresh failed, passing a message.
 */
package com.zy.core.activity;

public interface RefreshListener {
    void onRefreshFailure(String msg);
}
