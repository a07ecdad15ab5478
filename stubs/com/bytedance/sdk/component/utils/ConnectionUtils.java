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
}
