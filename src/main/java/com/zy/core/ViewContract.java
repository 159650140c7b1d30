package com.zy.core;

/**
 * Generic marker interface that declares no methods.
 */
public interface ViewContract<T> {
}
