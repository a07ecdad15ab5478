// Stand-in for the bundled ad SDK's CacheRefresher (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.cache;

public class CacheRefresher {
    public static void refresh() { }
}
