// Stand-in for the bundled ad SDK's AidlBase (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.multipro.aidl.broadcast;

public class AidlBase {
    public AidlBase() {}
    public void register(java.lang.String p0, com.bytedance.sdk.openadsdk.core.AdCallback p1) throws android.os.RemoteException {}
    public void register(java.lang.String p0, com.bytedance.sdk.openadsdk.core.AdCallbackStub p1) throws android.os.RemoteException {}
    public void register(java.lang.String p0, com.bytedance.sdk.openadsdk.core.RemoteResultCallback p1) throws android.os.RemoteException {}
    public void register(java.lang.String p0, com.bytedance.sdk.openadsdk.core.RemoteEventCallback p1) throws android.os.RemoteException {}
    public void register(java.lang.String p0, com.bytedance.sdk.openadsdk.core.RemoteBundleCallback p1) throws android.os.RemoteException {}
    public void broadcast(java.lang.String p0, java.lang.String p1) throws android.os.RemoteException {}
    public void broadcast(java.lang.String p0, java.lang.String p1, long p2, long p3, java.lang.String p4, java.lang.String p5) throws android.os.RemoteException {}
    public void dispatch(java.lang.String p0, java.lang.String p1, android.os.Bundle p2) throws android.os.RemoteException {}
    public void dispatchEvent(java.lang.String p0, java.lang.String p1) throws android.os.RemoteException {}
    public android.os.Bundle dispatchBundleEvent(java.lang.String p0, java.lang.String p1, android.os.Bundle p2) throws android.os.RemoteException { return null; }
    public void unregister(java.lang.String p0, com.bytedance.sdk.openadsdk.core.AdCallback p1) throws android.os.RemoteException {}
}
