// Stand-in for the bundled ad SDK's DelegateLauncher (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.device;

public class DelegateLauncher {
    public interface DelegateCallback {
    default void onConfirm() { }
    default void onCancel() { }
    default void onDeny() { }
    default void onDismiss() { }
}
}
