// Stand-in for the bundled ad SDK's LiveListener (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.live.ad;

public interface LiveListener {
    default void onClose() {}
    default void setBridge(com.bykv.vk.openvk.api.proto.Bridge p0) {}
    default boolean isCodeAllowed(java.lang.String p0, int p1) { return false; }
    default void onEvent(java.lang.String p0, com.bytedance.sdk.openadsdk.core.settings.AdInfo p1, long p2) {}
    default java.lang.String getSlotId() { return null; }
    default int showAdChecked(android.content.Context p0, com.bytedance.sdk.openadsdk.core.settings.AdInfo p1, java.util.Map<java.lang.String, java.lang.Object> p2) { return 0; }
    default boolean isAdValid(com.bytedance.sdk.openadsdk.core.settings.AdInfo p0) { return false; }
    default void notifyPlayState(java.lang.String p0, boolean p1) {}
    default int getCacheType(com.bytedance.sdk.openadsdk.core.settings.AdInfo p0) { return 0; }
    default boolean isLoaded() { return false; }
    default int getStatus() { return 0; }
    default void onEvent() {}
    default org.json.JSONObject getExtra() { return null; }
    default int handleEvent(com.bytedance.sdk.openadsdk.core.live.bridge.LiveHelper p0, boolean p1) { return 0; }
    default int handleEvent(com.bytedance.sdk.openadsdk.core.live.event.LiveEvent p0, boolean p1) { return 0; }
    default int getOpenMode() { return 0; }
    default org.json.JSONObject getExtraJson() { return null; }
    default int getReadyState(com.bytedance.sdk.openadsdk.core.settings.AdInfo p0) { return 0; }
    default int getOpenStatus(com.bytedance.sdk.openadsdk.core.settings.AdInfo p0) { return 0; }
    default java.lang.String getLiveId() { return null; }
    default int getLiveState() { return 0; }
    default int openLive(android.content.Context p0, com.bytedance.sdk.openadsdk.core.settings.AdInfo p1, java.util.Map<java.lang.String, java.lang.Object> p2) { return 0; }
    default void release() {}
    default boolean checkAvailable(com.bytedance.sdk.openadsdk.core.settings.AdInfo p0) { return false; }
    default int sendStringParam(java.lang.String p0) { return 0; }
    default void setFlag(java.lang.String p0, boolean p1) {}
    default int showAd(android.content.Context p0, com.bytedance.sdk.openadsdk.core.settings.AdInfo p1, java.util.Map<java.lang.String, java.lang.Object> p2) { return 0; }
    default int openDeepLink(java.lang.String p0) { return 0; }
    default int getLimitCount(com.bytedance.sdk.openadsdk.core.settings.AdInfo p0) { return 0; }
    default int getState() { return 0; }
    default boolean isLiveStarted() { return false; }
    default int bindBridge(com.bytedance.sdk.openadsdk.core.live.bridge.Bridge p0, boolean p1) { return 0; }
    default int getStatusCode(android.content.Context p0, com.bytedance.sdk.openadsdk.core.settings.AdInfo p1, java.util.Map<java.lang.String, java.lang.Object> p2) { return 0; }
}
