// Stand-in for the ad SDK component library's nb (outside code, not in this source).
package com.bytedance.sdk.component.utils;

public class nb {
    public static void e(java.lang.String a0, java.lang.Exception a1) { }
    public static int e(java.lang.String a0, java.lang.String a1, java.lang.Exception a2) { return 0; }
    public static void ut(java.lang.String a0, java.lang.String a1) { }
    public static void yp(java.lang.String a0, java.lang.Object[] a1) { }
    public static void yp(java.lang.String a0, java.lang.String a1) { }
}
