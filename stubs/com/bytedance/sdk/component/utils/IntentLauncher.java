// Stand-in for the ad SDK component library's IntentLauncher (outside code, not in this source).
package com.bytedance.sdk.component.utils;

import android.content.Context;
import android.content.Intent;

// Starts an intent on the given context and tells the callback (if any) how it went.
public interface IntentLauncher {
    public interface LaunchCallback {
    default void onSuccess() { }
    default void onFailure(Throwable p0) { }
}
    static void startActivity(Context p0, Intent p1, LaunchCallback p2) { openIntent(p0, p1, p2); }
    static void launch(Context p0, Intent p1, LaunchCallback p2) { openIntent(p0, p1, p2); }
    public static class Callback implements LaunchCallback {    public void onFailure(java.lang.Throwable p0) {}
    public void onSuccess() {}
}
    public static <R> R getActivity(com.bytedance.sdk.component.widget.SSWebView a0) { return null; } // +comp
    public static void open(android.content.Context a0, android.content.Intent a1, com.bytedance.sdk.component.utils.IntentLauncher.LaunchCallback a2) { openIntent(a0, a1, a2); }
    // True when the context took the intent.
    public static boolean openIntent(Context a0, Intent a1, LaunchCallback a2) {
        try {
            a0.startActivity(a1);
        } catch (Throwable t) {
            if (a2 != null) a2.onFailure(t);
            return false;
        }
        if (a2 != null) a2.onSuccess();
        return true;
    }
    public static void start(Context a0, Intent a1, LaunchCallback a2) { openIntent(a0, a1, a2); }
}
