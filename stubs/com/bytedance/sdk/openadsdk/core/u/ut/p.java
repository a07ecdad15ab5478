// Stand-in for the bundled ad SDK's p (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.u.ut;

public class p {
    // Current network speed level; unknown here.
    public static int q() { return 0; }
}
