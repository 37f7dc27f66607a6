package com.mobile.cams.art;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The logged-in user's session (ids, names, flags), kept in SharedPreferences so that a restart
 * keeps the login.
 */
public class SessionManager {
    private static final String PREF_NAME = "CamsSession";
    private final SharedPreferences preferences;

    public SessionManager(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void putData(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /** The stored text, or null when nothing is stored under the key. */
    public String getData(String key) {
        return preferences.getString(key, null);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /** The stored flag, or false when nothing is stored under the key. */
    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void clear() {
        preferences.edit().clear().apply();
    }
}
