// Stand-in for the bundled ad SDK's DirectPreloadTask (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.preload;

public class DirectPreloadTask extends com.bytedance.sdk.openadsdk.core.preload.PreloadTask {
    public DirectPreloadTask() {}
    // Preloading fetches ads; here there are none to fetch.
    @Override
    public boolean doLoad() { return false; }
}
