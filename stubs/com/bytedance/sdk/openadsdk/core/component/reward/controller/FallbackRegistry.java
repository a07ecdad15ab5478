// Stand-in for the bundled ad SDK's FallbackRegistry (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.reward.controller;

public class FallbackRegistry extends ComponentRegistry {
    public FallbackRegistry() {}
}
