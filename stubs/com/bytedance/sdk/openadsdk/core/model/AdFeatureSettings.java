// Stand-in for the bundled ad SDK's AdFeatureSettings (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.model;

public class AdFeatureSettings {
    public AdFeatureSettings() {}
    public static boolean isGateActive(java.lang.Object p0) { return false; }
    public static java.lang.Object getLifeSeconds(java.lang.Object p0) { return null; }
    public static java.lang.Object isPreload(java.lang.Object p0) { return null; }
}
