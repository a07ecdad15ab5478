// Stand-in for the bundled ad SDK's AdDownloadChecker (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.settings;

public class AdDownloadChecker {
    public AdDownloadChecker() {}
    public static boolean isSpecialMode(AdInfo p0) { return false; }
    public static boolean isSupported(AdInfo p0) { return false; }
    public static <R> R getInteractionType(java.lang.Object p0) { return null; }
}
