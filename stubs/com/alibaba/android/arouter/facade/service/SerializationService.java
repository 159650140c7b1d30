/* Stand-in for ARouter's SerializationService: a provider type; the app registers none. */
package com.alibaba.android.arouter.facade.service;

public interface SerializationService {
}
