// Stand-in for the ad SDK component library's IntentLauncher (outside code, not in this source).
package com.bytedance.sdk.component.utils;
import com.bytedance.sdk.openadsdk.core.ad.action.LaunchCallback;

import android.content.Context;
import android.content.Intent;
import com.bytedance.sdk.openadsdk.core.action.popup.LaunchCallback;

public interface IntentLauncher {
    public interface LaunchCallback {
    default void onSuccess() { }
    default void onFailure(Throwable p0) { }
}
    static void startActivity(Context p0, Intent p1, LaunchCallback p2) { }
    static void startActivity(Context p0, Intent p1, Object p2) { }
    static void launch(Context p0, Intent p1, LaunchCallback p2) { }
}
