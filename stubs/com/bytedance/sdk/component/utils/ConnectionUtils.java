// Stand-in for the ad SDK component library's ConnectionUtils (outside code, not in this source).
package com.bytedance.sdk.component.utils;

import android.content.Context;

public class ConnectionUtils {
    public static String getAppVersion(Context p0) { return null; }
    public static int getConnectionType(Context p0) { return 0; }
    public static int getConnectionState(Context p0) { return 0; }
    public static boolean isUrlValid(String p0) { return false; }
    public static boolean isConnected(Context p0) { return false; }
    public static int getNetworkType(Context p0) { return 0; }
    public static int e(android.content.Context a0) { return 0; } // +comp
    public static boolean is4G(android.content.Context a0) { return false; } // +comp
    public static boolean is5G(android.content.Context a0) { return false; } // +comp
    public static boolean isEthernet(android.content.Context a0) { return false; } // +comp
    public static boolean isMobileNetwork(android.content.Context a0) { return false; } // +comp
    public static boolean isValidUrl(java.lang.String a0) { return false; } // +comp
    public static boolean isWebUrl(java.lang.String a0) { return false; } // +comp
    public static boolean isWifi(android.content.Context a0) { return false; } // +comp
    public static boolean isWifiConnected(android.content.Context a0) { return false; } // +comp
}
