/*
 * Holds integer identifiers for the app's XML resources, such as file provider paths and the
 * network security config, so each can be referenced by a constant.
 */
package com.quavetro.znyw;

public final class R$xml {
    public static final int file_paths = 0x7f120000;
    public static final int network_security_config = 0x7f120001;
    public static final int standalone_badge = 0x7f120002;
    public static final int standalone_badge_gravity_bottom_end = 0x7f120003;
    public static final int standalone_badge_gravity_bottom_start = 0x7f120004;
    public static final int standalone_badge_gravity_top_start = 0x7f120005;
    public static final int update_file_paths = 0x7f120006;
    public static final int xutil_provider_paths = 0x7f120007;

    /**
     * The private constructor stops instances from being created, since the class only groups
     * static constants.
     */
    private R$xml() {
    }
}
