// Stand-in for the bundled ad SDK's ClickConfirmation (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.click.action;

public class ClickConfirmation {
    public ClickConfirmation() {}
    public void onContinue() {}
    public static class Listener {    public void onContinue() {}
}
    public static boolean shouldShow(boolean p0, java.lang.Object p1) { return false; }
    public ClickConfirmation(boolean p0, java.lang.Object p1) {}
    public static com.bytedance.sdk.openadsdk.core.click.action.ClickConfirmation setUrl(java.lang.Object p0) { return null; }
    public <R> R setListener(java.lang.Object p0) { return null; }
}
