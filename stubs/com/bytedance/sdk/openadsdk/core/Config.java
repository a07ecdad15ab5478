// Stand-in for the bundled ad SDK's Config (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

public class Config {
    public Config() {}
    public static int getNetworkStrategy(int p0) { return 0; }
}
