// Stand-in for the bundled ad SDK's NetworkInfoReporter (outside code, not in this source): its one
// store, whose name and values are the SDK's own (not here), so it has no name and holds nothing.
package com.bytedance.sdk.openadsdk.core.netreport;

import com.bytedance.sdk.openadsdk.core.stats.CacheStore;

public class NetworkInfoReporter {
    private static final CacheStore INSTANCE = new CacheStore() { };
    public static CacheStore getInstance() { return INSTANCE; }
}
