// Stand-in for the bundled ad SDK's LiveHelper (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.live.bridge;

public class LiveHelper {
    public LiveHelper() {}
}
