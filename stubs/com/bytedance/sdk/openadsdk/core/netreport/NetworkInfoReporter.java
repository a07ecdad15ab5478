// Stand-in for the bundled ad SDK's NetworkInfoReporter (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.netreport;

import com.bytedance.sdk.openadsdk.core.stats.CacheStore;

public class NetworkInfoReporter {
    public static CacheStore getInstance() { return null; }
}
