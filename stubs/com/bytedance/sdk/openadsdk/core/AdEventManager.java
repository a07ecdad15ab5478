// Stand-in for the bundled ad SDK's AdEventManager (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;
import com.bytedance.sdk.openadsdk.core.multipro.aidl.listener.ListenerStub;

import com.bytedance.sdk.openadsdk.core.multipro.aidl.listener.MainThreadEventListener;

public class AdEventManager {
    public static class Stub {
    public static AdEventManager asInterface(Object p0) { return null; }
}
    public void reportDownloadEvent(String p0, String p1, long p2, long p3, String p4, String p5) { }
    public void dispatchResult(String p0, Object p1) { }
    public void dispatchResult(String p0, String p1) { }
    public void removeRemoteListener(String p0, AdCallback p1) throws android.os.RemoteException { }
    public void addRemoteListener(String p0, MainThreadEventListener p1) throws android.os.RemoteException { }
    public void sendEvent(java.lang.Object p0, java.lang.Object p1, int p2, int p3, java.lang.Object p4, java.lang.Object p5) {}
    public android.os.Bundle call(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2) { return null; }
    public void registerListener(String p0, ListenerStub p1) { }
}
