/*
 * Declares an implementation of XUpdate's IUpdateHttpService network interface.
 */
package com.zy.base_update.http;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;

public class UpdateHttpService implements IUpdateHttpService {
}
