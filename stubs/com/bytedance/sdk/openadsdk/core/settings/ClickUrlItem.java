// Stand-in for the bundled ad SDK's ClickUrlItem (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.settings;

public class ClickUrlItem extends com.bytedance.sdk.openadsdk.core.settings.AdMaterial {
    public String getUrl() { return null; }
}
