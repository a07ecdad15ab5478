// Stand-in for the bundled ad SDK's AdExtras (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.settings;

public class AdExtras {
    public AdExtras() {}
    public static java.lang.Object appendTag(java.lang.Object p0) { return null; }
}
