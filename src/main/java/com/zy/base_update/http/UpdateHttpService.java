package com.zy.base_update.http;

import com.xuexiang.xupdate.e.b_2;

/**
 * UpdateInitializer refers to this class by its canonical name.
 */
public class UpdateHttpService implements b_2 {
}
