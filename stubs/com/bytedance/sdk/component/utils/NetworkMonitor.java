// Stand-in for a bundled SDK class (com.bytedance.sdk.component.utils) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.utils;

import android.content.Context;
import android.content.Intent;

public interface NetworkMonitor {
    public static void addListener(com.bytedance.sdk.openadsdk.core.device.DeviceInfoUtils.NetworkChangeListener a0, android.content.Context a1) { }
    public interface Listener {
    default void onNetworkChanged(Context p0, Intent p1, boolean p2, int p3) { }
}
    public static class Callback {    public void p(android.content.Context p0, android.content.Intent p1, boolean p2, int p3) {}
}
}
