// Stand-in for the bundled ad SDK's RemoteResultCallback (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

public class RemoteResultCallback {
    public RemoteResultCallback() {}
    public void onResult() {}
    public void onResult(java.lang.Object p0) {}
}
