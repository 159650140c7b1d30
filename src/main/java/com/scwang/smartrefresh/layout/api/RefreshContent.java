/*
 * Declares an empty interface, so implementing it requires no methods.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshContent {
}
