// Stand-in for the ad SDK component library's IntentLauncher (outside code, not in this source).
package com.bytedance.sdk.component.utils;

import android.content.Context;
import android.content.Intent;

public interface IntentLauncher {
    public interface LaunchCallback {
    default void onSuccess() { }
    default void onFailure(Throwable p0) { }
    default void onLaunched() {}
    default void onLaunchFailed(java.lang.Throwable p0) {}
}
    static void startActivity(Context p0, Intent p1, LaunchCallback p2) { }
    static void startActivity(Context p0, Intent p1, Object p2) { }
    static void launch(Context p0, Intent p1, LaunchCallback p2) { }
    public static class Callback {    public void onFailure(java.lang.Throwable p0) {}
    public void onSuccess() {}
}
    public static <R> R getActivity(com.bytedance.sdk.component.widget.SSWebView a0) { return null; } // +comp
    public static void open(android.content.Context a0, android.content.Intent a1, com.bytedance.sdk.component.utils.IntentLauncher.LaunchCallback a2) { } // +comp
    public static boolean openIntent(android.content.Context a0, android.content.Intent a1, java.lang.Object a2) { return false; } // +comp
    public static void start(android.content.Context a0, android.content.Intent a1, java.lang.Object a2) { } // +comp
}
