// Stand-in for the bundled ad SDK's DirectPreloadTask (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.preload;

public class DirectPreloadTask {
    public DirectPreloadTask() {}
}
