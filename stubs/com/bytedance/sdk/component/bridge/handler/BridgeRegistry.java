// Stand-in for a bundled SDK class (com.bytedance.sdk.component.bridge.handler) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.bridge.handler;

public class BridgeRegistry {
    public BridgeRegistry() {}
    public static <R> R getInstance() { return null; }
    public void register(java.lang.String a0, com.bytedance.sdk.openadsdk.core.action.popup.EndCardWebController a1) { }
    public void register(java.lang.String a0, com.bytedance.sdk.openadsdk.core.action.popup.FunctionDescPopupAction a1) { }
    public void register(java.lang.String a0, com.bytedance.sdk.openadsdk.core.action.popup.OpenPageAction a1) { }
    public void register(java.lang.String a0, com.bytedance.sdk.openadsdk.core.action.popup.PermissionPopupAction a1) { }
    public void register(java.lang.String a0, com.bytedance.sdk.openadsdk.core.action.popup.PrivacyPopupAction a1) { }
}
