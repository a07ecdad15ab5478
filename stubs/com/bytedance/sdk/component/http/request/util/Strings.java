// Stand-in for a bundled SDK class (com.bytedance.sdk.component.http.request.util) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.http.request.util;

public class Strings {
    public Strings() {}
    public static <R> R format(java.lang.String a0, java.lang.Object[] a1) { return null; }
    public static <R> R immutableList(com.bytedance.sdk.component.http.request.Protocol2[] a0) { return null; }
}
