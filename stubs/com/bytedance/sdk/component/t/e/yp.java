// Stand-in for a bundled SDK class (com.bytedance.sdk.component.t.e) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.t.e;

public interface yp {
    public static final int yp = 5301;
    default java.lang.String b() { return null; }
    default java.lang.String e() { return null; }
    default android.content.Context getContext() { return null; }
    default int p() { return 0; }
    default android.location.Address p(android.content.Context a0) { return null; }
    default java.lang.String p(android.content.Context a0, java.lang.String a1, java.lang.String a2) { return null; }
    default void p(android.content.Context a0, java.util.Map<java.lang.String, ?> a1) { }
    default java.lang.String[] q() { return null; }
    default int ut() { return 0; }
    default java.lang.String yp() { return null; }
}
