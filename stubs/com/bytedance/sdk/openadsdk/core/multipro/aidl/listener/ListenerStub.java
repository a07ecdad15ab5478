// Stand-in for the bundled ad SDK's ListenerStub (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.multipro.aidl.listener;

import com.bytedance.sdk.openadsdk.core.device.ResultCallback;

public class ListenerStub {
    public ListenerStub(ResultCallback p0) { }
}
