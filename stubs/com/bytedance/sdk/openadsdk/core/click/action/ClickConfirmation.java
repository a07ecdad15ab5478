// Stand-in for the bundled ad SDK's ClickConfirmation (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.click.action;

public class ClickConfirmation {
    public ClickConfirmation() {}
    public void onContinue() {}
    public static class Listener {    public void onContinue() {}
}
    // No confirmation is asked for, so callers run the click action directly.
    public static boolean shouldShow(com.bytedance.sdk.openadsdk.core.settings.AdInfo p0, java.lang.Object p1) { return false; }
    public ClickConfirmation(com.bytedance.sdk.openadsdk.core.settings.AdInfo p0, java.lang.Object p1) {}
    public ClickConfirmation setUrl(java.lang.Object p0) { return this; }
    public ClickConfirmation setListener(Listener p0) { return this; }
}
