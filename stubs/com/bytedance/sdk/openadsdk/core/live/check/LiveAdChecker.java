// Stand-in for the bundled ad SDK's LiveAdChecker (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.live.check;

public class LiveAdChecker {
    public LiveAdChecker() {}
    public static boolean isLiveAd(java.lang.Object p0) { return false; }
}
