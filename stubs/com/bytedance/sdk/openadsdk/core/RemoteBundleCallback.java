// Stand-in for the bundled ad SDK's RemoteBundleCallback (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

public class RemoteBundleCallback {
    public RemoteBundleCallback() {}
    public android.os.Bundle requestBundle(int p0) { return null; }
}
