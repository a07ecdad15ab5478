// Stand-in for the bundled ad SDK's AdActivityHost (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.appinfo;

public interface AdActivityHost {
    default void onAction(int p0) {}
}
