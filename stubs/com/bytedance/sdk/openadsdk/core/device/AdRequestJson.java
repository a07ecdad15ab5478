// Stand-in for the bundled ad SDK's AdRequestJson (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.device;

public class AdRequestJson {
    public AdRequestJson() {}
    public static com.bytedance.sdk.openadsdk.api.model.request.AdRequest fromJson(java.lang.Object p0) { return null; }
}
