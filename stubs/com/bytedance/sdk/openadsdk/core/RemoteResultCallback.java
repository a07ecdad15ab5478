// Stand-in for the bundled ad SDK's RemoteResultCallback (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

public class RemoteResultCallback implements android.os.IInterface {
    private final android.os.Binder binder = new android.os.Binder();
    public android.os.IBinder asBinder() { return binder; }
    public RemoteResultCallback() {}
    public void onResult() {}
    public void onResult(java.lang.Object p0) {}
}
