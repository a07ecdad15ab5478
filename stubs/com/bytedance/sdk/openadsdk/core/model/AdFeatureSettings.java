// Stand-in for the bundled ad SDK's AdFeatureSettings (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.model;

public class AdFeatureSettings {
    public AdFeatureSettings() {}
    public static boolean isGateActive(java.lang.Object p0) { return false; }
    public static <R> R getLifeSeconds(java.lang.Object p0) { return null; }
    public static <R> R isPreload(java.lang.Object p0) { return null; }
}
