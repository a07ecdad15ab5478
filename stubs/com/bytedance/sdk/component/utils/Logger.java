// Stand-in for a bundled SDK class (com.bytedance.sdk.component.utils) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.utils;

public class Logger {
    public Logger() {}
    public static void debug(java.lang.String a0, java.lang.String a1) { }
    public static void e(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2) { }
    public static void error(java.lang.String a0, java.lang.String a1) { }
    public static void log(java.lang.String a0) { }
}
