package com.lanlatro.httplib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanlatro.httplib.LibApplication;

/**
 * Wrapper over the app's one SharedPreferences file ("jiabao"). The login token is stored under
 * "cookie"; an empty value means logged out. Missing strings read as "".
 */
public class SpEditor {
    private final SharedPreferences sp;

    private SpEditor(Context context) {
        sp = context.getSharedPreferences("jiabao", Context.MODE_PRIVATE);
    }

    /** A null context (e.g. a detached fragment) falls back to the application. */
    public static SpEditor getInstance(Context context) {
        return new SpEditor(context != null ? context : LibApplication.getInstance());
    }

    public String loadStringInfo(String key) {
        return sp.getString(key, "");
    }

    public void saveStringInfo(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public boolean loadBooleanInfo(String key) {
        return sp.getBoolean(key, false);
    }

    public void saveBooleanInfo(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public int loadIntInfo(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void saveIntInfo(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void clearCookie() {
        sp.edit().remove("cookie").apply();
    }
}
