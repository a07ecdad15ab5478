// Stand-in for a bundled SDK class (com.bytedance.sdk.component.utils) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.utils;

public class ContextUtils {
    public ContextUtils() {}
    public static <R> R getStringList(android.content.Context a0, java.lang.String a1) { return null; }
    public static boolean isMainProcess(java.lang.Object a0) { return false; }
}
