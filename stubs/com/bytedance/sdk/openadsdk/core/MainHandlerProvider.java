// Stand-in for the bundled ad SDK's MainHandlerProvider (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

public class MainHandlerProvider {
    public static boolean enabled;
    public static void switchBaseUrlOnSuccess() { }
    public static void switchBaseUrlForBackup() { }
    public static Object launchFlag;
    public static Object getHandler() { return null; }
    public static long startElapsed;
    public static Object foregroundFlag;
}
