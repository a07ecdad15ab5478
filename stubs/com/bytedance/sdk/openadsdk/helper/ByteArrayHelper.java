// Stand-in for the bundled ad SDK's ByteArrayHelper (outside code, not in this source).
package com.bytedance.sdk.openadsdk.helper;

public class ByteArrayHelper {
    public ByteArrayHelper() {}
    public static byte[] truncate(java.lang.Object p0, int p1) { return null; }
}
