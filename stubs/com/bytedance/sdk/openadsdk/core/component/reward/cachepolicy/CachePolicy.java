// Stand-in for the bundled ad SDK's CachePolicy (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.reward.cachepolicy;

public interface CachePolicy {
    default com.bytedance.sdk.openadsdk.core.settings.AdInfo get(java.lang.String p0) { return null; }
    default boolean isAbsent(java.lang.String p0) { return false; }
    default void storeAsync(java.lang.String p0, com.bytedance.sdk.openadsdk.core.settings.AdInfo p1) {}
    default void registerPhantom(java.lang.String p0, com.bytedance.sdk.openadsdk.core.settings.AdInfo p1, java.lang.Object p2) {}
    default void saveDeferred(com.bytedance.sdk.openadsdk.api.ad.request.AdRequest p0, com.bytedance.sdk.openadsdk.core.settings.AdInfo p1) {}
    default void evict(java.lang.String p0) {}
    default void saveAsync(com.bytedance.sdk.openadsdk.api.ad.request.AdRequest p0, com.bytedance.sdk.openadsdk.core.settings.AdInfo p1) {}
}
