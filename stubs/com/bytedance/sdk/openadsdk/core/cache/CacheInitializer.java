// Stand-in for the bundled ad SDK's CacheInitializer (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.cache;

public class CacheInitializer {
    public static void init() { }
}
