// Stand-in for the bundled ad SDK's ListenerStub (outside code, not in this source).
// Wraps a result callback for the multi-process listener registry.
package com.bytedance.sdk.openadsdk.core.multipro.aidl.listener;

import com.bytedance.sdk.openadsdk.core.device.MultiProcessDelegate;

public class ListenerStub {
    private final MultiProcessDelegate.ResultCallback callback;

    public ListenerStub(MultiProcessDelegate.ResultCallback callback) { this.callback = callback; }
}
