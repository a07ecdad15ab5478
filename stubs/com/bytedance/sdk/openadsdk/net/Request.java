// Stand-in for the bundled ad SDK's Request (outside code, not in this source).
package com.bytedance.sdk.openadsdk.net;

public class Request {
    public Request() {}
    public static <R> R enqueue(java.lang.Object p0) { return null; }
}
