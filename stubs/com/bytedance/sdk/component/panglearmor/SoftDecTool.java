// Stand-in for a bundled SDK class (com.bytedance.sdk.component.panglearmor) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.panglearmor;

public class SoftDecTool {
    public SoftDecTool() {}
    public static <R> R getBaseTime() { return null; }
    public static <R> R getSharedPreferences(java.lang.String a0) { return null; }
}
