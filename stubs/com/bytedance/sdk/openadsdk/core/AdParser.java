// Stand-in for the bundled ad SDK's AdParser (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

public class AdParser {
    public AdParser() {}
    public static com.bytedance.sdk.openadsdk.core.settings.AdInfo parseAdInfo(java.lang.Object p0) { return null; }
}
