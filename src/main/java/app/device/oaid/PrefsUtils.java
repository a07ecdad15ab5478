/*
 * Reads and writes strings in one private SharedPreferences file named "config", cached in a
 * static field after first use.
 */
package app.device.oaid;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtils {
    private static SharedPreferences prefs;
    private static String prefsName = "config";

    public static void putString(String name, String value, Context context) {
        // apply() commits the write asynchronously, so a read right after it still sees the new
        // value in memory.
        getPrefs(context).edit().putString(name, value).apply();
    }

    /**
     * Returns defaultVal when the key is absent.
     */
    public static String getString(String name, String defaultVal, Context context) {
        String val = getPrefs(context).getString(name, defaultVal);
        return val;
    }

    public static synchronized SharedPreferences getPrefs(Context context) {
        // The first Context passed decides the instance, and its application context is used so no
        // Activity is held.
        if (prefs == null) {
            prefs = context.getApplicationContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
        return prefs;
    }
}
