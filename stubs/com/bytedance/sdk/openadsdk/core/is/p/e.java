// Stand-in for the bundled ad SDK's e (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.is.p;

public class e {
    public static Object yp() { return null; }
}
