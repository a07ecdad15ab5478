// Stand-in for the ad SDK component library's IntentLauncher (outside code, not in this source).
package com.bytedance.sdk.component.utils;

public interface IntentLauncher {
    public static <R> R getActivity(com.bytedance.sdk.component.widget.SSWebView a0) { return null; }
    public static boolean openIntent(android.content.Context a0, android.content.Intent a1, java.lang.Object a2) { return false; }
    public static void start(android.content.Context a0, android.content.Intent a1, java.lang.Object a2) { }
    public static void startActivity(android.content.Context a0, android.content.Intent a1, com.bytedance.sdk.openadsdk.core.web.page.PageLauncher.SilentLaunchCallback a2) { }
    public static void startActivity(android.content.Context a0, android.content.Intent a1, java.lang.Object a2) { }
    public interface LaunchCallback {
    default void onSuccess() { }
    default void onFailure(Throwable p0) { }
}
    public static void launch(android.content.Context a0, android.content.Intent a1, com.bytedance.sdk.component.utils.IntentLauncher.LaunchCallback a2) { }
    public static void open(android.content.Context a0, android.content.Intent a1, com.bytedance.sdk.component.utils.IntentLauncher.LaunchCallback a2) { }
}
