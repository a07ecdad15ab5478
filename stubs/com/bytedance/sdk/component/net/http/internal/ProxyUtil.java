// Stand-in for a bundled SDK class (com.bytedance.sdk.component.net.http.internal) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.net.http.internal;

public class ProxyUtil {
    public ProxyUtil() {}
    public static <R> R immutableList(java.util.List<java.net.Proxy> a0) { return null; }
    public static <R> R immutableListOf(java.net.Proxy[] a0) { return null; }
}
