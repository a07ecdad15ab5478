// Stand-in for a bundled SDK class (com.bytedance.sdk.component.t.ut) (outside code, not in this source). // hand:comp compb
package com.bytedance.sdk.component.t.ut;

import android.util.Log;

/** Logger of the routing component. */
public class e {
    public e() {}
    public static void e(java.lang.String a0, java.lang.String a1) { Log.d(a0, String.valueOf(a1)); }
    public static void p(java.lang.String a0, java.lang.String a1) { Log.i(a0, String.valueOf(a1)); }
}
