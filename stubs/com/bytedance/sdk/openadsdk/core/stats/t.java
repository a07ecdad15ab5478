// Stand-in for the bundled ad SDK's t (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.stats;

public interface t {
}
