// Stand-in for a bundled SDK class (com.bytedance.sdk.component.utils) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.utils;
import android.content.Intent;

import android.content.Context;
import com.bytedance.sdk.openadsdk.core.device.NetworkChangeListener;

public class NetworkMonitor {
    public NetworkMonitor() {}
    public static class Callback {
        public Callback() {}
        public void p(android.content.Context a0, android.content.Intent a1, boolean a2, int a3) { }
    }
    public static class Listener {
        public Listener() {}
        public void onNetworkChanged(android.content.Context a0, android.content.Intent a1, boolean a2, int a3) { }
    public void onNetworkChanged(Context p0, Intent p1, boolean p2, int p3) { }
    }
    public static void addListener(NetworkChangeListener p0, Context p1) { }
}
