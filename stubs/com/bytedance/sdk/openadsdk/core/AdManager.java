// Stand-in for the bundled ad SDK's AdManager (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.SlotInfo;

public class AdManager {
    public SlotInfo getSlotInfo(AdInfo p0, String p1) { return null; }
}
