// Stand-in for the bundled ad SDK's AdCache (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;

import com.bytedance.sdk.openadsdk.ext.market.model.MarketConfig;

public class AdCache {
    public static MarketConfig parse(String p0, Class<MarketConfig> p1) { return null; }
    public static void put(String p0, AdInfo p1) { }
    public static AdInfo get(String p0, Class<AdInfo> p1) { return null; }
    public static void remove(java.lang.Object p0) {}
    public static com.bytedance.sdk.openadsdk.api.ad.cache.CachedAd getCached(java.lang.Object p0, java.lang.Object p1) { return null; }
    public static void putEventListener(java.lang.Object p0, java.lang.Object p1) {}
    public static void setCallback(java.lang.Object p0, java.lang.Object p1) {}
}
