// Stand-in for the bundled ad SDK's DislikeHelper (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.dislike;

public class DislikeHelper {
    public DislikeHelper() {}
    public static void initDislike(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2) {}
}
