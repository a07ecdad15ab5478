// Stand-in for the bundled ad SDK's AdMaterial (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.settings;

public class AdMaterial {
    public void setContent(String p0) { }
    public static com.bytedance.sdk.openadsdk.api.nativead.model.AdItemInfo toImage(java.lang.Object p0) { return null; }
    public static com.bytedance.sdk.openadsdk.api.nativead.model.AdItemInfo createImage(int p0, int p1, java.lang.Object p2, double p3) { return null; }
    public boolean isAvailable() { return false; }
    public boolean isValid() { return false; }
    public java.lang.String getUrl() { return null; }
    public <R> R getType() { return null; }
    public <R> R getCacheKey() { return null; }
    public java.lang.String getKey() { return null; }
    public <R> R getValue() { return null; }
    public java.lang.String getAuthHeader() { return null; }
}
