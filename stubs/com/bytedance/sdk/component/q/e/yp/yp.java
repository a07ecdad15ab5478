// Stand-in for a bundled SDK class (com.bytedance.sdk.component.q.e.yp) (outside code, not in this source): a named string store over SharedPreferences.
package com.bytedance.sdk.component.q.e.yp;

import android.content.Context;
import android.content.SharedPreferences;

public class yp {
    private final SharedPreferences prefs;

    private yp(SharedPreferences prefs) { this.prefs = prefs; }

    /** Opens the store of this name. */
    public static yp p(String name, Context context) {
        return new yp(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    /** The string stored under key, or the default. */
    public String yp(String key, String defaultValue) { return prefs.getString(key, defaultValue); }

    public void p(String key, String value) { prefs.edit().putString(key, value).apply(); }
}
