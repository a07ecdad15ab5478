// Stand-in for a bundled SDK class (com.bytedance.sdk.component.bridge.handler) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.bridge.handler;
import com.bytedance.sdk.openadsdk.core.action.popup.PrivacyPopupAction;
import com.bytedance.sdk.openadsdk.core.action.popup.PermissionPopupAction;
import com.bytedance.sdk.openadsdk.core.action.popup.FunctionDescPopupAction;
import com.bytedance.sdk.openadsdk.core.action.popup.EndCardWebController;

import com.bytedance.sdk.openadsdk.core.action.popup.OpenPageAction;

public class BridgeRegistry {
    public BridgeRegistry() {}
    public static BridgeRegistry getInstance() { return null; }
    public void register(String p0, OpenPageAction p1) { }
    public void register(String p0, EndCardWebController p1) { }
    public void register(String p0, FunctionDescPopupAction p1) { }
    public void register(String p0, PermissionPopupAction p1) { }
    public void register(String p0, PrivacyPopupAction p1) { }
}
