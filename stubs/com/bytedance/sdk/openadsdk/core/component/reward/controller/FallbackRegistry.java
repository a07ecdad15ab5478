// Stand-in for the bundled ad SDK's FallbackRegistry (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.reward.controller;

public class FallbackRegistry {
    public FallbackRegistry() {}
    public <R> R get(java.lang.Object p0) { return null; }
}
