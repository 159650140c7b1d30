/*
 * Holds the integer resource ID of the app name string.
 */
package com.zy.mapcenter;

public final class R$string {
    public static final int app_name = 2131689505;
    private R$string() {
    }
}
