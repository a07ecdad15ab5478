// Stand-in for the ad SDK component library's yp (outside code, not in this source).
package com.bytedance.sdk.component.t.e;
import android.location.Address;
import java.util.Map;

import android.content.Context;

public interface yp {
    Object dj = null;
    default Context getContext() { return null; }
    default int p() { return 0; }
    default String b() { return null; }
    Object x_2 = null;
    default int ut() { return 0; }
    Object y_2 = null;
    default String e() { return null; }
    default String[] q() { return null; }
    default String yp() { return null; }
    default void p(Context p0, Map<String, ?> p1) { }
    default String p(Context p0, String p1, String p2) { return null; }
    default Address p(Context p0) { return null; }
}
