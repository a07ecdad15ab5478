// Stand-in for a bundled SDK class (com.bytedance.sdk.component.utils) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.utils;

public interface NetworkMonitor {
    public static void addListener(java.lang.Object a0, android.content.Context a1) { }
    public static class Callback {
        public Callback() {}
        public void p(android.content.Context a0, android.content.Intent a1, boolean a2, int a3) { }
    }
    public static class Listener {
        public Listener() {}
        public void onNetworkChanged(android.content.Context a0, android.content.Intent a1, boolean a2, int a3) { }
    }
}
