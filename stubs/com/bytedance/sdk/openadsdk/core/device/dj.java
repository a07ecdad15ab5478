// Stand-in for the bundled ad SDK's dj (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.device;

import com.bytedance.sdk.component.q.p_2;

public class dj {
    public static p_2 p(String p0) { return null; }
}
