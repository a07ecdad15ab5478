// Stand-in for a bundled SDK class (com.bytedance.sdk.component.utils) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.utils;

public class ProcessUtils {
    public ProcessUtils() {}
    public static <R> R getProcessName(android.content.Context a0) { return null; }
    public static boolean isMainProcess(android.content.Context a0) { return false; }
    public static boolean isMultiProcess(android.content.Context a0) { return false; }
}
