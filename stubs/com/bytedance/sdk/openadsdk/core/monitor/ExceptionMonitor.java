// Stand-in for the bundled ad SDK's ExceptionMonitor (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.monitor;

public class ExceptionMonitor {
    public ExceptionMonitor() {}
    private static final ExceptionMonitor INSTANCE = new ExceptionMonitor();
    public static ExceptionMonitor getInstance() { return INSTANCE; }
    public void reportException(String tag, Throwable t) { android.util.Log.w("ExceptionMonitor", String.valueOf(tag), t); }
}
