// Stand-in for the ad SDK component library's NetworkUtils (outside code, not in this source).
package com.bytedance.sdk.component.utils;

import android.content.Context;

public class NetworkUtils {
    public static boolean isWifi(Context p0) { return false; }
    public static boolean is4G(Context p0) { return false; }
    public static boolean is5G(Context p0) { return false; }
    public static int getNetworkType(Context p0) { return 0; }
}
