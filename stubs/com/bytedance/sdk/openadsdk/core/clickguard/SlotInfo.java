// Stand-in for the bundled ad SDK's SlotInfo (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.clickguard;

public class SlotInfo {
    public SlotInfo() {}
    public java.lang.String getSourceTag() { return null; }
    public java.lang.String getRit() { return null; }
}
