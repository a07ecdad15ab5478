// Stand-in for the bundled ad SDK's EventListenerHolder (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.report.event;

public interface EventListenerHolder extends com.bytedance.sdk.openadsdk.core.mr.yp.p {
    // The cross-process forwarder's calls, handed to the holder's download-event members.
    @Override default void p() { flush(); }
    @Override default void p(long total, long current, String fileName, String appName) { reportEvent(total, current, fileName, appName); }
    @Override default void yp(long total, long current, String fileName, String appName) { reportDuration(total, current, fileName, appName); }
    @Override default void ut(long total, long current, String fileName, String appName) { reportStartEnd(total, current, fileName, appName); }
    @Override default void e(long total, long current, String fileName, String appName) { onProgressUpdate(total, current, fileName, appName); }
    @Override default void p(long total, String fileName, String appName) { reportSingle(total, fileName, appName); }
    @Override default void p(String fileName, String appName) { reportTagged(fileName, appName); }
    default void flush() { }
    default void reportSingle(long p0, String p1, String p2) { }
    default void reportDuration(long p0, long p1, String p2, String p3) { }
    default void reportStartEnd(long p0, long p1, String p2, String p3) { }
    default void reportTagged(String p0, String p1) { }
    default void reportEvent(long p0, long p1, String p2, String p3) { }
    default void onProgressUpdate(long p0, long p1, String p2, String p3) { }
    default void onStart() { }
    default void onPause(long p0, long p1, String p2, String p3) { }
    default void onResume(long p0, long p1, String p2, String p3) { }
    default void onFinish(long p0, String p1, String p2) { }
    default void onError(String p0, String p1) { }
    default void onStart(long p0, long p1, java.lang.String p2, java.lang.String p3) {}
    default void onContinue(long p0, long p1, java.lang.String p2, java.lang.String p3) {}
    default void onPause() {}
    default void onComplete(long p0, long p1, java.lang.String p2, java.lang.String p3) {}
    default void onError(long p0, java.lang.String p1, java.lang.String p2) {}
    default void onPreload(java.lang.String p0, java.lang.String p1) {}
    default void onDownloadFailed(long p0, long p1, java.lang.String p2, java.lang.String p3) {}
    default void onIdle() {}
    default void onDownloadActive(long p0, long p1, java.lang.String p2, java.lang.String p3) {}
    default void onDownloadPaused(long p0, long p1, java.lang.String p2, java.lang.String p3) {}
    default void onDownloadFinished(long p0, java.lang.String p1, java.lang.String p2) {}
    default void onInstalled(java.lang.String p0, java.lang.String p1) {}
    /** Builds the holder that carries an ad's download events to the host's listener. */
    interface Factory {
        EventListenerHolder create(java.lang.Object listener, com.bytedance.sdk.openadsdk.core.settings.AdInfo adInfo);
    }
    Factory factory = (listener, adInfo) -> new EventListenerHolder() { };
}
