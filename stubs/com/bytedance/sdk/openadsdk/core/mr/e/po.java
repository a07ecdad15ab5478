// Stand-in for the bundled ad SDK's po (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.mr.e;

import com.bytedance.sdk.openadsdk.core.settings.gg;

public class po {
    public static Object p(gg p0) { return null; }
}
