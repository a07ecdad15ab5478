// Stand-in for the bundled ad SDK's AdLifecycleReporter (outside code, not in this source).
package com.bytedance.sdk.openadsdk.report.lifecycle;

import android.content.Context;

public class AdLifecycleReporter {
    public static void onAppForeground() { }
    public static void onAppBackground() { }
    public static void refreshChargeState(Context p0) { }
    public static void refreshBatteryPercent(Context p0) { }
    public static void onChargeStateChanged(boolean p0) { }
}
