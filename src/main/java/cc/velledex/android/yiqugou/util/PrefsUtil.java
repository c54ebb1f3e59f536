package cc.velledex.android.yiqugou.util;

import android.content.Context;
import android.content.SharedPreferences;

import cc.velledex.android.yiqugou.MyApplication;

/**
 * App-wide key/value settings, stored in one SharedPreferences file of the application.
 */
public class PrefsUtil {

    private static final String PREFS_NAME = "yiqugou";

    private static SharedPreferences getPrefs() {
        return MyApplication.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** False when the key is not set. */
    public static boolean getBoolean(String key) {
        return getPrefs().getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        getPrefs().edit().putBoolean(key, value).apply();
    }

    /** The stored value, or def (which may be null) when the key is not set. */
    public static Long getLong(String key, Long def) {
        SharedPreferences prefs = getPrefs();
        return prefs.contains(key) ? Long.valueOf(prefs.getLong(key, 0L)) : def;
    }

    public static void putLong(String key, long value) {
        getPrefs().edit().putLong(key, value).apply();
    }

    /** The stored value, or def (which may be null) when the key is not set. */
    public static String getString(String key, String def) {
        return getPrefs().getString(key, def);
    }

    /** A null value removes the key (as SharedPreferences.Editor.putString does). */
    public static void putString(String key, String value) {
        getPrefs().edit().putString(key, value).apply();
    }
}
