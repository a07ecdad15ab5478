// Stand-in for the bundled ad SDK's LiveListener (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.live.ad;

public interface LiveListener {
    default void onClose() {}
    default void setBridge(com.bykv.vk.openvk.api.proto.Bridge p0) {}
    default boolean isCodeAllowed(java.lang.String p0, int p1) { return false; }
    default void onEvent(java.lang.String p0, com.bytedance.sdk.openadsdk.core.settings.AdInfo p1, long p2) {}
}
