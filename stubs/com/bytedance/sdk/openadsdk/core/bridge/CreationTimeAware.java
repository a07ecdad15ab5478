// Stand-in for the bundled ad SDK's CreationTimeAware (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.bridge;

public interface CreationTimeAware {
}
