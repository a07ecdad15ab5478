// Stand-in for the bundled ad SDK's SplashDisplayHelper (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.splash;

import android.content.Context;

public class SplashDisplayHelper {
    public static void clearCache(Context p0) { }
    public static void onAppInstalled(java.lang.Object p0, java.lang.Object p1) {}
    public static void report(java.lang.Object p0, boolean p1, long p2, long p3) {}
}
