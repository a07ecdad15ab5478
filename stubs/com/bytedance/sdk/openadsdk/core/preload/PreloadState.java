// Stand-in for the bundled ad SDK's preload state flags (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.preload;

public class PreloadState {
    public static volatile boolean preloaded;
    public static volatile boolean finished;
    public static java.lang.Object delegate;
}
