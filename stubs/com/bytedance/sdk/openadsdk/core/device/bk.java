// Stand-in for the bundled ad SDK's bk (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.device;

import com.bytedance.sdk.openadsdk.core.settings.gg;

public class bk {
    public static int mr(gg p0) { return 0; }
    public static int z(java.lang.Object p0) { return 0; }
    public static <R> R yp(java.lang.Object p0) { return null; }
}
