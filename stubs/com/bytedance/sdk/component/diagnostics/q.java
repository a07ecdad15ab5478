// Stand-in for a bundled SDK class (com.bytedance.sdk.component.diagnostics) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.diagnostics;

public class q {
    public q() {}
    public static <R> R p(java.lang.String a0, int a1, int a2) { return null; }
    public static <R> R p(java.lang.String a0, int a1, int a2, int a3) { return null; }
}
