// Stand-in for the bundled ad SDK's AdCache (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;

import com.bytedance.sdk.openadsdk.ext.market.model.MarketConfig;

public class AdCache {
    public static MarketConfig parse(String p0, Class<MarketConfig> p1) { return null; }
    private static final java.util.Map<String, Object> STORE = new java.util.concurrent.ConcurrentHashMap<>();
    public static void put(String p0, Object p1) { if (p0 != null) { if (p1 == null) STORE.remove(p0); else STORE.put(p0, p1); } }
    public static <T> T get(String p0, Class<T> p1) { Object v = p0 == null ? null : STORE.get(p0); return p1 != null && p1.isInstance(v) ? p1.cast(v) : null; }
    public static void remove(java.lang.Object p0) { if (p0 != null) STORE.remove(String.valueOf(p0)); }
    public static <T> T getCached(java.lang.Object p0, Class<T> p1) { return p0 == null ? null : get(String.valueOf(p0), p1); }
    public static void putEventListener(java.lang.Object p0, java.lang.Object p1) {}
    public static void setCallback(java.lang.Object p0, java.lang.Object p1) {}
}
