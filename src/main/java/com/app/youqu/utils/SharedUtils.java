/*
 * Wraps two private SharedPreferences files behind per-type getters and setters; each call fetches
 * the file by name, and writes use apply, so memory is updated at once and disk later.
 */
package com.app.youqu.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Two stores: a plain one that outlives log-out (device id, request token, first entry, notice)
 * and the "_info" one holding the session, which log-out clears. A missing string reads as "".
 */
public class SharedUtils {

    private static final String NAME = "youqu";
    private static final String NAME_INFO = "youqu_info";

    private SharedPreferences plain(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private SharedPreferences info(Context context) {
        return context.getSharedPreferences(NAME_INFO, Context.MODE_PRIVATE);
    }

    /**
     * apply reports no failure; a value read right after saving already sees the new value.
     */
    public void saveShared(String key, String value, Context context) {
        plain(context).edit().putString(key, value).apply();
    }

    /**
     * Defaults when a key is absent: "" for strings, 0 for ints and false for booleans.
     */
    public String getShared(String key, Context context) {
        return plain(context).getString(key, "");
    }

    public void saveShared_int(String key, int value, Context context) {
        plain(context).edit().putInt(key, value).apply();
    }

    public int getShared_int(String key, Context context) {
        return plain(context).getInt(key, 0);
    }

    public void saveShared_boolean(String key, boolean value, Context context) {
        plain(context).edit().putBoolean(key, value).apply();
    }

    public boolean getShared_boolean(String key, Context context) {
        return plain(context).getBoolean(key, false);
    }

    /**
     * Session values such as userId, which HomeFragment reads, are kept here.
     */
    public void saveShared_info(String key, String value, Context context) {
        info(context).edit().putString(key, value).apply();
    }

    public String getShared_info(String key, Context context) {
        return info(context).getString(key, "");
    }

    /**
     * Only the session file is cleared; keys saved through the plain methods survive.
     */
    public void clearShared_info(Context context) {
        info(context).edit().clear().apply();
    }
}
