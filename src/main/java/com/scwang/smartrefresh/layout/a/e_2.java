package com.scwang.smartrefresh.layout.a;

/**
 * Declares no members, so implementing it adds no required methods.
 */
public interface e_2 {
}
