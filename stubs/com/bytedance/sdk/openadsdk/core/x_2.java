// Stand-in for the bundled ad SDK's x_2 (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

import android.net.wifi.WifiInfo;

public class x_2 {
    public static String e() { return null; }
    public static WifiInfo yp() { return null; }
    public static int wo() { return 0; }
}
