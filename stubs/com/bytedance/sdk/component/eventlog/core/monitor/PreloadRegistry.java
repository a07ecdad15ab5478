// Stand-in for a bundled SDK class (com.bytedance.sdk.component.eventlog.core.monitor) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.eventlog.core.monitor;

public class PreloadRegistry {
    public int active;
    public boolean lastLoading;
    public boolean pendingLoading;
    public int suspended;
    public PreloadRegistry() {}
    public com.bytedance.sdk.component.eventlog.core.monitor.PreloadRegistry getEntries() { return null; }
    public <R> R getPreloadThread() { return null; }
    public void restart(java.lang.Object a0) { }
    public void setHandler(android.os.Handler a0) { }
    public <R> R size() { return null; }
    public void stop() { }
}
