// Stand-in for the bundled ad SDK's DownloadPackageUtils (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.stats;
import com.bytedance.sdk.component.cache.api.CacheEntry;
import android.content.Context;

import com.bykv.vk.openvk.api.proto.EventListener;
import org.json.JSONObject;

public interface DownloadPackageUtils {
    default boolean canUseFeature() { return false; }
    default boolean isReady() { return false; }
    default void invokeMethod(String p0, JSONObject p1, EventListener p2) { }
    default void init(Context p0, EventListener p1) { }
    default void setCallback(String p0, CacheEntry p1) { }
    default void bindListener(String p0, EventListener p1) { }
    default boolean isEnabled() { return false; }
}
