/*
 * Reads and writes the session and the remembered accounts in the "user_data" file. The token and
 * the user name default to empty strings, and the account list is kept as a JSON array.
 */
package com.zy.core.util;

import com.google.gson.reflect.TypeToken;
import com.zy.core.customview.ListItem;
import com.zy.core.prefs.BasePreferenceStore;
import com.zy.core.token.TokenRequestInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's session and the remembered accounts.
 */
public class UserPreferences extends BasePreferenceStore {
    private static final UserPreferences INSTANCE = new UserPreferences();
    private static final String KEY_ACCOUNT_LIST = "account_list";

    public static UserPreferences getInstance() {
        return INSTANCE;
    }

    @Override
    protected String getPreferenceName() {
        return "user_data";
    }

    public String getUserToken() {
        // Returns an empty string rather than null when no one is signed in.
        return getString("user_token", "");
    }

    public String getUserName() {
        return getString("user_name", "");
    }

    /**
     * The remembered accounts (TokenRequestInfoBean), empty when none are stored.
     */
    public List<ListItem> getAccountList() {
        // With nothing stored, the "[]" default parses to an empty list. The elements come back as
        // TokenRequestInfoBean objects.
        List<TokenRequestInfoBean> accounts = GsonUtils.fromJson(getString(KEY_ACCOUNT_LIST, "[]"),
                new TypeToken<List<TokenRequestInfoBean>>() {}.getType());
        // Copies the list into an ArrayList typed as ListItem, so it can feed a list adapter
        // directly.
        return new ArrayList<>(accounts);
    }

    public void setAccountList(List<ListItem> accounts) {
        putString(KEY_ACCOUNT_LIST, GsonUtils.toJson(accounts));
    }
}
