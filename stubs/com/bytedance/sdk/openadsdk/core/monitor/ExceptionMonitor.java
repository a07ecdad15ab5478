// Stand-in for the bundled ad SDK's ExceptionMonitor (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.monitor;

public class ExceptionMonitor {
    public ExceptionMonitor() {}
    public static <R> R getInstance() { return null; }
}
