// Stand-in for a bundled SDK class (com.bytedance.sdk.component.t.ut) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.t.ut;

public class ut {
    public ut() {}
    public static <R> R p(android.content.Context a0, int a1, int a2) { return null; }
    public static <R> R p(android.content.Context a0, int a1, java.lang.String a2, int a3) { return null; }
}
