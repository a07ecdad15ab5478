// Stand-in for the bundled ad SDK's AuxRegistry (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.reward.controller;

public class AuxRegistry extends ComponentRegistry {
    public AuxRegistry() {}
}
