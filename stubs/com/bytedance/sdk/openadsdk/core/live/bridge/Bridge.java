// Stand-in for the bundled ad SDK's Bridge (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.live.bridge;

public interface Bridge {
}
