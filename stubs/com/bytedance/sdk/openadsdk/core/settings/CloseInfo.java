// Stand-in for the bundled ad SDK's CloseInfo (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.settings;

public class CloseInfo {
    public boolean isEnableAH() { return false; }
    public boolean isEnableAM() { return false; }
}
