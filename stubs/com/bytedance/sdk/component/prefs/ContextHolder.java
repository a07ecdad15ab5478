// Stand-in for the ad SDK component library's application-context holder (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.prefs;

import android.content.Context;

/** Holds the application context that the SDK was started with. */
public class ContextHolder {
    private static volatile Context context;

    public static Context getContext() { return context; }

    public static void setContext(Context c) { context = c == null ? null : c.getApplicationContext() != null ? c.getApplicationContext() : c; }
}
