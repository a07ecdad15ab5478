// Stand-in for the bundled ad SDK's ListLoadCallback (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.load;

public interface ListLoadCallback {
}
