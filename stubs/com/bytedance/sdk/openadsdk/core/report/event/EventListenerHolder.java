// Stand-in for the bundled ad SDK's EventListenerHolder (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.report.event;

public interface EventListenerHolder {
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
}
