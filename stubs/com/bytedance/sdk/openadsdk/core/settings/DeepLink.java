// Stand-in for the bundled ad SDK's DeepLink (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.settings;

public class DeepLink {
    public String getUrl() { return null; }
}
