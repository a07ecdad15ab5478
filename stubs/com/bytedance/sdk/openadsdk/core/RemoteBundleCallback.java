// Stand-in for the bundled ad SDK's RemoteBundleCallback (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

public class RemoteBundleCallback implements android.os.IInterface {
    private final android.os.Binder binder = new android.os.Binder();
    public android.os.IBinder asBinder() { return binder; }
    public RemoteBundleCallback() {}
    public android.os.Bundle requestBundle(int p0) { return null; }
}
