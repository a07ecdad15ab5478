// Stand-in for the bundled ad SDK's AdCallback (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

public class AdCallback implements android.os.IInterface {
    private final android.os.Binder binder = new android.os.Binder();
    public android.os.IBinder asBinder() { return binder; }
    public void onEvent() {}
    public void onProgressUpdate(long p0, long p1, java.lang.Object p2, java.lang.Object p3) {}
    public void onProgressPause(long p0, long p1, java.lang.Object p2, java.lang.Object p3) {}
    public void onProgressError(long p0, long p1, java.lang.Object p2, java.lang.Object p3) {}
    public void onProgressDone(long p0, java.lang.Object p1, java.lang.Object p2) {}
    public void onDone(java.lang.Object p0, java.lang.Object p1) {}
}
