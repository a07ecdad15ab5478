// Stand-in for the bundled ad SDK's ComponentHolder (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.click;

public class ComponentHolder {
    public ComponentHolder() {}
    public com.bytedance.sdk.openadsdk.core.click.handler.BaseClickHandler getComponent(java.lang.Object p0) { return null; }
}
