// Stand-in for a bundled SDK class (com.bytedance.sdk.component.t.ut) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.t.ut;

public class e {
    public e() {}
    public static void e(java.lang.String a0, java.lang.String a1) { }
    public static void p(java.lang.String a0, java.lang.String a1) { }
}
