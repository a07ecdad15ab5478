// Stand-in for the bundled ad SDK's DebugLogger (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

public class DebugLogger {
    public static DebugLogger create(String p0) { return null; }
    public void logMessage(String p0) { }
    public void logValue(String p0, long p1) { }
}
