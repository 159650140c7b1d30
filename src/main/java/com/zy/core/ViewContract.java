package com.zy.core;

/**
 * Hands a picked result back to the view.
 */
public interface ViewContract<T> {
    void onPickResult(T result);
}
