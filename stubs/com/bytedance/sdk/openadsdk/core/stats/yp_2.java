// Stand-in for the bundled ad SDK's yp_2 (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.stats;

public interface yp_2 {
}
