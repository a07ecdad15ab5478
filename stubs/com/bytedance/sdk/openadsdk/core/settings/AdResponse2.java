// Stand-in for the bundled ad SDK's AdResponse2 (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.settings;

import java.util.List;

public class AdResponse2 {
    public List<AdInfo> getAdList() { return null; }
}
