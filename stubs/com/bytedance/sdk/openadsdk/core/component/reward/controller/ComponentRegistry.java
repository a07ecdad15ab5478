// Stand-in for the bundled ad SDK's ComponentRegistry (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.reward.controller;

public class ComponentRegistry {
    public ComponentRegistry() {}
    public <R> R get(java.lang.Object p0) { return null; }
    public void dispatchClick(java.lang.Object p0, java.lang.Object p1) {}
}
