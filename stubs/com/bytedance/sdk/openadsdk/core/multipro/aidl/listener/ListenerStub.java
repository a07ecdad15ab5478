// Stand-in for the bundled ad SDK's ListenerStub (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.multipro.aidl.listener;

public class ListenerStub {
}
