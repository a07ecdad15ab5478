// Stand-in for a bundled SDK class (com.bytedance.sdk.component.storage.prefs.helper): the named SharedPreferences file's string store (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.storage.prefs.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsHelper {
    private final SharedPreferences prefs;

    private SharedPrefsHelper(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static SharedPrefsHelper getInstance(String name, Context context) {
        return new SharedPrefsHelper(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public String getString(String key, String def) { return prefs.getString(key, def); }
    public void putString(String key, String value) { prefs.edit().putString(key, value).apply(); }
}
