// Stand-in for the ad SDK component library's ConnectionUtils (outside code, not in this source).
package com.bytedance.sdk.component.utils;

public class ConnectionUtils {
    public static <R> R e(android.content.Context a0) { return null; }
    public static <R> R getNetworkType(android.content.Context a0) { return null; }
    public static <R> R getNetworkType(java.lang.Object a0) { return null; }
    public static boolean is4G(android.content.Context a0) { return false; }
    public static boolean is5G(android.content.Context a0) { return false; }
    public static boolean isConnected(android.content.Context a0) { return false; }
    public static boolean isUrlValid(java.lang.String a0) { return false; }
    public static boolean isValidUrl(java.lang.String a0) { return false; }
    public static boolean isWebUrl(java.lang.String a0) { return false; }
    public static boolean isWifi(android.content.Context a0) { return false; }
}
