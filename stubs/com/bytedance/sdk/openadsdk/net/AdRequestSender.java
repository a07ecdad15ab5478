// Stand-in for the bundled ad SDK's AdRequestSender (outside code, not in this source).
package com.bytedance.sdk.openadsdk.net;

public class AdRequestSender {
    public static Object from(String p0) { return null; }
}
