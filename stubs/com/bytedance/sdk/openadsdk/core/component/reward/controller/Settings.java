// Stand-in for the bundled ad SDK's Settings (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.reward.controller;

public class Settings {
    public Settings() {}
    public boolean isRewarded() { return false; }
    public <R> R getDialogConfig() { return null; }
}
