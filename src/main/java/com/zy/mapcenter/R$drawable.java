/*
 * Integer IDs of the launcher drawable resources; cannot be instantiated.
 */
package com.zy.mapcenter;

public final class R$drawable {
    public static final int ic_launcher_background = 2131165322;

    public static final int ic_launcher_foreground = 2131165323;

    private R$drawable() {
    }
}
