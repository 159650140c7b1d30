/*
 * Stores the privacy consent in the "common_data" file. The consent reads as false until
 * setPrivacyAccepted has stored a value.
 */
package com.zy.core.prefs;

/**
 * App-wide settings that outlive the session, such as the privacy consent.
 */
public class CommonDataPreference extends BasePreferenceStore {
    private static final CommonDataPreference INSTANCE = new CommonDataPreference();
    private static final String KEY_PRIVACY_ACCEPTED = "privacy_accepted";

    public static CommonDataPreference getInstance() {
        return INSTANCE;
    }

    @Override
    protected String getPreferenceName() {
        return "common_data";
    }

    public boolean isPrivacyAccepted() {
        // An install that has never stored the key answers false, so consent must be given
        // explicitly.
        return getBoolean(KEY_PRIVACY_ACCEPTED, false);
    }

    public void setPrivacyAccepted(boolean accepted) {
        putBoolean(KEY_PRIVACY_ACCEPTED, accepted);
    }
}
