// Stand-in for the bundled ad SDK's ComponentRegistry (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.click;

public class ComponentRegistry {
    public ComponentRegistry() {}
    public <R> R getHandler(java.lang.Object p0) { return null; }
}
