// Stand-in for a bundled SDK class (com.bytedance.sdk.component.utils) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.utils;

public class LogTagUtils {
    public LogTagUtils() {}
    public static <R> R format(java.lang.String a0) { return null; }
}
