// Stand-in for a bundled SDK class (com.bytedance.sdk.component.utils) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.utils;

public interface NetworkMonitor {
    public static void addListener(java.lang.Object a0, android.content.Context a1) { }
    public interface Listener {}
}
