// Stand-in for the bundled ad SDK's AdMaterial (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.settings;

public class AdMaterial {
    public void setContent(String p0) { }
}
