// Stand-in for the bundled ad SDK's AdInfo2 (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.settings;

public class AdInfo2 {
    public AdInfo2() {}
    public boolean isEnabled() { return false; }
    public boolean isClickable() { return false; }
    public <R> R getUrl() { return null; }
    public <R> R getName() { return null; }
    public static com.bytedance.sdk.openadsdk.core.settings.AdInfo2 fromJson(java.lang.Object p0) { return null; }
}
