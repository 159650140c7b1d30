/*
 * Stand-in for XUpdate's IUpdateHttpService (com.xuexiang.xupdate.proxy, not served), written from the
 * app's UpdateHttpService, which implements it and adds no member: so it declares none.
 */
package com.xuexiang.xupdate.proxy;

public interface IUpdateHttpService {
}
