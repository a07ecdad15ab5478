// Stand-in for a bundled SDK class (com.bytedance.sdk.component.diagnostics) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.diagnostics;

public class DebugLog {
    public DebugLog() {}
    public static void debug(java.lang.String a0, java.lang.String a1) { }
    public static void e(java.lang.String a0, java.lang.String a1) { }
    public static void info(java.lang.String a0, java.lang.String a1) { }
}
