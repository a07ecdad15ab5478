// Stand-in for the bundled ad SDK's AdExtraData (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.settings;

public class AdExtraData {
    public String getCurrentPlayPosition() { return null; }
    public String getCurrentPlayPercent() { return null; }
}
