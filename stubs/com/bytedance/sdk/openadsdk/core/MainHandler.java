// Stand-in for the bundled ad SDK's MainHandler (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

public class MainHandler {
    public MainHandler() {}
    public static <R> R post(java.lang.Object p0) { return null; }
}
