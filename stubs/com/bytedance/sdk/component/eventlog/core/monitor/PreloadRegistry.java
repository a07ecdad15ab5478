// Stand-in for a bundled SDK class (com.bytedance.sdk.component.eventlog.core.monitor) (outside code, not in this source).
package com.bytedance.sdk.component.eventlog.core.monitor;

public class PreloadRegistry extends com.bytedance.sdk.component.av.yp.yp.stats.PlaybackStats {
    public static com.bytedance.sdk.component.eventlog.core.monitor.PreloadRegistry ErrorCode;
    public boolean active;
    public boolean lastLoading;
    public boolean pendingLoading;
    public static java.lang.Object primaryReportValue;
    public static java.lang.Object secondaryReportValue;
    public static com.bytedance.sdk.component.av.yp.yp.stats.PlaybackStats stats;
    public boolean suspended;
    public PreloadRegistry() {}
    public <R> R controlTaskApplied() { return null; }
    public <R> R current() { return null; }
    public <R> R dispatchError() { return null; }
    public <R> R earlyWake() { return null; }
    public <R> R failed() { return null; }
    public <R> R getCode() { return null; }
    public com.bytedance.sdk.component.eventlog.core.monitor.PreloadRegistry getEntries() { return null; }
    public <R> R getPreloadThread() { return null; }
    public <R> R idleShutdown() { return null; }
    public <R> R loopException() { return null; }
    public <R> R recovered() { return null; }
    public void restart(java.lang.Object a0) { }
    public void setHandler(android.os.Handler a0) { }
    public <R> R size() { return null; }
    public <R> R skipped() { return null; }
    public <R> R started() { return null; }
    public void stop() { }
    public <R> R taskFinished() { return null; }
}
