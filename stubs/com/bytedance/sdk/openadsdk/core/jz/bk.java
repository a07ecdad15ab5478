// Stand-in for the bundled ad SDK's bk (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.jz;

import com.bytedance.sdk.openadsdk.core.settings.gg;

public class bk {
    public static String dq(gg p0) { return null; }
}
