/* Stand-in for AMap's AmapNaviType: how the navigation travels. */
package com.amap.api.navi;

public enum AmapNaviType {
    DRIVER
}
