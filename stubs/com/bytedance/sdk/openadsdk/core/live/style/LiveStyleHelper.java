// Stand-in for the bundled ad SDK's LiveStyleHelper (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.live.style;

public class LiveStyleHelper {
    public LiveStyleHelper() {}
    public static int getStyle(java.lang.Object p0) { return 0; }
}
