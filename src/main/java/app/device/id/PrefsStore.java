/*
 * Wraps one app-wide SharedPreferences file with typed get, put, remove and clear helpers.
 * getPrefs opens the file lazily and caches it in a static field, and every other method goes
 * through it. Writes use apply(), which updates memory at once and writes to disk in the
 * background.
 */
package app.device.id;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 键值持久化工具，封装 {@link SharedPreferences}。
 */
public class PrefsStore {

    /**
     * Changing this name points at a different file, and values saved under the old name are no
     * longer read.
     */
    private static String prefsName = "CWRHSDK";
    private static SharedPreferences prefs;

    /**
     * Synchronized so that concurrent first calls create only one instance; once cached, the
     * context argument is ignored, and using the application context avoids keeping an Activity
     * alive.
     */
    public static synchronized SharedPreferences getPrefs(Context context) {
        if (prefs == null) {
            prefs = context.getApplicationContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public static void putString(String key, String value, Context context) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    public static String getString(String key, String defaultValue, Context context) {
        return getPrefs(context).getString(key, defaultValue);
    }

    public static void putInt(String key, int value, Context context) {
        getPrefs(context).edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defaultValue, Context context) {
        return getPrefs(context).getInt(key, defaultValue);
    }

    public static void putLong(String key, long value, Context context) {
        getPrefs(context).edit().putLong(key, value).apply();
    }

    public static long getLong(String key, long defaultValue, Context context) {
        return getPrefs(context).getLong(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value, Context context) {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue, Context context) {
        return getPrefs(context).getBoolean(key, defaultValue);
    }

    public static void removePref(String key, Context context) {
        getPrefs(context).edit().remove(key).apply();
    }

    public static void clearPrefs(Context context) {
        getPrefs(context).edit().clear().apply();
    }
}
