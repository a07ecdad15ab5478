// Stand-in for the bundled ad SDK's Interactable (outside code, not in this source).
package com.bytedance.sdk.openadsdk.api.model.base;

public class Interactable {
    public Interactable() {}
    public <R> R get() { return null; }
}
