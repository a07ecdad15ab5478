// Stand-in for a bundled SDK class (com.bytedance.sdk.component.t.ut) (outside code, not in this source). // hand:comp compb
package com.bytedance.sdk.component.t.ut;

import android.content.Context;

/** Second store for routing data: a preference file per instance, one entry per data type. */
public class ut {
    public ut() {}
    public static String p(Context a0, int a1, int a2) {
        if (a0 == null) return null;
        return a0.getSharedPreferences("host_store_" + a2, Context.MODE_PRIVATE).getString("type_" + a1, null);
    }
    public static void p(Context a0, int a1, String a2, int a3) {
        if (a0 == null) return;
        a0.getSharedPreferences("host_store_" + a3, Context.MODE_PRIVATE).edit().putString("type_" + a1, a2).apply();
    }
}
