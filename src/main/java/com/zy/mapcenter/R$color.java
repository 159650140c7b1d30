/*
 * Integer resource IDs for color resources, looked up by name; the private constructor keeps the
 * holder from being instantiated.
 */
package com.zy.mapcenter;

public final class R$color {
    public static final int black = 2131034143;

    public static final int purple_200 = 2131034317;

    public static final int purple_500 = 2131034318;

    public static final int purple_700 = 2131034319;

    public static final int teal_200 = 2131034332;

    public static final int teal_700 = 2131034333;

    public static final int white = 2131034345;

    private R$color() {
    }
}
