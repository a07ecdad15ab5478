// Stand-in for the bundled ad SDK's ListLoadCallback (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.load;

public interface ListLoadCallback {
    default void onLoaded(boolean p0, java.util.List<com.bytedance.sdk.openadsdk.core.settings.AdInfo> p1, boolean p2) {}
}
