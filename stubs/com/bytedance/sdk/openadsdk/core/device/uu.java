// Stand-in for the bundled ad SDK's uu (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.device;

public interface uu {
}
